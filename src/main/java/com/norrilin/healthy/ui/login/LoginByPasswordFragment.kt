/*
 * Password login screen. The account field is prefilled from the activity-shared LoginViewModel or
 * from the last saved login account, and the input is checked locally before any request. A login
 * flows from doLogin to handleLogin (which stores the token) to getUserInfo to handleUserInfo,
 * which stores the user and asks LoginActivity to enter the main screen. The terms checkbox gates
 * both password and WeChat login. Its text carries two clickable spans that open WebViewActivity
 * through browser.
 */
package com.norrilin.healthy.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.FragmentPassLoginBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.Login
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.User
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.webview.WebViewActivity
import com.norrilin.healthy.utils.EncryptorUtils
import com.norrilin.healthy.utils.ValidateUtil
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class LoginByPasswordFragment : BaseFragment<FragmentPassLoginBinding>(), View.OnClickListener {

    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity()).get(LoginViewModel::class.java)
    }

    private val userViewModel: UserViewModel by lazy {
        UserViewModel()
    }

    private val navController: NavController by lazy {
        findNavController()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // takeUnless discards a null or empty view-model account, so "" falls back to the saved
        // account; if both are null the field is left as it is.
        val account = loginViewModel.account.takeUnless { it.isNullOrEmpty() } ?: UserHelper.getLoginAccount()
        account?.let {
            // post queues the setText on the view's UI-thread queue instead of running it
            // immediately inside onViewCreated.
            binding.edtMobile.post { binding.edtMobile.setText(it) }
        }
        binding.btnCodeLogin.setOnClickListener(this)
        binding.btnForgetPass.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.ivWechat.setOnClickListener(this)

        initView()
    }

    /**
     * Any code other than 200 shows the server message and returns before navigation. A 200 with
     * null data skips storing the user but still reaches joinMain.
     */
    private fun handleUserInfo(it: ResponseResult<User>?) = it?.let {
        if (it.code != 200) {
            ToastUtils.showShort(it.message)
            return@let
        }
        it.data?.let { user ->
            UserHelper.setUser(user)
            MMKVHelper.setInt("current_viewing_user_id", user.id)
            MMKVHelper.setString(
                "current_viewing_username",
                user.nickname ?: ""
            )
        }
        if (activity is LoginActivity) {
            (activity as LoginActivity).joinMain()
        }
    }

    /**
     * Only a 200 response with non-null data saves the token and then requests the user by its
     * userId; a null response or null data ends the chain here.
     */
    private fun handleLogin(it: ResponseResult<Login>?) = it?.let {
        if (it.code != 200) {
            ToastUtils.showShort(it.message)
            return@let
        }
        it.data?.apply {
            UserHelper.setLoginToken(this)
            getUserInfo(userId)
        }
    }

    private fun getUserInfo(userId: Int) {
        // lifecycleScope cancels this request when the fragment's lifecycle is destroyed.
        lifecycleScope.launch {
            flow {
                emit(userViewModel.getUserInfo(userId))
            }.catch {
                Logger.e("---->getUserInfo出错了@@@@@: $it")
                ToastUtils.showShort(it.message ?: it.toString())
            }.collect {
                Logger.e("=====获取用户信息请求成功>>>")
                handleUserInfo(it)
            }
        }
    }

    private fun initView() {
        val termsText = getString(R.string.check_box_terms)
        val termsSpan = SpannableString(termsText)
        // 用户协议
        val userAgreement = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = getString(R.string.title_user_agreement)
                browser(title, "https://prod.app-host.example/h5/static/UserAgreement.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorUtils.getColor(R.color.txt_03488D)
                ds.isUnderlineText = false
            }

        }
        // 隐私政策
        val privacyPolicy = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val title = getString(R.string.title_privacy_policy)
                browser(title, "https://prod.app-host.example/h5/static/PrivacyPolicy.html")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = ColorUtils.getColor(R.color.txt_03488D)
                ds.isUnderlineText = false
            }
        }
        // Offsets are character indices into termsText with an exclusive end, so characters 8–13
        // and 15–20 become clickable. They must still fit if the string resource changes, or
        // setSpan throws IndexOutOfBoundsException.
        termsSpan.setSpan(userAgreement, 8, 14, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        termsSpan.setSpan(privacyPolicy, 15, 21, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        binding.cbTerms.text = termsSpan
        // Without LinkMovementMethod, taps on the checkbox text would not reach the ClickableSpan
        // onClick handlers.
        binding.cbTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_code_login -> {
                // Stored in the shared view model before navigating up, so the destination can
                // read the number already typed.
                loginViewModel.account = binding.edtMobile.text.toString()
                // 跳转验证码登录
                navController.navigateUp()
            }
            R.id.btn_forget_pass -> {
                // 跳转忘记密码
                if (activity is LoginActivity) {
                    (activity as LoginActivity).joinForgetPwd()
                }
            }
            R.id.btn_login -> {
                // The same terms check guards the WeChat branch below; neither login path starts
                // while the box is unchecked.
                if (!binding.cbTerms.isChecked) {
                    ToastUtils.showShort(R.string.must_agree_login_terms)
                    return
                }
                // 执行登陆
                doLogin()
            }
            R.id.iv_wechat -> {
                if (!binding.cbTerms.isChecked) {
                    ToastUtils.showShort(R.string.must_agree_login_terms)
                    return
                }
                // 微信登录
                if (activity is LoginActivity) {
                    (activity as LoginActivity).wechatLogin()
                }
            }
        }
    }

    private fun doLogin() {
        val phone = binding.edtMobile.text.toString()
        val password = binding.edtPassword.text.toString()
        // 验证参数
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.hint_input_mobile_number)
            return
        }

        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(R.string.input_validate_mobile_number)
            return
        }

        if (TextUtils.isEmpty(password)) {
            ToastUtils.showShort(R.string.hint_input_password)
            return
        }

        if (!ValidateUtil.isPassword(password)) {
            ToastUtils.showShort(R.string.input_validate_password)
            return
        }
        // 调用登录接口
        lifecycleScope.launch {
            flow {
                // The params are built inside the flow block, so an exception from encrypt or
                // formatParams lands in catch instead of escaping the coroutine. Only the
                // encrypted password is sent.
                val params = mutableMapOf<String, Any>().apply {
                    put("phone", phone)
                    put("password", EncryptorUtils.encrypt(password))
                }
                emit(loginViewModel.login(ParamHelper.formatParams(params)))
            }.catch {
                Logger.e("---->login出错了@@@@@: $it")
                ToastUtils.showShort(it.message ?: it.toString())
            }.collect {
                Logger.e("=====登录请求成功>>>")
                // 保存登录账户
                UserHelper.setLoginAccount(phone)
                handleLogin(it)
            }
        }
    }

    private fun browser(title: String, url: String) {
        val i = Intent(requireActivity(), WebViewActivity::class.java)
        val b: Bundle = Bundle().apply {
            putString("title", title)
            putString("url", url)
            // from is set to this class's simple name, "LoginByPasswordFragment".
            putString("from", javaClass.simpleName)
        }
        i.putExtras(b)
        startActivity(i)
    }

}
