// Stand-in for AppIntro 6's AppIntroFragment: AppIntro is not served by any registry here. A slide
// built in code (no layout resources): the image. It travels in the fragment arguments, so a
// restored slide shows the same.
package com.github.appintro

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

class AppIntroFragment : Fragment() {

    companion object {
        private const val ARG_IMAGE = "appintro_image"

        /** A slide showing [imageDrawable]. */
        fun createInstance(
            @DrawableRes imageDrawable: Int
        ): AppIntroFragment = AppIntroFragment().apply {
            arguments = Bundle().apply {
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
        val imageDrawable = args?.getInt(ARG_IMAGE, 0) ?: 0
        val image = ImageView(context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            if (imageDrawable != 0) setImageResource(imageDrawable)
        }
        root.addView(image, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        return root
    }
}
