/*
 * Lets the user replace the account's mobile number in two steps: request a verification code for
 * the typed number, then submit the number with that code. Each button click validates the input,
 * then runs a one-shot flow in lifecycleScope that calls a view model and passes the result to a
 * handler. A successful code request starts a countdown whose remaining milliseconds are written
 * back into userViewModel.verifyCodeMillisTime on each tick. A successful change logs the user out
 * and reopens the login screen.
 */
package com.norrilin.healthy.ui.settings

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentModifyMobileNumBinding
import com.norrilin.healthy.helper.CountDownHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.base.VerifyCodeViewModel
import com.norrilin.healthy.ui.login.LoginActivity
import com.norrilin.healthy.widget.dialog.CommonDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class ModifyMobileNumberFragment : BaseFragment<FragmentModifyMobileNumBinding>(), View.OnClickListener {

    /**
     * Set in onResume and cleared in onPause. Countdown ticks that arrive while it is false are
     * ignored, including the zero tick that re-enables the button.
     */
    private var isForeground = false

    /**
     * Created directly rather than through a ViewModel provider, so each fragment instance holds
     * its own view models.
     */
    private val verifyCodeViewModel by lazy { VerifyCodeViewModel() }

    private val userViewModel by lazy { UserViewModel() }
    /**
     * Built lazily, so it reads verifyCodeMillisTime when first touched in onViewCreated, and that
     * value is its starting duration.
     */
    private val countDownHelper: CountDownHelper by lazy { CountDownHelper(userViewModel.verifyCodeMillisTime) }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)

        // This first access creates the helper and ties it to this fragment's lifecycle events.
        lifecycle.addObserver(countDownHelper)

        initViews()
        initData()
    }

    override fun onResume() {
        isForeground = true
        super.onResume()
    }

    override fun onPause() {
        isForeground = false
        super.onPause()
    }

    private fun initViews() {
        binding.btnConfirm.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)
    }

    private fun initData() {
        countDownHelper.setCountDownManagerListener(object :
            CountDownHelper.CountDownManagerListener {

            override fun timing(second: Int) {
                if (isForeground) {
                    // Zero ends the countdown. The stored time goes back to the full 60000 ms, the
                    // button is re-enabled with its normal label, and the helper is told it is
                    // done.
                    if (second == 0) {
                        Logger.e("---->倒计时终于结束了")
                        userViewModel.verifyCodeMillisTime = 60000L
                        binding.tvGetCode.isEnabled = true
                        binding.tvGetCode.text = getString(R.string.get_verify_code)
                        countDownHelper.done()
                    } else {
                        // Any other tick saves the remainder, so 42 seconds becomes 42000 ms and
                        // verifyCodeMillisTime tracks the time left.
                        userViewModel.verifyCodeMillisTime = second * 1000L
                        binding.tvGetCode.text = "$second 秒"
                    }
                }
            }
        })
    }

    private fun handleChangePhone(result: BaseResult?){
        // A null result does nothing. Only code 200 counts as success, and any other code shows
        // the server's message.
        result?.let{
            when(it.code){
                200 -> {
                    val dialog = CommonDialog.buildDialog(requireActivity())
                    dialog.show()
                    dialog.setContent(getString(R.string.change_mobile_number_success))
                    dialog.setDialogTitle(getString(R.string.success))
                    // The dialog cannot be closed by a back press, an outside touch or a cancel
                    // button, so OK is the only way out and it always leads to logout.
                    dialog.setCancelEnabled(false)
                    dialog.setCancelable(false)
                    dialog.setCanceledOnTouchOutside(false)
                    dialog.setClickListener(object : CommonDialog.OnClickListener {
                        override fun onOkClick() {
                            UserHelper.logout()
                            joinLogin()
                        }
                    })
                }
                else -> ToastUtils.showShort(it.message)
            }
        }
    }

    private fun handleSendCode(result: BaseResult?){
        result?.let{
            when(it.code){
                200 -> {
                    // On success the remaining time is reset to 60 s and the button is disabled
                    // before the countdown starts. A new code cannot be requested until the zero
                    // tick re-enables the button.
                    userViewModel.verifyCodeMillisTime = 60000L
                    binding.tvGetCode.isEnabled = false
                    binding.tvGetCode.text = "60 秒"
                    countDownHelper.start()
                }
                else -> ToastUtils.showShort(it.message)
            }
        }
    }

    override fun onClick(v: View?) {
        // A null view matches no branch and is ignored.
        when (v?.id) {
            R.id.btn_confirm -> {
                changePhone()
            }

            R.id.tv_get_code -> {
                getVerifyCode()
            }
        }
    }

    private fun getVerifyCode() {
        val phone = binding.edtMobile.text.toString()
        // Empty input is checked before the number format, so each case gets its own message.
        when {
            TextUtils.isEmpty(phone) -> {
                ToastUtils.showShort(R.string.hint_input_new_mobile_number)
                return
            }

            !RegexUtils.isMobileSimple(phone) -> {
                ToastUtils.showShort(R.string.input_validate_mobile_number)
                return
            }
        }

        lifecycleScope.launch {
            flow {
                val params = mutableMapOf<String, Any>().apply {
                    put("phone", phone)
                }
                val result = verifyCodeViewModel.sendCode(ParamHelper.formatParams(params))
                emit(result)
            }.catch {
                Logger.e("---->sendCode出错了@@@@@: $it")
            }.collect{
                Logger.e("=====验证码发送请求成功>>>")
                handleSendCode(it)
            }
        }
    }

    /**
     * 修改手机号
     */
    private fun changePhone() {
        val phone = binding.edtMobile.text.toString()
        val validateCode = binding.edtCode.text.toString()
        when {
            TextUtils.isEmpty(phone) -> {
                ToastUtils.showShort(R.string.hint_input_mobile_number)
                return
            }

            !RegexUtils.isMobileSimple(phone) -> {
                ToastUtils.showShort(R.string.input_validate_mobile_number)
                return
            }

            TextUtils.isEmpty(validateCode) -> {
                ToastUtils.showShort(R.string.hint_input_verify_code)
                return
            }
        }

        // The flow emits once. lifecycleScope collects on the main thread, so handleChangePhone
        // may touch views, and the request is cancelled when the fragment's lifecycle is
        // destroyed.
        lifecycleScope.launch {
            flow {
                val params = mutableMapOf<String, Any>().apply {
                    put("phone", phone)
                    // The code is sent as a number. Non-digit input throws NumberFormatException,
                    // which is caught below, logged and shown as a toast, and leading zeros are
                    // lost ("0123" becomes 123).
                    put("code", validateCode.toInt())
                }
                val result = userViewModel.changePhone(ParamHelper.formatParams(params))
                emit(result)
            }.catch {
                // Failures here, including a non-numeric code, are logged and shown as a toast.
                Logger.e("---->changePhone出错了@@@@@: $it")
                ToastUtils.showShort(it.message ?: it.toString())
            }.collect{
                Logger.e("=====修改手机号码请求成功>>>")
                handleChangePhone(it)
            }
        }
    }

    /**
     * 跳转登录页面并清空任务栈
     */
    private fun joinLogin() {
        val intent = Intent(requireActivity(), LoginActivity::class.java)
        // NEW_TASK together with CLEAR_TASK clears every activity in the existing task before
        // login starts. The following finish() also ends the current activity directly.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        requireActivity().startActivity(intent)
        requireActivity().finish()
    }
}
