/*
 * Shows a linked family sub-account's profile and watch details, and lets the user remove the
 * link. On view creation it reads the userId argument and starts two separate coroutine flows, one
 * for device info and one for the profile. Each result goes to a handler that fills the views on
 * code 200 or toasts the server message otherwise. The loaded User is kept in userInfo, which the
 * disassociate button needs. Confirming the dialog sends a delete request, resets the stored
 * viewing user if it was this account, then posts an event and shows a success dialog that
 * navigates back.
 */
package com.norrilin.healthy.ui.my_family

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.request.ImageRequest
import coil.transform.CircleCropTransformation
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentSubAccountBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.GetDeviceInfo
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.User
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.base.WatchViewModel
import com.norrilin.healthy.ui.my_guardian.MyGuardianViewModel
import com.norrilin.healthy.widget.dialog.CommonDialog
import com.norrilin.healthy.widget.dialog.SuccessDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class SubAccountFragment : BaseFragment<FragmentSubAccountBinding>(), View.OnClickListener {

    val navController by lazy { findNavController() }
    /**
     * The view models are built on first access by plain constructor calls, so each fragment
     * instance holds its own copies.
     */
    private val myGuardianViewModel by lazy { MyGuardianViewModel() }
    private val watchViewModel by lazy { WatchViewModel() }
    private val userViewModel by lazy { UserViewModel() }

    /**
     * Stays null until showUserInfo receives data; disassociate ignores clicks while it is null.
     */
    private var userInfo: User? = null
    /**
     * Holds -1 until onViewCreated reads the argument; it is later sent as counterpartId in the
     * delete request.
     */
    private var userId = -1

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments bundle, and getInt yields 0
        // when the key is absent.
        userId = requireArguments().getInt("userId")
        binding.btnDisassociate.setOnClickListener(this)
        // Both requests run at once in lifecycleScope, so either may finish first; they write to
        // different views.
        getDeviceInfoByUserId(userId)
        getUserInfo(userId)
    }

    private fun getUserInfo(userId: Int) {
        lifecycleScope.launch {
            // The flow wraps a single suspend call, so collect runs at most once. catch logs and
            // swallows any exception, which leaves the views unchanged on failure.
            flow {
                val result = userViewModel.getUserInfo(userId)
                emit(result)
            }.catch { e ->
                Logger.e("---->getUserInfo出错了@@@@@: $e")
            }.collect { result ->
                Logger.e("=====获取用户信息请求成功>>>")
                handleUserInfo(result)
            }
        }
    }

    private fun getDeviceInfoByUserId(userId: Int) {
        lifecycleScope.launch {
            flow {
                val params = LinkedHashMap<String, Any>()
                params["userId"] = userId
                // The parameter map goes through ParamHelper.formatParams before the call, just as
                // in the delete request.
                val result = watchViewModel.getDeviceInfoByUserId(ParamHelper.formatParams(params))
                emit(result)
            }.catch { e ->
                Logger.e("---->getDeviceInfoByUserId出错了@@@@@: $e")
            }.collect { result ->
                Logger.e("=====获取设备信息请求成功>>>")
                handleGetDeviceInfo(result)
            }
        }
    }

    /**
     * A null result does nothing; code 200 shows the data, and any other code toasts the server's
     * message.
     */
    private fun handleUserInfo(result: ResponseResult<User>?) {
        result?.let {
            if (it.code == 200) {
                showUserInfo(it.data)
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    private fun handleGetDeviceInfo(result: ResponseResult<GetDeviceInfo>?) {
        result?.let {
            if (it.code == 200) {
                showDeviceInfo(it.data)
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    private fun handleDeleteAssociate(result: BaseResult?) {
        result?.let {
            if (it.code == 200) {
                // The event is posted before the dialog opens, so screens observing
                // "disassociate_success" hear about it right away.
                LiveEventBus.get<String>("disassociate_success").post("SUCCESS")
                val builder = SuccessDialog.buildDialog(requireActivity())
                builder.show()
                builder.setSuccessTips(getString(R.string.disassociate_success))
                // With cancel and outside-touch both off, the OK button and its navigateUp are the
                // only way out of this dialog.
                builder.setCancelable(false)
                builder.setCanceledOnTouchOutside(false)
                builder.setClickListener(object : SuccessDialog.OnClickListener {
                    override fun onOkClick() {
                        navController.navigateUp()
                    }
                })

            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    private fun showUserInfo(data: User?) {
        // A null user, or any null field, leaves the view's current text or image as it is.
        data?.let { user ->
            userInfo = user
            user.avatar?.let {
                val imageView = binding.ivAvatar
                // Coil shows the default avatar while loading and on error, and circle-crops the
                // result.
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
            user.nickname?.let {
                binding.tvUsername.text = it
            }
            user.phone?.let {
                binding.tvMobileNum.text = it
            }
        }
    }

    private fun showDeviceInfo(data: GetDeviceInfo?) {
        data?.let { deviceInfo ->
            deviceInfo.devName?.let {
                binding.tvDeviceName.text = it
            }
            deviceInfo.devModel?.let {
                binding.tvDeviceModel.text = it
            }
            deviceInfo.imei?.let {
                binding.tvDeviceId.text = it
            }
            deviceInfo.devVersion?.let {
                binding.tvSoftwareVersionNumber.text = it
            }
            deviceInfo.mcuVersion?.let {
                binding.tvFirmwareVersionNumber.text = it
            }
        }
    }

    override fun onClick(v: View?) {
        // Only btn_disassociate registers this listener, so other ids fall through with no action.
        when (v?.id) {
            R.id.btn_disassociate -> {
                disassociate()
            }
        }
    }

    private fun disassociate() {
        // If the profile has not loaded yet, the tap is ignored and no dialog opens.
        userInfo?.let { user ->
            val dialog = CommonDialog.buildDialog(requireActivity())
            dialog.show()
            dialog.setDialogTitle(getString(R.string.disassociate))
            // The nickname is put into the confirmation text and may be null here.
            dialog.setContent(getString(R.string.dialog_tips_disassociate, user.nickname))
            dialog.getOkButton()?.setTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.txt_color_primary
                )
            )
            dialog.getCancelButton()?.text = getString(R.string.let_me_think_again)

            dialog.setClickListener(object : CommonDialog.OnClickListener {
                override fun onOkClick() {
                    lifecycleScope.launch {
                        flow {
                            val params = LinkedHashMap<String, Any>()
                            // The counterpart is the userId from the arguments, not user.id from
                            // the fetched profile; the link type is "guardian".
                            params["counterpartId"] = userId
                            params["type"] = "guardian"
                            val result = myGuardianViewModel.deleteAssociate(ParamHelper.formatParams(params))
                            emit(result)
                        }.catch { e ->
                            Logger.e("---->deleteAssociate出错了@@@@@: $e")
                        }.collect { result ->
                            Logger.e("=====解除关联请求成功>>>")
                            // If the removed account is the one currently viewed, switch back to the logged-in user
                            if (result?.code == 200) {
                                // The stored id is nullable, and it is compared with the fetched
                                // profile's id. Example: if it holds 57 and user.id is 57, the
                                // viewing user switches back to the logged-in account.
                                val currentViewingUserId = MMKVHelper.getInt("current_viewing_user_id")
                                currentViewingUserId?.let { viewingUserId ->
                                    if (viewingUserId == user.id) {
                                        val mainUser = UserHelper.getUser()
                                        mainUser?.let {
                                            MMKVHelper.setInt("current_viewing_user_id", it.id)
                                            // A missing nickname is stored as an empty string so
                                            // the key is always written.
                                            MMKVHelper.setString("current_viewing_username", it.nickname ?: "")
                                        }
                                    }
                                }
                            }
                            // Runs for every collected result; non-200 codes reach the toast
                            // branch there.
                            handleDeleteAssociate(result)
                        }
                    }
                }
            })
        }
    }
}
