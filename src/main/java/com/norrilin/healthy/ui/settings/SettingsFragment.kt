/*
 * Hosts the settings screen, where each row or button sends its click to onClick, which routes it
 * to a navigation action, a web page or a network request. The logout and version checks each wrap
 * one view-model call in a flow started in lifecycleScope. A thrown error is only logged, and only
 * a value that comes back reaches the follow-up step. The version result goes through
 * handleVersionUpdate, which shows a toast or an update dialog. Logout clears the local user and
 * restarts at the login screen.
 */
package com.norrilin.healthy.ui.settings

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import cn.jpush.android.api.JPushInterface
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.MyApp
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentSettingsBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.VersionUpdate
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.BaseViewModel
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.login.LoginActivity
import com.norrilin.healthy.ui.webview.WebViewActivity
import com.norrilin.healthy.utils.DeviceUtils
import com.norrilin.healthy.widget.dialog.CommonDialog
import com.norrilin.healthy.widget.dialog.VersionUpdateDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlin.system.exitProcess

/**
 * @desc: 设置界面
 **/
class SettingsFragment : BaseFragment<FragmentSettingsBinding>(), View.OnClickListener {

    /**
     * Both view models are built directly on first use, not obtained through a provider, so each
     * fragment instance gets its own pair.
     */
    private val userViewModel: UserViewModel by lazy { UserViewModel() }
    private val baseViewModel: BaseViewModel by lazy { BaseViewModel() }

    /**
     * Lazy so findNavController runs at the first navigation, after the fragment is attached to
     * its navigation host, rather than at construction.
     */
    private val navController: NavController by lazy { findNavController() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.relModifyMobileNum.setOnClickListener(this)
        binding.relModifyLoginPassword.setOnClickListener(this)
        binding.relAboutUs.setOnClickListener(this)
        binding.relVersionUpdate.setOnClickListener(this)
        binding.btnLogout.setOnClickListener(this)
        binding.tvCancelAccount.setOnClickListener(this)
        binding.tvFiling.setOnClickListener(this)

        // The version name is read only when the application instance exists; otherwise the
        // template receives null.
        val version: String? = MyApp.mInstant?.let { DeviceUtils.getAppVersionName(it) }
        binding.tvVersion.text = "v$version"
    }

    /**
     * 版本更新
     */
    private fun handleVersionUpdate(response: ResponseResult<VersionUpdate>?) {
        // A null response does nothing, and a 200 response with null data also does nothing; any
        // other code shows the server message.
        response?.let {
            if (it.code == 200) {
                it.data?.let { versionUpdate ->
                    val isLatest = versionUpdate.userAppVersionIsLatest
                    Logger.e("--->用户APP版本是否最新:$isLatest")
                    if (isLatest) {
                        ToastUtils.showShort(getString(R.string.version_is_latest))
                    } else {
                        // Reached only when the server reports the installed version is not the
                        // latest; the dialog's update action opens the returned url.
                        val mDialog =
                            VersionUpdateDialog.buildDialog(requireActivity(), versionUpdate)
                        mDialog.setClickListener(object : VersionUpdateDialog.OnClickListener {
                            override fun onUpdateClick() {
                                joinWeb(versionUpdate.url)
                                // For a forced update (force equal to 1), the process ends right
                                // after the web page is started, so the app cannot be used on the
                                // old version.
                                if (versionUpdate.force == 1)
                                    exitProcess(0)
                            }
                        })
                        mDialog.show()
                    }
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * A null view or an id not listed here is ignored.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.rel_modify_mobile_num -> {//修改绑定手机
                joinModifyMobileNumber()
            }
            R.id.rel_modify_login_password -> {//修改登录密码
                joinModifyPassword()
            }
            R.id.rel_about_us -> {//关于我们
                joinAboutUs()
            }
            R.id.rel_version_update -> {//版本更新
                updateVersion()
            }
            R.id.btn_logout -> {//退出登录
                logout()
            }
            R.id.tv_cancel_account -> {//注销账号
                cancelAccount()
            }
            R.id.tv_filing -> {//ICP备案信息
                joinWeb("https://beian.miit.gov.cn/")
            }
        }
    }

    /**
     * Opens WebViewActivity with the url and the calling class name passed as extras under the
     * keys "url" and "from".
     */
    private fun joinWeb(url: String) {
        val intent = Intent(requireActivity(), WebViewActivity::class.java)
        val bundle = Bundle()
        bundle.putString("url", url)
        bundle.putString("from", javaClass.simpleName)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    /**
     * 退出登录
     */
    private fun logout() {
        lifecycleScope.launch {
            flow {
                // Uses the push registration id of this device so the logout request identifies
                // which device to unregister.
                val registrationId = JPushInterface.getRegistrationID(requireActivity())
                emit(userViewModel.logout(ParamHelper.formatParams(mutableMapOf<String, Any>("registrationId" to registrationId))))
            }.catch {
                Logger.e("---->logout出错了@@@@@: $it")
            }.collect {
                Logger.e("=====退出登录请求成功>>>")
                UserHelper.logout()
                joinLogin()
            }
        }
    }

    /**
     * 注销账号
     */
    private fun cancelAccount() {
        navController.navigate(R.id.action_settingsFragment_to_cancelAccountFragment)
    }

    private fun joinLogin() {
        val intent = Intent(requireActivity(), LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back from the login
        // screen cannot return to a logged-in screen.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }

    /**
     * 版本更新
     */
    private fun updateVersion() {
        lifecycleScope.launch {
            flow {
                emit(baseViewModel.versionUpdate())
            }.catch {
                Logger.e("---->versionUpdate出错了@@@@@: $it")
            }.collect {
                Logger.e("=====版本更新请求成功>>>")
                handleVersionUpdate(it)
            }
        }
    }

    /**
     * 关于我们
     */
    private fun joinAboutUs() {
        navController.navigate(R.id.action_settingsFragment_to_aboutUsFragment)
    }

    private fun joinModifyPassword() {
        // With no stored user the tap does nothing.
        UserHelper.getUser()?.let {
            // A user without a phone number is first sent to bind one instead of changing the
            // password.
            if (it.phone.isNullOrEmpty()) {//跳转绑定手机号
                val mDialog = CommonDialog.buildDialog(requireActivity())
                mDialog.show()
                mDialog.setContent(getString(R.string.not_bind_phone_yet))
                mDialog.setDialogTitle("")
                // The dialog cannot be dismissed by a cancel button, the back key or an outside
                // touch, so OK, which opens the phone-binding screen, is the only way out.
                mDialog.setCancelEnabled(false)
                mDialog.setCancelable(false)
                mDialog.setCanceledOnTouchOutside(false)
                mDialog.setClickListener(object : CommonDialog.OnClickListener {
                    override fun onOkClick() {
                        joinModifyMobileNumber()
                    }
                })
            } else {
                navController.navigate(R.id.action_settingsFragment_to_modifyPasswordFragment)
            }
        }
    }

    private fun joinModifyMobileNumber() {
        navController.navigate(R.id.action_settingsFragment_to_modifyMobileNumberFragment)
    }
}
