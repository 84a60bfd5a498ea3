/*
 * Lets the user crop an image, passed in as the "uri" extra, to a square, then saves the crop to
 * the album as a JPEG and returns the saved file to the caller. onCreate sizes the crop view,
 * registers a crop listener and then loads the uri. Tapping the confirm view calls crop(), whose
 * result reaches the listener's onSuccess or onFailure.
 */
package com.norrilin.healthy.ui.healthy_file

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.blankj.utilcode.util.ImageUtils
import com.gyf.immersionbar.ImmersionBar
import com.orhanobut.logger.Logger
import com.takusemba.cropme.OnCropListener
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityCropAvatarBinding
import com.norrilin.healthy.ui.base.BaseActivity

class CropAvatarActivity : BaseActivity<ActivityCropAvatarBinding>(), View.OnClickListener {

    private var uri: Uri? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ImmersionBar.with(this).init()
        uri = intent.getParcelableExtra("uri")
        Logger.e("---->uri:$uri")
        // Square crop area as wide as the screen, centered
        val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Screen width sets both sides, so a 1080 px wide screen gives a 1080x1080 crop area.
        val screenSize = resources.displayMetrics.widthPixels
        params.width = screenSize
        params.height = screenSize
        params.addRule(RelativeLayout.CENTER_IN_PARENT)
        binding.cropView.layoutParams = params
        binding.btnBack.setOnClickListener(this)
        binding.tvOk.setOnClickListener(this)
        // With no uri extra, no listener is registered and no image is loaded.
        uri?.let {
            binding.cropView.addOnCropListener(object : OnCropListener {
                override fun onSuccess(bitmap: Bitmap) {
                    Logger.e("----->裁剪成功")
                    // If saving returns null, no result is set and the activity stays open.
                    ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG)?.let {
                        Logger.e("----->裁剪后保存的图片路径:${it.path}")
                        val intent = Intent()
                        intent.putExtra("file", it)
                        setResult(RESULT_OK, intent)
                        finish()
                    }
                }

                // Failure is only logged, and the activity stays open.
                override fun onFailure(e: Exception) {
                    Logger.e("----->onFailure:$e")
                }
            })
            binding.cropView.setUri(it)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_back -> finish()
            R.id.tv_ok -> {
                // The result arrives through the listener registered in onCreate.
                crop()
            }
        }
    }

    private fun crop() {
        Logger.e("----->确认裁剪")
        binding.cropView.crop()
    }
}
