/*
 * Displays one image: the URL from the "imgUrl" extra is loaded into the image view with Coil and
 * a crossfade, and the toolbar's navigation icon finishes the activity.
 */
package com.norrilin.healthy.ui.preview

import android.os.Bundle
import coil.load
import com.norrilin.healthy.databinding.ActivityPreviewImageBinding
import com.norrilin.healthy.ui.base.BaseActivity

class PreviewImageActivity : BaseActivity<ActivityPreviewImageBinding>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { finish() }

        val imgUrl = intent.getStringExtra("imgUrl")
        // A missing extra skips the load and leaves the view as the layout defines it.
        imgUrl?.let {
            binding.image.load(it) {
                crossfade(true)
            }
        }

    }
}
