/*
 * Shows the signed-in user's QR code and lets them save it, share it to WeChat, enlarge it, or go
 * and bind a device. When the view is created it sets the title from the stored user, routes
 * clicks on four views through one listener, and collects a one-shot flow that asks UserViewModel
 * for the code string. The result either draws a styled vector QR code and stores the string in
 * qrStr, or shows the bind prompt. Save, share and enlarge act only once qrStr is set; until then
 * save and share show a not-bound toast.
 */
package com.norrilin.healthy.ui.my_qrcode

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.core.view.drawToBitmap
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.afollestad.assent.Permission
import com.afollestad.assent.runWithPermissions
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.ToastUtils
import com.github.alexzhirkevich.customqrgenerator.QrData
import com.github.alexzhirkevich.customqrgenerator.vector.QrCodeDrawable
import com.github.alexzhirkevich.customqrgenerator.vector.createQrVectorOptions
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorBallShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorColor
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorFrameShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoPadding
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorLogoShape
import com.github.alexzhirkevich.customqrgenerator.vector.style.QrVectorPixelShape
import com.orhanobut.logger.Logger
import com.norrilin.healthy.MyApp
import com.norrilin.healthy.databinding.FragmentMyQrcodeBinding
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.bind_device.BindDeviceActivity
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXImageObject
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import androidx.core.content.ContextCompat
import com.norrilin.healthy.R

class MyQRCodeFragment : BaseFragment<FragmentMyQrcodeBinding>(), View.OnClickListener {

    private val userViewModel: UserViewModel by lazy {
        UserViewModel()
    }
    /**
     * Set only after a 200 response with non-empty data, so null means no code is available yet.
     */
    private var qrStr: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        UserHelper.getUser()?.apply {
            binding.tvTitleQrCode.text = getString(R.string.title_qrcode, nickname)
        }
        binding.ivQrCode.setOnClickListener(this)
        binding.tvSavePicture.setOnClickListener(this)
        binding.tvShareWechat.setOnClickListener(this)
        binding.btnBind.setOnClickListener(this)

        // The flow emits a single value; catch turns any exception from generateQRCode into
        // handleGenerateQRCode(null), so a failed request still shows the bind prompt.
        lifecycleScope.launch {
            flow {
                emit(userViewModel.generateQRCode())
            }.catch {
                Logger.e("---->generateQRCode出错了@@@@@: $it")
                handleGenerateQRCode(null)
            }.collect {
                Logger.e("=====获取二维码请求成功>>>")
                handleGenerateQRCode(it)
            }
        }
    }

    /**
     * A null result, or a 200 response whose data is null or empty, shows the bind prompt. A 200
     * response with a non-empty string hides the prompt, stores the string and draws it. Any other
     * code changes no view and leaves qrStr as it was.
     */
    private fun handleGenerateQRCode(it: ResponseResult<String>?) {
        if (it == null) {
            binding.llGoBind.isVisible = true
        } else if (it.code == 200) {
            val qrCode = it.data
            if (qrCode != null) {
                if (qrCode.isNotEmpty()) {
                    binding.llGoBind.isVisible = false
                    qrStr = qrCode
                    showQRCode(qrCode)
                } else {
                    binding.llGoBind.isVisible = true
                }
            } else {
                binding.llGoBind.isVisible = true
            }
        }
    }

    private fun showQRCode(str: String) {
        val data = QrData.Text(str)
        // Sizes and paddings are given as fractions rather than pixels, so the drawable scales to
        // whatever bounds the image view gives it.
        val options = createQrVectorOptions {
            padding = 0.125f
            logo {
                drawable = ContextCompat.getDrawable(
                    requireActivity(), R.mipmap.icon_logo_login
                )
                size = 0.25f
                padding = QrVectorLogoPadding.Natural(.2f)
                shape = QrVectorLogoShape.RoundCorners(.25f)
            }
            colors {
                dark = QrVectorColor.Solid(
                    ContextCompat.getColor(requireActivity(), R.color.black)
                )
                ball = QrVectorColor.Solid(
                    ContextCompat.getColor(requireActivity(), R.color.black)
                )
            }
            shapes {
                darkPixel = QrVectorPixelShape.RoundCorners(.5f)
                ball = QrVectorBallShape.RoundCorners(.25f)
                frame = QrVectorFrameShape.RoundCorners(.25f)
            }
        }
        val drawable = QrCodeDrawable(data, options)
        binding.ivQrCode.setImageDrawable(drawable)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_save_picture -> {
                // apply returns its non-null receiver, so the run branch and its toast execute
                // only when qrStr is null.
                qrStr?.apply {
                    saveQRCode()
                } ?: run {
                    ToastUtils.showShort(getString(R.string.not_bind_watch_yet))
                }
            }
            R.id.tv_share_wechat -> {
                qrStr?.apply {
                    shareToWechat()
                } ?: run {
                    ToastUtils.showShort(getString(R.string.not_bind_watch_yet))
                }
            }
            // There is no fallback here, so tapping the image before a code exists does nothing.
            R.id.iv_qr_code -> {
                qrStr?.apply {
                    startActivity(Intent(requireActivity(), EnlargeQRCodeActivity::class.java).apply {
                        putExtra("data", qrStr)
                    })
                }
            }
            R.id.btn_bind -> {
                joinBindDevice()
            }
        }
    }

    private fun joinBindDevice() {
        // BindDeviceActivity is started only from the callback that runs once the camera
        // permission is granted.
        runWithPermissions(Permission.CAMERA) {
            startActivity(Intent(requireActivity(), BindDeviceActivity::class.java))
        }
    }

    private fun shareToWechat() {
        // post defers the capture to the view's message queue, after pending layout, because
        // drawToBitmap needs a view that has already been laid out.
        binding.cardView.post {
            val bitmap = binding.cardView.drawToBitmap(Bitmap.Config.ARGB_8888)
            val obj = WXImageObject(bitmap)
            val msg = WXMediaMessage()
            msg.mediaObject = obj
            msg.title = getString(R.string.app_name)
            msg.description = getString(R.string.share_app_content)
            // The thumbnail is always 150×150 pixels, whatever the card's aspect ratio. It is
            // scaled from the full capture before that capture is recycled.
            val thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true)
            bitmap.recycle()
            msg.thumbData = ImageUtils.bitmap2Bytes(thumbBmp)
            val req = SendMessageToWX.Req()
            // Appending the current time gives each share request a distinct transaction string.
            req.transaction = "img" + System.currentTimeMillis()
            req.message = msg
            req.scene = SendMessageToWX.Req.WXSceneSession
            // If wxApi is null, nothing is sent and the user gets no message.
            MyApp.wxApi?.sendReq(req)
        }
    }

    private fun saveQRCode() {
        binding.cardView.post {
            val bitmap = binding.cardView.drawToBitmap(Bitmap.Config.ARGB_8888)
            // The card is saved as JPEG at quality 100. save2Album returns null on failure, so
            // only a successful save shows a toast and a failure is silent.
            if (ImageUtils.save2Album(bitmap, Bitmap.CompressFormat.JPEG, 100) != null) {
                ToastUtils.showShort(getString(R.string.save_to_album_success))
            }
        }
    }
}
