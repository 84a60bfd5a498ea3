/*
 * Runs the login screen, which supports one-key phone-number login through the gateway auth SDK
 * and WeChat login driven by bus events. Both paths end in the same place: the server returns a
 * login result, the token is saved, user info is fetched, and the app opens MainActivity. onCreate
 * must call sdkInit before oneKeyLogin, because sdkInit builds the token listener that oneKeyLogin
 * passes to the SDK. The wechatCode field links the WeChat callback to the later bind-phone
 * navigation.
 */
package com.norrilin.healthy.ui.login

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.ToastUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import com.mobile.auth.gatewayauth.model.TokenRet
import com.orhanobut.logger.Logger
import com.norrilin.healthy.MyApp
import com.norrilin.healthy.config.OneKeyLoginFullPortConfig
import com.norrilin.healthy.databinding.ActivityLoginBinding
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.ParamHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.Login
import com.norrilin.healthy.model.ResponseResult
import com.norrilin.healthy.model.User
import com.norrilin.healthy.ui.base.BaseActivity
import com.norrilin.healthy.ui.base.UserViewModel
import com.norrilin.healthy.ui.bind_mobile.BindMobileNumberActivity
import com.norrilin.healthy.ui.forget_pwd.ForgetPasswordActivity
import com.norrilin.healthy.ui.main.MainActivity
import com.tencent.mm.opensdk.modelmsg.SendAuth
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    /**
     * loginViewModel comes from ViewModelProvider and survives configuration changes.
     * userViewModel is built directly on first access, so each activity instance gets a new one.
     */
    internal val loginViewModel by lazy { ViewModelProvider(this).get(LoginViewModel::class.java) }
    internal val userViewModel by lazy { UserViewModel() }

    private var mPhoneNumberAuthHelper: PhoneNumberAuthHelper? = null
    private var mTokenResultListener: TokenResultListener? = null
    private var fullPortConfig: OneKeyLoginFullPortConfig? = null
    /**
     * Stays null until a WeChat code event arrives. Until then, joinBindPhoneNumber does nothing.
     */
    private var wechatCode:String ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before oneKeyLogin, which reads mTokenResultListener; called the other way
        // round, the helper would get a null listener.
        sdkInit("YOUR_AUTH_SDK_SECRET")
        oneKeyLogin()

        //微信登录回调
        LiveEventBus.get<String>("wechat_auth_login_code").observe(this) { code ->
            Logger.e("---->微信登录回调")
            // Kept so that a later "mobile_number_not_bing" event can forward this same code to
            // the bind screen.
            wechatCode = code

            lifecycleScope.launch {
                // catch only logs, so on failure collect never runs and the user sees no toast.
                flow {
                    emit(loginViewModel.wechatLogin(ParamHelper.formatParams(mutableMapOf<String, Any>(
                        "code" to code
                    ))))
                }.catch { e: Throwable ->
                    Logger.e("---->wechatLogin出错了@@@@@: ${e}")
                }.collect { result ->
                    Logger.e("=====微信登录成功>>>")
                    handleWechatLogin(result)
                }
            }

        }
        //未绑定手机号码回调
        LiveEventBus.get<Any>("mobile_number_not_bing").observe(this) {
            Logger.e("---->未绑定手机号码回调：${it}")
            joinBindPhoneNumber()
        }

        // Prefills the account field when a previous login account was saved.
        UserHelper.getLoginAccount()?.let { loginViewModel.account = it }
    }

    /**
     * A null result is ignored. Code 200 with data saves the token and fetches the user, code 200
     * with null data does nothing, and any other code shows the server message.
     */
    internal fun handleWechatLogin(it: ResponseResult<Login>?) {
        it?.let {
            if (it.code == 200) {
                it.data?.let {
                    // 存储登录凭证
                    UserHelper.setLoginToken(it)

                    getUserInfo(it.userId)
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }
    /**
     * Same branching as handleWechatLogin, applied to the result of the one-click token exchange.
     */
    internal fun handleOneClickLogin(it: ResponseResult<Login>?) {
        it?.let {
            if (it.code == 200) {
                it.data?.let {
                    // 存储登录凭证
                    UserHelper.setLoginToken(it)

                    getUserInfo(it.userId)
                }
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    private fun getUserInfo(userId: Int) {
        // Runs in lifecycleScope, so the request is cancelled if the activity is destroyed first.
        lifecycleScope.launch {
            flow {
                emit(userViewModel.getUserInfo(userId))
            }.catch { e: Throwable ->
                Logger.e("---->getUserInfo出错了@@@@@: ${e}")
            }.collect { result ->
                Logger.e("=====获取用户信息成功>>>")
                handleUserInfo(result)
            }
        }
    }

    /**
     * On code 200, joinMain runs whether or not data is present. The user and viewing keys are
     * stored only when data is non-null.
     */
    internal fun handleUserInfo(it: ResponseResult<User>?) {
        it?.let {
            if (it.code == 200) {
                it.data?.let {
                    UserHelper.setUser(it)
                    MMKVHelper.setInt("current_viewing_user_id", it.id)
                    // A null nickname is stored as an empty string.
                    MMKVHelper.setString("current_viewing_username", it.nickname ?: "")
                }
                joinMain()
            } else {
                ToastUtils.showShort(it.message)
            }
        }
    }

    private fun sdkInit(secretInfo: String) {
        mTokenResultListener = object : TokenResultListener {
            // Every success callback first clears both loading indicators. Only code 600000
            // carries a token to exchange; 600001 is only logged. A parse exception is printed and
            // then swallowed.
            override fun onTokenSuccess(s: String) {
                Logger.e("--->获取token成功")
                closeLoading()
                mPhoneNumberAuthHelper?.hideLoginLoading()
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    if ("600001".equals(tokenRet.code)) {
                        Logger.e("唤起授权页成功：$s")
                    }
                    if ("600000".equals(tokenRet.code)) {
                        Logger.e("获取token成功")
                        getResultWithToken(tokenRet.token)
                        //设置监听者为null
                        mPhoneNumberAuthHelper?.setAuthListener(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

            // Code 700000 finishes the activity, while other codes only log. In every case, even
            // when parsing throws, the auth page is closed and the listener is removed.
            override fun onTokenFailed(s: String) {
                Logger.e("获取token失败：$s")
                closeLoading()
                mPhoneNumberAuthHelper?.hideLoginLoading()
                try {
                    val tokenRet = TokenRet.fromJson(s)
                    if ("700000".equals(tokenRet?.code)) {
                        finish()
                    } else {
                        Logger.e("一键登录失败切换到其他登录方式")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                mPhoneNumberAuthHelper?.quitLoginPage()
                //设置监听者为null
                mPhoneNumberAuthHelper?.setAuthListener(null)
            }

        }

        // Binds the listener to the helper. setAuthSDKInfo below then hands the SDK the secret
        // string passed in.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(this, mTokenResultListener)

        mPhoneNumberAuthHelper?.reporter?.setLoggerEnable(true)


        mPhoneNumberAuthHelper?.setAuthSDKInfo(secretInfo)
    }

    private fun oneKeyLogin() {
        // Obtains the helper again, this time with the application context and the listener built
        // in sdkInit.
        mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(applicationContext, mTokenResultListener)
        mPhoneNumberAuthHelper?.checkEnvAvailable()
        // The non-null assertion relies on getInstance having returned a helper here.
        fullPortConfig = OneKeyLoginFullPortConfig(this, mPhoneNumberAuthHelper!!)
        fullPortConfig?.configAuthPage()

        mPhoneNumberAuthHelper?.userControlAuthPageCancel()
        mPhoneNumberAuthHelper?.setAuthPageUseDayLight(true)
        //配置全屏字段
        mPhoneNumberAuthHelper?.keepAuthPageLandscapeFullSreen(true)
        mPhoneNumberAuthHelper?.expandAuthPageCheckedScope(true)
        // Requests the token with a 5000 timeout. The loading shown next is cleared in both
        // onTokenSuccess and onTokenFailed.
        mPhoneNumberAuthHelper?.getLoginToken(this, 5000)
        showLoading()
    }

    /**
     * Exchanges the SDK token for a login result and passes it to handleOneClickLogin. Errors are
     * only logged.
     */
    private fun getResultWithToken(token: String) {
        lifecycleScope.launch {
            flow {
                emit(
                    loginViewModel.oneClickLogin(ParamHelper.formatParams(mutableMapOf<String, Any>(
                        "accessToken" to token
                    )))
                )
            }.catch { e ->
                Logger.e("---->oneClickLogin出错了@@@@@: ${e}")
            }.collect { result ->
                Logger.e("=====一键登录成功>>>")
                handleOneClickLogin(result)
            }
        }
    }

    fun joinMain() {
        startActivity(Intent(this, MainActivity::class.java))
        // Finishing means Back from MainActivity does not return to the login screen.
        finish()
    }

    fun wechatLogin() {
        Logger.e("---->微信登录开始")
        val req = SendAuth.Req()
        req.scope = "snsapi_userinfo"
        req.state = "none"
        // If MyApp.wxApi is null, the safe call sends nothing and no error is raised.
        MyApp.wxApi?.sendReq(req)
    }

    fun joinForgetPwd() {
        startActivity(Intent(this, ForgetPasswordActivity::class.java))
    }
    /**
     * Opens the bind screen only when a WeChat code has been stored, and passes that code as the
     * "wechatCode" extra.
     */
    private fun joinBindPhoneNumber(){
        wechatCode?.let {
            startActivity(Intent(this, BindMobileNumberActivity::class.java).apply {
                putExtra("wechatCode", it)
            })
        }

    }
}
