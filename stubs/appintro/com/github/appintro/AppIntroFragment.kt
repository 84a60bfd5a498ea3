// Stand-in for AppIntro 6's AppIntroFragment: AppIntro is not served by any registry here. A slide
// built in code (no layout resources): the image, with an optional title and description above and
// below it. Its settings travel in the fragment arguments, so a restored slide shows the same.
package com.github.appintro

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

class AppIntroFragment : Fragment() {

    companion object {
        private const val ARG_TITLE = "appintro_title"
        private const val ARG_DESCRIPTION = "appintro_description"
        private const val ARG_IMAGE = "appintro_image"

        /** A slide showing [imageDrawable] (0 for none), with [title] and [description] if given. */
        @JvmStatic
        @JvmOverloads
        fun createInstance(
            title: CharSequence? = null,
            description: CharSequence? = null,
            @DrawableRes imageDrawable: Int = 0
        ): AppIntroFragment = AppIntroFragment().apply {
            arguments = Bundle().apply {
                putCharSequence(ARG_TITLE, title)
                putCharSequence(ARG_DESCRIPTION, description)
                putInt(ARG_IMAGE, imageDrawable)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = inflater.context
        val args = arguments
        val root = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        args?.getCharSequence(ARG_TITLE)?.let { title ->
            root.addView(TextView(context).apply {
                text = title
                gravity = Gravity.CENTER
            })
        }
        val imageDrawable = args?.getInt(ARG_IMAGE, 0) ?: 0
        val image = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            if (imageDrawable != 0) setImageResource(imageDrawable)
        }
        root.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        args?.getCharSequence(ARG_DESCRIPTION)?.let { description ->
            root.addView(TextView(context).apply {
                text = description
                gravity = Gravity.CENTER
            })
        }
        return root
    }
}
