/*
 * Shows a user's account and bound-watch details for the integer "userId" argument, and lets the
 * viewer bind or unbind a watch. When the view is created, two independent coroutine flows in
 * lifecycleScope fetch device info and user info. Each result goes to a handler that shows the
 * data when the code is 200 and otherwise toasts the server message. Request exceptions are only
 * logged, so the views keep their layout values. Unbinding needs userInfo, which is set only after
 * user info loads with non-null data; a 200 unbind result posts "unbind_watch_success" on
 * LiveEventBus, and tapping OK on the success dialog navigates up.
 */
package com.norrilin.healthy.ui.my_family

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.afollestad.assent.Permission
import com.afollestad.assent.runWithPermissions
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentMainAccountBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.GetDeviceInfo
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.User
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.base.WatchViewModel
import com.norrilin.healthy.ui.bind_device.BindDeviceActivity
import com.norrilin.healthy.widget.dialog.CommonDialog
import com.norrilin.healthy.widget.dialog.SuccessDialog
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class MasterAccountFragment : BaseFragment<FragmentMainAccountBinding>(), View.OnClickListener {

    /**
     * Built by calling the constructor on first access; the same instance serves both the
     * device-info request and the unbind request.
     */
    private val watchViewModel by lazy { WatchViewModel() }
    /**
     * Assigned only in showUserInfo; unbindDevice checks isInitialized first, so the unbind button
     * does nothing until user info has loaded.
     */
    private lateinit var userInfo: User

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments bundle, and getInt yields 0
        // when the key is absent.
        val userId = requireArguments().getInt("userId")
        binding.apply {
            btnUnbind.setOnClickListener(this@MasterAccountFragment)
            btnBind.setOnClickListener(this@MasterAccountFragment)
        }
        // Both requests run concurrently, so either response may arrive first; the handlers write
        // to separate views.
        getDeviceInfoByUserId(userId = userId)
        getUserInfo(userId)
    }

    private fun getUserInfo(userId: Int) {
        lifecycleScope.launch {
            // The flow wraps one suspending call so that catch can log its exception; collect then
            // runs once with the result, which may be null.
            flow {
                emit(userViewModel.getUserInfo(userId))
            }.catch { e ->
                Logger.e("---->getUserInfo出错了@@@@@: $e")
            }.collect {
                Logger.e("=====获取用户信息请求成功>>>")
                handleUserInfo(it)
            }
        }
    }

    private fun getDeviceInfoByUserId(userId: Int) {
        lifecycleScope.launch {
            flow {
                // The request parameters are a single "userId" entry, passed through
                // ParamHelper.formatParams before the call.
                val map = mutableMapOf<String, Any>()
                map["userId"] = userId
                emit(watchViewModel.getDeviceInfoByUserId(ParamHelper.formatParams(map)))
            }.catch { e ->
                Logger.e("---->getDeviceInfoByUserId出错了@@@@@: $e")
            }.collect {
                Logger.e("=====获取设备信息请求成功>>>")
                handleGetDeviceInfo(it)
            }
        }
    }

    /**
     * A null result is ignored; any code other than 200, for example 401, only shows
     * result.message as a toast.
     */
    private fun handleUserInfo(result: ResponseResult<User>?) {
        result?.let {
            when (result.code) {
                200 -> showUserInfo(result.data)
                else -> ToastUtils.showShort(result.message)
            }
        }
    }

    private fun handleGetDeviceInfo(result: ResponseResult<GetDeviceInfo>?) {
        result?.let {
            when (it.code) {
                200 -> showDeviceInfo(it.data)
                else -> ToastUtils.showShort(it.message)
            }
        }
    }

    private fun handleUnbindWatch(result: BaseResult?) {
        result?.let {
            when (it.code) {
                200 -> {
                    // The event is posted before the dialog appears, so subscribers learn of the
                    // unbind even if OK is never tapped.
                    LiveEventBus.get<String>("unbind_watch_success").post("SUCCESS")
                    SuccessDialog.buildDialog(requireActivity()).apply {
                        show()
                        setSuccessTips(getString(R.string.unbind_success))
                        // Because the dialog cannot be dismissed by back or an outside touch, OK
                        // is the only way to leave it, and OK navigates up.
                        setCancelable(false)
                        setCanceledOnTouchOutside(false)
                        setClickListener(object : SuccessDialog.OnClickListener {
                            override fun onOkClick() {
                                navController.navigateUp()
                            }
                        })
                    }
                }
                else -> ToastUtils.showShort(it.message)
            }
        }
    }

    private fun showUserInfo(data: User?) {
        // Null data leaves every view unchanged and userInfo unset, which keeps unbinding
        // disabled.
        data?.run {
            userInfo = this
            // Coil loads the avatar asynchronously with a circle crop, and the default avatar
            // shows while loading and on error.
            avatar?.let {
                val imageView = binding.ivAvatar
                val request = ImageRequest.Builder(imageView.context)
                    .data(it)
                    .target(imageView)
                    .crossfade(true)
                    .placeholder(R.mipmap.icon_default_avatar)
                    .transformations(CircleCropTransformation())
                    .error(R.mipmap.icon_default_avatar)
                    .build()
                Coil.imageLoader(imageView.context).enqueue(request)
            }
            nickname?.let {
                binding.tvUsername.text = it
            }
            phone?.let {
                binding.tvMobileNum.text = it
            }
        }
    }

    private fun showDeviceInfo(data: GetDeviceInfo?) {
        // A null response body means no watch is bound. Non-null data with null fields keeps the
        // layout text for those fields.
        val hasBindDevice = data != null
        if (hasBindDevice) {
            data?.run {
                devName?.let {
                    binding.tvDeviceName.text = it
                }
                devModel?.let {
                    binding.tvDeviceModel.text = it
                }
                imei?.let {
                    binding.tvDeviceId.text = it
                }
                devVersion?.let {
                    binding.tvSoftwareVersionNumber.text = it
                }
                mcuVersion?.let {
                    binding.tvFirmwareVersionNumber.text = it
                }
            }
            // Exactly one of the two buttons is visible in each branch.
            binding.btnBind.visibility = View.GONE
            binding.btnUnbind.visibility = View.VISIBLE
        } else {
            binding.btnBind.visibility = View.VISIBLE
            binding.btnUnbind.visibility = View.GONE
        }

    }

    override fun onClick(v: View?) {
        // A null view or an unknown id falls through with no action.
        when (v?.id) {
            R.id.btn_unbind -> unbindDevice()
            R.id.btn_bind -> joinBindDevice()
        }
    }

    private fun joinBindDevice() {
        // The bind screen starts only inside the permission callback, after the camera permission
        // is granted.
        runWithPermissions(Permission.CAMERA) {
            startActivity(Intent(requireActivity(), BindDeviceActivity::class.java))
        }
    }

    private fun unbindDevice() {
        if (!this::userInfo.isInitialized) return
        CommonDialog.buildDialog(requireActivity()).apply {
            show()
            setDialogTitle(getString(R.string.unbind_device))
            // The user's nickname is filled into the confirmation text as a format argument.
            setContent(getString(R.string.dialog_tips_unbind_device, userInfo.nickname))
            getOkButton()?.setTextColor(ContextCompat.getColor(requireActivity(), R.color.txt_color_primary))
            getCancelButton()?.text = getString(R.string.let_me_think_again)
            setClickListener(object : CommonDialog.OnClickListener {
                override fun onOkClick() {
                    // The request starts only after the user confirms. unBindWatch is called
                    // without a user id, so the view model chooses which watch is unbound.
                    lifecycleScope.launch {
                        flow {
                            emit(watchViewModel.unBindWatch())
                        }.catch { e ->
                            Logger.e("---->unBindWatch出错了@@@@@: $e")
                        }.collect {
                            Logger.e("=====解绑手表请求成功>>>")
                            handleUnbindWatch(it)
                        }
                    }
                }
            })
        }
    }

    /**
     * Lazy, so findNavController is resolved when the success dialog first needs it, after the
     * fragment is attached.
     */
    val navController: NavController by lazy { findNavController() }
    /**
     * Declared after getUserInfo uses it, but lazy, so the instance is created on that first call.
     */
    private val userViewModel by lazy { UserViewModel() }
}
