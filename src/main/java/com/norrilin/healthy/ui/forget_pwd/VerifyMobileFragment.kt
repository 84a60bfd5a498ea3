/*
 * Collects a phone number, keeps the next button enabled only while the text passes a simple
 * mobile check, and on tap asks VerifyCodeViewModel to send a code for it. The request runs in a
 * coroutine bound to the fragment's lifecycle, and a thrown error is only logged. On a 200
 * response the number moves on in a bundle under "phone" to the code-checking destination.
 */
package com.norrilin.healthy.ui.forget_pwd

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentVerifyMobileBinding
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.VerifyCodeViewModel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 忘记密码验证，手机号验证fragment
 */
class VerifyMobileFragment : BaseFragment<FragmentVerifyMobileBinding>(), View.OnClickListener {

    private val navController by lazy { findNavController() }
    /**
     * Created lazily, so the first access happens inside the flow in sendCode.
     */
    private val verifyCodeViewModel by lazy { VerifyCodeViewModel() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnNext.setOnClickListener(this)
        binding.btnClear.setOnClickListener(this)
        binding.edtMobile.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // The next button follows the regex on every edit, so "12345" disables it while
                // the clear button stays visible because the text is non-empty.
                binding.btnNext.isEnabled = RegexUtils.isMobileSimple(s.toString())
                binding.btnClear.visibility = if (!TextUtils.isEmpty(s)) View.VISIBLE else View.GONE
            }

        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_next -> {
                sendCode()
            }
            R.id.btn_clear -> {
                // Clearing fires afterTextChanged, which disables next and hides this clear button
                // again.
                binding.edtMobile.text.clear()
            }
            else -> {}
        }
    }

    private fun sendCode() {
        val phone = binding.edtMobile.text.toString()
        // Re-checks at click time with separate messages, so an empty field and a malformed number
        // are reported differently.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.hint_input_new_mobile_number)
            return
        }

        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(R.string.input_validate_mobile_number)
            return
        }

        lifecycleScope.launch {
            // Building the request inside the flow lets catch handle failures from formatParams as
            // well as sendCode; after a caught error, collect receives nothing and no navigation
            // happens.
            flow {
                val params = mutableMapOf<String, Any>()
                params["phone"] = phone
                val values = ParamHelper.formatParams(params)
                emit(verifyCodeViewModel.sendCode(values))
            }.catch {
                Logger.e("---->sendCode出错了@@@@@: $it")
            }.collect {
                Logger.e("=====验证码发送请求成功>>>")
                // Only a sent code leads on to the code page; Api's interceptor has already shown
                // the server's reason for a refusal.
                if (it.code == 200) joinNext()
            }
        }
    }

    private fun joinNext() {

        // Reads the field again when navigating.
        val phone = binding.edtMobile.text.toString()
        val bundle = Bundle()
        bundle.putString("phone", phone)

        navController.navigate(R.id.action_navigation_verify_mobile_to_checkVerifyCodeFragment
            , bundle)
    }


}
