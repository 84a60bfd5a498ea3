/*
 * Verifies a code sent to the phone number passed in the fragment arguments and opens the password
 * reset screen once the server accepts it. Typing a complete code or tapping confirm runs
 * checkCode, and tapping resend runs sendCode. Each request runs as a flow in lifecycleScope and
 * its result goes to handleVerifyCode or handleSendCode. A successful send starts CountDownHelper,
 * whose ticks update the resend label and write the remaining time back to the view model.
 */
package com.norrilin.healthy.ui.forget_pwd

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentVerifyCodeBinding
import com.norrilin.healthy.helper.CountDownHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.VerifyCodeViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class VerifyCodeFragment : BaseFragment<FragmentVerifyCodeBinding>(), View.OnClickListener {
    /**
     * Set true in onResume and false in onPause; while false, countdown ticks change neither the
     * label nor the stored time.
     */
    private var isForeground: Boolean = false

    internal val verifyCodeViewModel: VerifyCodeViewModel by lazy { VerifyCodeViewModel() }
    /**
     * Created lazily, on first use in onViewCreated, from the view model's remaining time at that
     * moment.
     */
    private val countDownHelper by lazy { CountDownHelper(verifyCodeViewModel.verifyCodeMillisTime) }

    var phone: String? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(countDownHelper)

        phone = requireArguments().getString("phone")
        binding.tvMobileNum.text = phone

        binding.edtCode.setOnTextChangeListener { _, isOk ->
            binding.btnConfirm.isEnabled = isOk

            // Once the field reports valid input, the code is checked automatically, so tapping
            // confirm is not needed.
            if (isOk) checkCode()
        }
        binding.btnConfirm.setOnClickListener(this)
        binding.tvResend.setOnClickListener(this)

        countDownHelper.setCountDownManagerListener(object :
            CountDownHelper.CountDownManagerListener {
            override fun timing(second: Int) {
                // Ticks are ignored while the fragment is not in the foreground
                if (!isForeground) return

                if (second == 0) {
                    Logger.e("---->倒计时终于结束了")

                    // Restores a full 60,000 ms so the next send starts a full minute.
                    verifyCodeViewModel.verifyCodeMillisTime = 60_000L
                    binding.tvResend.isEnabled = true
                    binding.tvResend.text = getString(R.string.resend)

                    countDownHelper.done()
                } else {
                    // For example, second = 42 stores 42,000 ms and shows the resend text followed
                    // by "(42 s)".
                    verifyCodeViewModel.verifyCodeMillisTime = second * 1000L
                    binding.tvResend.text = getString(R.string.resend) + "($second s)"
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

    internal fun handleVerifyCode(it: BaseResult?) {
        closeLoading()
        // A null result does nothing beyond closing the loading indicator; only code 200 counts as
        // success, and any other code shows the server message.
        if (it != null) {
            if (it.code == 200) {
                joinNext()
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    internal fun handleSendCode(it: BaseResult?) {
        if (it != null) {
            if (it.code == 200) {
                // The resend link stays disabled until the countdown reaches zero and re-enables
                // it.
                verifyCodeViewModel.verifyCodeMillisTime = 60_000L
                binding.tvResend.isEnabled = false
                binding.tvResend.text = getString(R.string.resend) + "(60 s)"

                countDownHelper.start()
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    private fun joinNext() {
        val intent = Intent(requireActivity(), ResetPasswordActivity::class.java)
        intent.putExtra("phone", phone)
        requireActivity().startActivity(intent)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_confirm -> {
                checkCode()
            }

            R.id.tv_resend -> {
                sendCode()
            }
        }
    }

    private fun sendCode() {
        lifecycleScope.launch {
            flow {
                emit(verifyCodeViewModel.sendCode(ParamHelper.formatParams(mutableMapOf<String, Any?>().apply {
                    put("phone", phone)
                })))
            }.catch {
                // A failure is only logged, so the resend link and countdown stay as they were.
                Logger.e("---->sendCode出错了@@@@@: $it")
            }.collect {
                Logger.e("=====验证码发送请求成功>>>")
                handleSendCode(it)
            }
        }
    }

    private fun checkCode() {
        lifecycleScope.launch {
            flow {
                // The loading indicator is shown when collection starts; catch closes it on
                // failure and handleVerifyCode closes it on a result.
                showLoading()
                emit(verifyCodeViewModel.checkCode(ParamHelper.formatParams(mutableMapOf<String, Any?>().apply {
                    put("phone", phone)
                    // The code is read from the field at the moment the request is built.
                    put("code", binding.edtCode.text.toString())
                })))
            }.catch {
                Logger.e("---->checkCode出错了@@@@@: $it")

                closeLoading()
            }.collect {
                Logger.e("=====校验验证码请求成功>>>")

                handleVerifyCode(it)
            }
        }
    }
}
