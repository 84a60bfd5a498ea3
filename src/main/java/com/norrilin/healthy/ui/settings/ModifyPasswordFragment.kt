/*
 * Lets the logged-in user change their password by first requesting a verification code and then
 * submitting it with a new password. Tapping the code button runs a flow through
 * VerifyCodeViewModel. A reply with code 200 disables that button and starts CountDownHelper,
 * whose ticks rewrite the label and save the remaining time in userViewModel.verifyCodeMillisTime.
 * The confirm button checks the inputs locally, encrypts the password and sends it through
 * UserViewModel. A successful reply opens a dialog that cannot be dismissed, and its OK button
 * clears the cached user and restarts at LoginActivity.
 */
package com.norrilin.healthy.ui.settings

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentModifyPasswordBinding
import com.norrilin.healthy.helper.CountDownHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.base.VerifyCodeViewModel
import com.norrilin.healthy.ui.login.LoginActivity
import com.norrilin.healthy.utils.EncryptorUtils
import com.norrilin.healthy.utils.ValidateUtil
import com.norrilin.healthy.widget.dialog.CommonDialog

import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 修改密码.
 */
class ModifyPasswordFragment : BaseFragment<FragmentModifyPasswordBinding>(), View.OnClickListener {

    /**
     * 用户的手机号.
     */
    var phone: String? = null

    /**
     * 获取验证码的业务类viewModel.
     */
    private val verifyCodeViewModel: VerifyCodeViewModel by lazy {
        VerifyCodeViewModel()
    }

    /**
     * 修改密码的viewModel.
     */
    private val userViewModel: UserViewModel by lazy {
        UserViewModel()
    }

    /**
     * 页面是否在前台.
     */
    private var isForeground = false

    /**
     * Being lazy, this reads verifyCodeMillisTime only on first access, which is the addObserver
     * call in onViewCreated.
     */
    private val countDownHelper: CountDownHelper by lazy {
        CountDownHelper(userViewModel.verifyCodeMillisTime)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registering the helper as a lifecycle observer ties it to this fragment's lifecycle
        // before any countdown can be started.
        this.lifecycle.addObserver(countDownHelper)

        //获取用户的手机号码.
        val user = UserHelper.getUser()
        phone = user?.phone

        binding.tvTips.text = getString(R.string.modify_password_tips, phone)

        binding.tvGetCode.setOnClickListener(this)
        binding.btnConfirm.setOnClickListener(this)
        binding.ivEye.setOnClickListener(this)

        countDownHelper.setCountDownManagerListener(object : CountDownHelper.CountDownManagerListener {
            override fun timing(second: Int) {
                // Ticks that arrive between onPause and onResume change nothing, so neither the
                // label nor the saved remaining time moves while paused.
                if (isForeground) {
                    if (second == 0) {
                        Logger.e("---->倒计时终于结束了")
                        // Resetting to the full 60000 ms here and in handleSendChangeCode keeps
                        // the stored value consistent with the "60 秒" label shown at the next
                        // start.
                        userViewModel.verifyCodeMillisTime = 60000L
                        binding.tvGetCode.isEnabled = true
                        binding.tvGetCode.text = getString(R.string.get_verify_code)
                        countDownHelper.done()
                    } else {
                        // The remaining time is kept in milliseconds, so a tick of 42 stores
                        // 42000.
                        userViewModel.verifyCodeMillisTime = second.toLong() * 1000
                        binding.tvGetCode.text = "$second 秒"
                    }
                }
            }
        })
    }

    override fun onResume() {
        isForeground = true
        super.onResume()
    }

    override fun onPause() {
        isForeground = false
        super.onPause()
    }

    /**
     * 检查修改密码后返回的数据.
     * @param result BaseResult?
     */
    private fun handleChangePassword(result: BaseResult?) {
        // A null result is ignored silently: no toast, dialog or navigation.
        if (result != null) {
            if (result.code == 200) {  //成功
                val dialog = CommonDialog.buildDialog(requireActivity())
                dialog.show()
                dialog.setContent(getString(R.string.change_password_success))
                dialog.setDialogTitle(getString(R.string.success))
                // Cancel is disabled, the dialog is not cancelable and outside touches are
                // ignored, so OK is the only way out and logout always runs before leaving.
                dialog.setCancelEnabled(false)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setClickListener(object : CommonDialog.OnClickListener {
                    override fun onOkClick() {

                        UserHelper.logout()  //清空本地用户缓存资料.

                        joinLogin()
                    }
                })
            } else {
                ToastUtils.showShort(result.message)
            }
        }
    }

    /**
     * 检查发送验证码后返回的数据.
     * @param result BaseResult?
     */
    private fun handleSendChangeCode(result: BaseResult?)  {
        if (result != null) {
            if (result.code == 200) {  //成功.
                // On success the countdown always restarts from 60 seconds, whatever value was
                // saved from an earlier run.
                userViewModel.verifyCodeMillisTime = 60000L
                binding.tvGetCode.isEnabled = false
                binding.tvGetCode.text = "60 秒"
                countDownHelper.start()
            } else {  //失败
                ToastUtils.showShort(result.message)
            }
        }
    }

    override fun onClick(v: View?) {
        val id = v?.id
        if (id == R.id.tv_get_code) {  //发送验证码
            getVerifyCode()
        } else if (id == R.id.btn_confirm) {    //修改密码
            updatePassword()

        } else if (id == R.id.iv_eye) {
            // isSelected doubles as the visibility flag. Selected means plain text is shown, and
            // each tap flips both the flag and the transformation method together.
            if (binding.ivEye.isSelected) {
                binding.ivEye.isSelected = false
                binding.edtPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            } else {
                binding.ivEye.isSelected = true
                binding.edtPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }
        }
    }


    private fun updatePassword() {
        val code = binding.edtCode.text.toString()
        val password = binding.edtPassword.text.toString()
        // The checks run in order, and the first failure shows its toast and returns before any
        // request is made.
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(R.string.hint_input_verify_code)
            return
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(R.string.hint_input_new_password)
            return
        }
        if (!ValidateUtil.isPassword(password)) {
            ToastUtils.showShort(R.string.input_validate_password)
            return
        }

        // lifecycleScope cancels this request if the fragment's lifecycle is destroyed before the
        // reply arrives.
        lifecycleScope.launch {
            flow {
                val params = mutableMapOf<String, Any?>()
                // toInt() throws for non-digit or over-long codes; that exception is raised inside
                // the flow, so the catch below logs it and shows a toast.
                params["code"] = code.toInt()
                // Only the encrypted form of the password goes into the request map. The code is
                // sent as an Int.
                params["password"] = EncryptorUtils.encrypt(password)
                emit(userViewModel.changePassword(ParamHelper.formatParams(params)))
            }.catch { e ->
                Logger.e("---->changePassword出错了@@@@@: $e")
                // If the exception has no message, its toString() is shown instead.
                ToastUtils.showShort(e.message ?: e.toString())
            }.collect {
                Logger.e("=====修改密码请求成功>>>")
                handleChangePassword(it)
            }
        }
    }

    private fun getVerifyCode() {
        lifecycleScope.launch {
            flow {
                val params = mutableMapOf<String, Any?>()
                // The params map is empty, so no fields of its own are sent for this request.
                emit(verifyCodeViewModel.sendChangeCode(ParamHelper.formatParams(params)))
            }.catch { e ->
                Logger.e("---->sendChangeCode出错了@@@@@: $e")
            }.collect {
                Logger.e("=====发送修改验证码(用户修改密码流程使用)请求成功>>>")
                handleSendChangeCode(it)
            }
        }
    }

    private fun joinLogin() {
        val intent = Intent(requireActivity(), LoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK makes LoginActivity the only activity in its task.
        // Finishing the host activity as well removes it even if it sat elsewhere.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }
}
