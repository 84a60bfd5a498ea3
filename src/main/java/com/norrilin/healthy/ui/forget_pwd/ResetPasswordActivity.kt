/*
 * Lets the user set a new password for the phone number passed in the launching intent. Two text
 * watchers enable the confirm button only while both fields pass ValidateUtil.isPassword and are
 * equal. A click re-runs the same checks, each with its own toast, then encrypts both values and
 * sends them with the phone through userViewModel.forgetPassword inside a flow collected on
 * lifecycleScope. A 200 code opens a dialog that can't be dismissed and whose OK opens the login
 * screen in a cleared task. Any other code toasts the returned message.
 */
package com.norrilin.healthy.ui.forget_pwd

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityResetPwdBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.ui.base.BaseActivity
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.login.LoginActivity
import com.norrilin.healthy.utils.EncryptorUtils
import com.norrilin.healthy.utils.ValidateUtil
import com.norrilin.healthy.widget.dialog.CommonDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * @description :重置密码
 */
class ResetPasswordActivity : BaseActivity<ActivityResetPwdBinding>(), View.OnClickListener {
    /**
     * Built directly with its constructor on first use, not obtained through a provider.
     */
    private val userViewModel by lazy {
        UserViewModel()
    }

    /**
     * Taken from the "phone" extra. If the extra is missing it stays null and is sent as null in
     * the request.
     */
    private var phone: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }
        phone = intent.getStringExtra("phone")
        binding.btnConfirm.setOnClickListener(this)
        // 两次输入的密码都合法且一致时才可点击确认
        binding.edtNewPassword.addTextChangedListener(object : TextWatcher {
            // Reads both fields, not just s, so an edit in either one rechecks the pair. For
            // example, equal valid texts enable the button, and changing one character in either
            // field disables it.
            override fun afterTextChanged(s: Editable?) {
                val s1 = binding.edtNewPassword.text.toString()
                val s2 = binding.edtConfirmPassword.text.toString()
                binding.btnConfirm.isEnabled =
                    ValidateUtil.isPassword(s1) && ValidateUtil.isPassword(s2) && s1 == s2
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        // Same rule as the first watcher, needed so that typing only in the confirm field also
        // updates the button.
        binding.edtConfirmPassword.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val s1 = binding.edtNewPassword.text.toString()
                val s2 = binding.edtConfirmPassword.text.toString()
                binding.btnConfirm.isEnabled =
                    ValidateUtil.isPassword(s1) && ValidateUtil.isPassword(s2) && s1 == s2
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * 重置密码
     * @param result BaseResult?
     */
    private fun handleForgetPassword(result: BaseResult?) {
        // A null result is dropped silently, with no dialog and no toast.
        result ?: return
        // Only code 200 counts as success. Every other code falls through to the message toast.
        if (result.code == 200) {
            CommonDialog.buildDialog(this).apply {
                show()
                setDialogTitle(getString(R.string.title_reset_password))                 //标题
                setContent(getString(R.string.reset_password_success))                 //内容
                setCanceledOnTouchOutside(false)                   //点击任意区域不关闭弹窗
                setCancelable(false)                              //不关闭弹窗
                setCancelEnabled(false)
                setClickListener(object : CommonDialog.OnClickListener {
                    override fun onOkClick() {
                        joinLogin()
                    }
                })
            }
        } else {
            ToastUtils.showShort(result.message)
        }
    }

    override fun onClick(v: View?) {
        // A null view, or any id other than the confirm button, does nothing.
        when (v?.id) {
            R.id.btn_confirm -> {
                resetPassword()
            }
        }
    }

    /**
     * 重置密码
     */
    private fun resetPassword() {
        // The checks run in a fixed order (new empty, new format, confirm empty, confirm format,
        // match), so the first failure decides which toast is shown.
        val newPassword = binding.edtNewPassword.text.toString()
        val confirmPassword = binding.edtConfirmPassword.text.toString()
        if (TextUtils.isEmpty(newPassword)) {
            ToastUtils.showShort(R.string.hint_input_new_password)
            return
        }
        if (!ValidateUtil.isPassword(newPassword)) {
            ToastUtils.showShort(R.string.input_validate_password)
            return
        }
        if (TextUtils.isEmpty(confirmPassword)) {
            ToastUtils.showShort(R.string.hint_input_confirm_password)
            return
        }
        if (!ValidateUtil.isPassword(confirmPassword)) {
            ToastUtils.showShort(R.string.input_validate_password)
            return
        }
        // Reached only when both values are valid, so two valid but different passwords end here.
        if (newPassword != confirmPassword) {
            ToastUtils.showShort(R.string.input_same_password)
            return
        }
        // If the request throws, catch logs it and shows its message; handleForgetPassword is never
        // called for it.
        lifecycleScope.launch {
            flow {
                // Building the map and sending the request inside the flow body means they run
                // when collect starts, so their exceptions reach catch.
                val param = mutableMapOf<String, Any?>()
                param["phone"] = phone
                // Each field is encrypted on its own, and the raw field text is never put in the
                // map.
                param["password"] = EncryptorUtils.encrypt(newPassword) // 自定义加密调用
                param["confirmPassword"] = EncryptorUtils.encrypt(confirmPassword) // 自定义加密调用
                // When nothing throws, the flow emits exactly one value: the result of this
                // request.
                val data = userViewModel.forgetPassword(ParamHelper.formatParams(param))
                emit(data)
            }.catch { throwable ->
                //报错
                Logger.e("---->forgetPassword出错了@@@@@: $throwable")
                ToastUtils.showShort(throwable.message ?: throwable.toString())
            }.collect {
                Logger.e("=====忘记密码请求请求成功>>>")
                handleForgetPassword(it)
            }
        }
    }

    fun joinLogin() {
        val loginIntent = Intent(this, LoginActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops every activity in the task, so Back from the
        // login screen can't return to these screens.
        loginIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(loginIntent)
        finish()
    }
}
