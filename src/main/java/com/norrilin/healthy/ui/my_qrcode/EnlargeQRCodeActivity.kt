/*
 * Shows a large QR code for the string passed in the "data" extra, and closes when the content
 * area is tapped. onCreate reads the extra and hands it to showQRCode. showQRCode builds vector
 * styling options (logo, colours, rounded shapes) and puts the resulting drawable in ivQrCode. The
 * activity then registers itself as the click listener for relContent.
 */
package com.norrilin.healthy.ui.my_qrcode

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.createQrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityEnlargeQrcodeBinding
import com.norrilin.healthy.ui.base.BaseActivity

class EnlargeQRCodeActivity :
    BaseActivity<ActivityEnlargeQrcodeBinding>(),
    View.OnClickListener {


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = intent.getStringExtra("data")
        // Without a "data" extra no drawable is set, so ivQrCode keeps whatever the layout gives
        // it, but tapping still closes the screen.
        if (data != null) {
            showQRCode(data)
        }
        binding.relContent.setOnClickListener(this)
    }

    private fun showQRCode(data: String) {
        val qrData = QrData.Text(data)
        // Sizes here are fractions of the code's size rather than pixels, so the .25f logo spans a
        // quarter of the width. The finder-pattern balls take the primary colour while the other
        // dark modules are black.
        val options = createQrVectorOptions {
            padding = .125f
            logo {
                drawable = ContextCompat.getDrawable(this@EnlargeQRCodeActivity, R.mipmap.icon_logo_login)
                size = .25f
                padding = QrVectorLogoPadding.Natural(.2f)
                shape = QrVectorLogoShape.RoundCorners(.25f)
            }
            colors {
                dark = QrVectorColor.Solid(ContextCompat.getColor(this@EnlargeQRCodeActivity, R.color.black))
                ball = QrVectorColor.Solid(ContextCompat.getColor(this@EnlargeQRCodeActivity, R.color.color_primary))
            }
            shapes {
                darkPixel = QrVectorPixelShape.RoundCorners(.5f)
                ball = QrVectorBallShape.RoundCorners(.25f)
                frame = QrVectorFrameShape.RoundCorners(.25f)
            }
        }
        val drawable = QrCodeDrawable(qrData, options)
        binding.ivQrCode.setImageDrawable(drawable)
    }


    /**
     * Only taps on rel_content close the screen; a null view or any other id matches no branch.
     */
    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.rel_content -> {
                finish()
            }
        }
    }
}
