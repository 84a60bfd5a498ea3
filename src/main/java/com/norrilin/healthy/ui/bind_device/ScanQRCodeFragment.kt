/*
 * Reads a QR code, either live from the back camera or from an image picked from the gallery, and
 * sends its text to the role-choice screen. Both sources end in chooseRole. It decrypts the text
 * and parses it as JSON holding userId and imei; if either step throws, the raw text is passed on
 * as the imei. The scanner is created in onViewCreated and must exist before onResume starts its
 * preview, and onPause releases the camera.
 */
package com.norrilin.healthy.ui.bind_device

import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.budiyev.android.codescanner.AutoFocusMode
import com.budiyev.android.codescanner.CodeScanner
import com.budiyev.android.codescanner.DecodeCallback
import com.budiyev.android.codescanner.ErrorCallback
import com.budiyev.android.codescanner.ScanMode
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentScanCodeBinding
import com.norrilin.healthy.model.QRScanResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.utils.CommonUtils
import com.norrilin.healthy.utils.EncryptorUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One onClick handles the intro, back and album buttons.
 */
class ScanQRCodeFragment : BaseFragment<FragmentScanCodeBinding>(), View.OnClickListener {

    private lateinit var codeScanner: CodeScanner
    internal val navController: NavController by lazy { findNavController() }
    /**
     * Stays null until onViewCreated registers it; openAlbum skips the launch while it is null.
     */
    private var pickMedia: ActivityResultLauncher<PickVisualMediaRequest>? = null


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvIntro.setOnClickListener(this)
        binding.btnBack.setOnClickListener(this)
        binding.tvAlbum.setOnClickListener(this)
        // 注册相册选择回调
        pickMedia =
            registerForActivityResult(ActivityResultContracts.PickVisualMedia()) { uri ->
                if (uri != null) {
                    Logger.e("--->选择的图片uri=${uri.path}")
                    //调用二维码识别
                    val result: String? = CommonUtils.scanningImage(requireActivity(), uri)
                    Logger.e("--->二维码识别后结果=$result")
                    result?.let { chooseRole(it) }?: run { ToastUtils.showShort(getString(R.string.cannot_recognize_qr_code)) }
                } else {
                    Logger.e("--->没有选择图片")
                }
            }
        initCodeScanner()
    }

    private fun initCodeScanner() {
        // Built anew on each view creation because it is tied to the current binding's
        // scannerView.
        codeScanner = CodeScanner(requireActivity(), binding.scannerView).apply {
            camera = CodeScanner.CAMERA_BACK
        }
        codeScanner.apply {
            formats = CodeScanner.ALL_FORMATS
            autoFocusMode = AutoFocusMode.SAFE
            // In single mode scanning stops after one result, so the tap listener below is how the
            // user scans again.
            scanMode = ScanMode.SINGLE
            isAutoFocusEnabled = true
            isFlashEnabled = false

            decodeCallback = DecodeCallback { result ->
                Logger.e("---->Scan result: ${result.text}")
                chooseRole(result.text)
            }
            // Only logs the error message; nothing is shown to the user.
            errorCallback = ErrorCallback {
                Logger.e("---->Camera initialization error: ${it.message}")
            }
        }
        binding.scannerView.setOnClickListener {
            codeScanner.startPreview()// 重启预览
        }
    }

    override fun onResume() {
        super.onResume()
        codeScanner.startPreview()
    }

    /**
     * Frees the camera before the superclass pause runs.
     */
    override fun onPause() {
        codeScanner.releaseResources()
        super.onPause()
    }

    /**
     * Any other id, or a null view, is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_intro -> joinIntro()
            R.id.btn_back -> activity?.finish()
            R.id.tv_album -> openAlbum()
        }
    }

    /**
     * 打开本地相册
     */
    private fun openAlbum() {
        // PickVisualMedia.ImageOnly 仅使用图片
        // PickVisualMedia.ImageAndVideo 仅含有视频和图片
        // PickVisualMedia.VideoOnly 仅使用视频
        pickMedia?.launch(PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly))
    }


    /**
     * 跳转到加入引导页
     */
    private fun joinIntro() {
        navController.navigate(R.id.action_scanQRCodeFragment_to_bindDeviceIntroFragment)
    }

    /**
     * 选择角色加入：通过二维码/IMEI号
     */
    private fun chooseRole(qrCode: String) {
        // An exception from decrypt or from JSON parsing sends control to the catch block, which
        // treats the whole scanned text as a watch IMEI.
        try {
            //1. 解密二维码
            val decryptQrCode = EncryptorUtils.decrypt(qrCode)
            Logger.e("----->二维码解密结果：$decryptQrCode")
            //2. 解析Json，获取userId与imei号
            val codeJson = decryptQrCode.trim().toString()
            // If parsing returns null without throwing, no navigation happens.
            val qrResult = GsonUtils.fromJson(codeJson, QRScanResult::class.java)
            qrResult?.let {
                lifecycleScope.launch {
                    withContext(Dispatchers.Main) {
                        // Example: a decrypted payload with userId "u1" and imei "i1" produces a
                        // bundle holding both keys.
                        val bundle = bundleOf("userId" to qrResult.userId, "imei" to qrResult.imei)
                        //跳转到选择角色页面
                        navController.navigate(R.id.action_scanQRCodeFragment_to_chooseRoleFragment, bundle)
                    }
                }
            }
        } catch (e: Exception) {
            Logger.e("------>二维码Json解析失败，可判断为手表二维码，而不是个人中心二维码")
            e.printStackTrace()
            // Goes to the same destination as the success path, but the bundle has no userId key.
            lifecycleScope.launch {
                withContext(Dispatchers.Main) {
                    val bundle = bundleOf("imei" to qrCode)
                    //跳转到选择角色页面
                    navController.navigate(R.id.action_scanQRCodeFragment_to_chooseRoleFragment, bundle)
                }
            }
        }
    }


}
