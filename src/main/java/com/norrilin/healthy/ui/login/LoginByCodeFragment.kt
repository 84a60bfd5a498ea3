/*
 * Drives sign-in with a phone number and an SMS code. It checks the number, asks the server to
 * send a code, and counts down on the send button. It then logs in, fetches the user profile and
 * hands control to the hosting LoginActivity. Each network call runs as a single-value flow in
 * lifecycleScope, where failures are only logged; results pass through handleSendCode, or
 * handleLogin then getUserInfo and handleUserInfo. The typed account and remaining countdown live
 * in the activity-scoped LoginViewModel, and countdown ticks touch the UI only while the fragment
 * is resumed.
 */
package com.norrilin.healthy.ui.login

import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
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
import com.norrilin.healthy.databinding.FragmentCodeLoginBinding
import com.norrilin.healthy.helper.CountDownHelper
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.Login
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.User
import com.norrilin.healthy.ui.base.BaseFragment
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.base.VerifyCodeViewModel
import com.norrilin.healthy.ui.webview.WebViewActivity
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class LoginByCodeFragment : BaseFragment<FragmentCodeLoginBinding>(), View.OnClickListener {
    /**
     * Constructed directly rather than through ViewModelProvider, so each fragment instance gets
     * its own instance.
     */
    private val verifyCodeViewModel: VerifyCodeViewModel by lazy {
        VerifyCodeViewModel()
    }
    /**
     * Obtained from the activity's ViewModelProvider, so account and verifyCodeMillisTime are
     * shared with other fragments of the same activity, including the password-login screen
     * reached from onClick.
     */
    private val loginViewModel: LoginViewModel by lazy {
        ViewModelProvider(requireActivity())[LoginViewModel::class.java]
    }
    private val userViewModel: UserViewModel by lazy {
        UserViewModel()
    }
    private val navController: NavController by lazy {
        findNavController()
    }
    /**
     * Receives the remaining milliseconds kept in loginViewModel when first accessed, which
     * happens in onViewCreated once the activity is attached.
     */
    private val countDownHelper: CountDownHelper by lazy {
        CountDownHelper(loginViewModel.verifyCodeMillisTime)
    }
    /**
     * Set in onResume and cleared in onPause; the tick listener drops ticks while it is false, so
     * nothing updates the button or stores the remaining time while paused.
     */
    private var isForeground = false

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        lifecycle.addObserver(countDownHelper)

        // Prefers the number already held in the shared view model and falls back to the saved
        // login account when that is null or empty.
        val account = loginViewModel.account.let {
            if (it.isNullOrEmpty()) UserHelper.getLoginAccount() else it
        }
        account?.let {
            // The text is set through post, so it runs after onViewCreated has returned.
            binding.edtMobile.post {
                binding.edtMobile.setText(it)
            }
        }

        binding.tvGetCode.setOnClickListener(this)
        binding.btnPassLogin.setOnClickListener(this)
        binding.btnForgetPass.setOnClickListener(this)
        binding.btnLogin.setOnClickListener(this)
        binding.ivWechat.setOnClickListener(this)

        countDownHelper.setCountDownManagerListener(object: CountDownHelper.CountDownManagerListener {
            override fun timing(second: Int) {
                if (isForeground) {
                    if (second == 0) {
                        // 倒计时完毕
                        Logger.e("---->倒计时终于结束了")
                        // Resets the stored time to the full 60 s, so the next send starts a fresh
                        // countdown.
                        loginViewModel.verifyCodeMillisTime = 60000L
                        binding.tvGetCode.isEnabled = true
                        binding.tvGetCode.text = getString(R.string.get_verify_code)
                        countDownHelper.done()
                    } else {
                        // 上一次时间
                        loginViewModel.verifyCodeMillisTime = second * 1000L
                        binding.tvGetCode.text = (second.toString() + " 秒")
                    }
                }
            }
        })

        initView()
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
     * On code 200 it stores the user and copies its id and nickname into MMKV, with a null
     * nickname stored as an empty string. It then calls joinMain if the host is LoginActivity,
     * even when data is null. Other codes toast the server message; a null response does nothing.
     */
    private fun handleUserInfo(res: ResponseResult<User>?) {
        res?.let {
            if (it.code == 200) {
                val user = it.data
                user?.let {
                    UserHelper.setUser(user)
                    MMKVHelper.setInt("current_viewing_user_id", it.id)
                    MMKVHelper.setString("current_viewing_username", it.nickname ?: "")
                }
                val parent = activity
                if (parent is LoginActivity) {
                    parent.joinMain()
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * On code 200 it saves the token and requests the profile with the login's userId, but only
     * when data is non-null. Otherwise it toasts the server message.
     */
    private fun handleLogin(res: ResponseResult<Login>?) {
        res?.let {
            if (it.code == 200) {
                val login = it.data
                login?.let {
                    UserHelper.setLoginToken(login)
                    getUserInfo(it.userId)
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * Any exception from the request is caught and logged, so handleUserInfo is not called and the
     * user stays on this screen.
     */
    private fun getUserInfo(userId: Int) {
        lifecycleScope.launch {
            flow {
                emit(
                    userViewModel.getUserInfo(userId)
                )
            }.catch {
                Logger.e("---->getUserInfo出错了@@@@@: $it")
            }.collect {
                Logger.e("=====获取用户信息请求成功>>>")
                handleUserInfo(it)
            }
        }
    }

    /**
     * Disables the send button and starts the countdown; only the tick reaching 0 re-enables it,
     * which blocks repeated sends.
     */
    private fun handleSendCode(res: BaseResult?) {
        res?.let {
            if (it.code == 200) {
                loginViewModel.verifyCodeMillisTime = 60000L
                binding.tvGetCode.isEnabled = false
                binding.tvGetCode.text = "60 秒"
                countDownHelper.start()
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    /**
     * The two spans cover fixed character offsets of check_box_terms: 8 to 13 and 15 to 20, since
     * ends are exclusive. Changing that string's wording means updating these offsets.
     */
    private fun initView() {
        val strTerms: String = getString(R.string.check_box_terms)
        val spannableString = SpannableString(strTerms)
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val title = getString(R.string.title_user_agreement)
                    val url = "https://prod.service.example/h5/static/UserAgreement.html"
                    browser(title, url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ColorUtils.getColor(R.color.txt_03488D)
                    ds.isUnderlineText = false
                }
            },
            8, 14, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    val title = getString(R.string.title_privacy_policy)
                    val url = "https://prod.service.example/h5/static/PrivacyPolicy.html"
                    browser(title, url)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = ColorUtils.getColor(R.color.txt_03488D)
                    ds.isUnderlineText = false
                }
            },
            15, 21, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        binding.cbTerms.text = spannableString
        // Without LinkMovementMethod the ClickableSpans would not receive taps.
        binding.cbTerms.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_get_code -> {
                getVerifyCode()
            }
            R.id.btn_pass_login -> {
                // Saves the typed number in the shared view model, the same field onViewCreated
                // reads back when this screen is shown again.
                loginViewModel.account = binding.edtMobile.text.toString()
                navController.navigate(R.id.action_navigation_code_login_to_navigation_pass_login)
            }
            R.id.btn_forget_pass -> {
                val parent = activity
                if (parent is LoginActivity) {
                    parent.joinForgetPwd()
                }
            }
            // Both the code login and the WeChat login require the terms checkbox to be ticked
            // first.
            R.id.btn_login -> {
                val agree = binding.cbTerms.isChecked
                if (agree) {
                    doLogin()
                } else {
                    ToastUtils.showShort(R.string.must_agree_login_terms)
                }
            }
            R.id.iv_wechat -> {
                val agree = binding.cbTerms.isChecked
                if (agree) {
                    val parent = activity
                    if (parent is LoginActivity) {
                        parent.wechatLogin()
                    }
                } else {
                    ToastUtils.showShort(R.string.must_agree_login_terms)
                }
            }
        }
    }

    /**
     * Checks in order: empty number, number failing isMobileSimple, then empty code. The first
     * failure toasts and stops.
     */
    private fun doLogin() {
        val phone = binding.edtMobile.text.toString()
        val code = binding.edtCode.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.hint_input_mobile_number)
            return
        } else if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(R.string.input_validate_mobile_number)
            return
        }
        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(R.string.hint_input_verify_code)
            return
        }
        // code.toInt() runs inside the flow builder, so a code like "12a4" throws
        // NumberFormatException there; catch then only logs it and nothing else happens.
        lifecycleScope.launch {
            flow {
                emit(
                    loginViewModel.login(
                        ParamHelper.formatParams(
                            mutableMapOf<String, Any>(
                                "phone" to phone,
                                "code" to code.toInt()
                            )
                        )
                    )
                )
            }.catch {
                Logger.e("---->login出错了@@@@@: $it")
            }.collect {
                Logger.e("=====登录请求成功>>>")
                // The account is saved whenever a response arrives, even if its code is not 200.
                UserHelper.setLoginAccount(phone)
                handleLogin(it)
            }
        }
    }

    /**
     * Uses the same number checks as doLogin but needs no code; while the countdown runs, the
     * disabled button stops this from being called again.
     */
    private fun getVerifyCode() {
        val phone = binding.edtMobile.text.toString()
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.showShort(R.string.hint_input_mobile_number)
            return
        } else if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils.showShort(R.string.input_validate_mobile_number)
            return
        }
        lifecycleScope.launch {
            flow {
                emit(
                    verifyCodeViewModel.sendCode(
                        ParamHelper.formatParams(mutableMapOf<String, Any>("phone" to phone))
                    )
                )
            }.catch {
                Logger.e("---->sendCode出错了@@@@@: $it")
            }.collect {
                Logger.e("=====验证码发送请求成功>>>")
                handleSendCode(it)
            }
        }
    }

    /**
     * Passes the title, the URL and this fragment's simple class name as extras to
     * WebViewActivity.
     */
    private fun browser(title: String, url: String) {
        val intent = Intent(requireActivity(), WebViewActivity::class.java)
        val bundle = Bundle().apply {
            this.putString("title", title)
            this.putString("url", url)
            this.putString("from", this@LoginByCodeFragment.javaClass.simpleName)
        }
        intent.putExtras(bundle)
        startActivity(intent)
    }
}
