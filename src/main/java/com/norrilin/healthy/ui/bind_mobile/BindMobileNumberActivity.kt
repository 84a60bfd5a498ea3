/*
 * Lets a user who arrives with a WeChat auth code link a mobile number, then signs them in and
 * opens MainActivity. Tapping the code button requests an SMS code and starts a countdown on that
 * button, and confirming sends the phone, the numeric code and wechatCode. On success it stores
 * the login token, loads the profile and clears the task into MainActivity. Each request runs in a
 * lifecycleScope coroutine as a one-value flow: catch logs the failure, and collect passes the
 * result to a matching handle method. The countdown's remaining time lives in
 * userViewModel.verifyCodeMillisTime, and ticks update the screen only while isForeground is true.
 */
package com.norrilin.healthy.ui.bind_mobile

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.ToastUtils
import com.orhanobut.logger.Logger
import com.norrilin.healthy.R
import com.norrilin.healthy.databinding.ActivityBindMobileNumberBinding
import com.norrilin.healthy.helper.CountDownHelper
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.BaseResult
import com.norrilin.healthy.model.Login
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.User
import com.norrilin.healthy.ui.base.BaseActivity
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.base.VerifyCodeViewModel
import com.norrilin.healthy.ui.login.LoginViewModel
import com.norrilin.healthy.ui.main.MainActivity
import com.norrilin.healthy.widget.dialog.CommonDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * 描述：绑定手机号
 */
class BindMobileNumberActivity : BaseActivity<ActivityBindMobileNumberBinding>(), View.OnClickListener {

    /**
     * These are built with plain constructors on first access, not obtained from a ViewModel
     * provider.
     */
    internal val verifyCodeViewModel: VerifyCodeViewModel by lazy { VerifyCodeViewModel() }
    internal val loginViewModel: LoginViewModel by lazy { LoginViewModel() }
    internal val userViewModel: UserViewModel by lazy { UserViewModel() }
    var wechatCode: String? = null

    /**
     * The duration passed in is the value verifyCodeMillisTime holds when countDownHelper is first
     * touched, which is the addObserver call in onCreate.
     */
    private val countDownHelper: CountDownHelper by lazy { CountDownHelper(userViewModel.verifyCodeMillisTime) }
    /**
     * Set in onResume and cleared in onPause. Ticks that arrive while it is false change neither
     * the button nor the stored time.
     */
    private var isForeground: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registering the helper as a lifecycle observer lets it receive this activity's lifecycle
        // events before start() is ever called.
        lifecycle.addObserver(countDownHelper)

        binding.toolbar.setNavigationOnClickListener { finish() }

        // The extra may be absent. A null wechatCode is then sent as-is in the bind request
        // parameters.
        wechatCode = intent.getStringExtra("wechatCode")
        // The auth code itself is not logged, only whether it arrived
        Logger.e("----->wechatCode = ${if (wechatCode == null) "null" else "***"}")

        binding.btnConfirm.setOnClickListener(this)
        binding.tvGetCode.setOnClickListener(this)

        countDownHelper.setCountDownManagerListener(object : CountDownHelper.CountDownManagerListener {
            override fun timing(second: Int) {
                if (isForeground) {
                    // A zero tick resets the stored time to a full 60 s, re-enables the button and
                    // restores its label. Any other tick stores the remaining time, so a tick of
                    // 42 stores 42000 ms and shows "42 秒".
                    if (second == 0) {
                        Logger.e("---->倒计时终于结束了")
                        userViewModel.verifyCodeMillisTime = 60 * 1000L
                        binding.tvGetCode.isEnabled = true
                        binding.tvGetCode.text = getString(R.string.get_verify_code)
                        countDownHelper.done()
                    } else {
                        userViewModel.verifyCodeMillisTime = second * 1000L
                        binding.tvGetCode.text = "$second" + " 秒"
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

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.btn_confirm -> {
                bindPhone()
            }
            R.id.tv_get_code -> {
                getVerifyCode()
            }
        }
    }

    /**
     * Checks emptiness before format, so an empty field shows the input prompt rather than the
     * invalid-number message.
     */
    private fun getVerifyCode() {
        val mobile = binding.edtMobile.text.toString()

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(R.string.hint_input_mobile_number)
            return
        }

        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastUtils.showShort(R.string.input_validate_mobile_number)
            return
        }

        // A failed sendCode is only logged. No toast is shown, and the button stays enabled.
        lifecycleScope.launch {
            flow {
                val params = mutableMapOf<String, Any>()
                params["phone"] = mobile
                emit(verifyCodeViewModel.sendCode(ParamHelper.formatParams(params)))
            }.catch { e ->
                Logger.e("---->sendCode出错了@@@@@: $e")
            }.collect {
                Logger.e("=====验证码发送请求成功>>>")
                handleSendCode(it)
            }
        }
    }

    /**
     * Validates in order: mobile present, mobile format, then code present. The first failing
     * check shows its toast and returns.
     */
    private fun bindPhone() {
        val mobile = binding.edtMobile.text.toString()
        val code = binding.edtCode.text.toString()

        if (TextUtils.isEmpty(mobile)) {
            ToastUtils.showShort(R.string.hint_input_mobile_number)
            return
        }

        if (!RegexUtils.isMobileSimple(mobile)) {
            ToastUtils.showShort(R.string.input_validate_mobile_number)
            return
        }

        if (TextUtils.isEmpty(code)) {
            ToastUtils.showShort(R.string.hint_input_verify_code)
            return
        }

        lifecycleScope.launch {
            flow {
                val params = mutableMapOf<String, Any?>()
                params["phone"] = mobile
                // Non-numeric input makes toInt() throw inside the flow builder, so catch
                // reports it and no request is sent; leading zeros are dropped, so "0123" is sent as
                // 123.
                params["code"] = code.toInt()
                params["wechatCode"] = wechatCode
                emit(loginViewModel.bindPhone(ParamHelper.formatParams(params)))
            }.catch { e ->
                Logger.e("---->bindPhone出错了@@@@@: $e")
                // A non-numeric code surfaces here as NumberFormatException and is reported as the
                // enter-code prompt. Other errors show their message, or toString when the message
                // is null.
                if (e is NumberFormatException) {
                    ToastUtils.showShort(R.string.hint_input_verify_code)
                } else {
                    ToastUtils.showShort(e.message ?: e.toString())
                }
            }.collect {
                Logger.e("=====绑定手机号码请求成功>>>")
                handleBindPhone(it)
            }
        }
    }

    /**
     * If the profile request throws, it still proceeds. It stores a User built only from the id,
     * records an empty viewing username and enters MainActivity.
     */
    internal fun getUserInfo(userId: Int) {
        lifecycleScope.launch {
            flow {
                emit(userViewModel.getUserInfo(userId))
            }.catch { e ->
                Logger.e("---->getUserInfo出错了@@@@@: $e")
                val user = User(userId)
                UserHelper.setUser(user)
                MMKVHelper.setInt("current_viewing_user_id", userId)
                MMKVHelper.setString("current_viewing_username", "")
                joinMain()
            }.collect {
                Logger.e("=====获取用户信息成功>>>")
                handleUserInfo(it)
            }
        }
    }

    internal fun joinMain() {
        val intent = Intent(this@BindMobileNumberActivity, MainActivity::class.java)
        // CLEAR_TASK together with NEW_TASK empties the back stack, so Back from MainActivity
        // cannot return to this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(intent)
        finish()
    }

    internal fun handleSendCode(codeResult: BaseResult?) {
        codeResult?.let {
            // Code 200 disables the button and starts a 60 s countdown. Any other code toasts the
            // server message, and a null result does nothing.
            if (it.code == 200) {
                userViewModel.verifyCodeMillisTime = 60 * 1000L
                binding.tvGetCode.isEnabled = false
                binding.tvGetCode.text = "60 秒"
                countDownHelper.start()
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    internal fun handleBindPhone(loginResult: ResponseResult<Login>?) {
        loginResult?.let {
            if (it.code == 200) {
                // The dialog cannot be cancelled or dismissed by an outside touch, so OK is the
                // only way forward.
                val dialog = CommonDialog.buildDialog(this@BindMobileNumberActivity)
                dialog.show()
                dialog.setContent(getString(R.string.bind_mobile_number_success))
                dialog.setDialogTitle(getString(R.string.success))
                dialog.setCancelEnabled(false)
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setClickListener(object : CommonDialog.OnClickListener {
                    override fun onOkClick() {
                        // If the result carries no data, pressing OK stores nothing and navigation
                        // does not happen.
                        it.data?.let { login ->
                            UserHelper.setLoginToken(login)
                            getUserInfo(login.userId)
                        }
                    }
                })
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    internal fun handleUserInfo(userResult: ResponseResult<User>?) {
        userResult?.let {
            // A 200 response with null data still enters MainActivity, but skips storing the user.
            if (it.code == 200) {
                it.data?.let { user ->
                    UserHelper.setUser(user)
                    MMKVHelper.setInt("current_viewing_user_id", user.id)
                    MMKVHelper.setString("current_viewing_username", user.nickname ?: "")
                }
                joinMain()
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }
}
