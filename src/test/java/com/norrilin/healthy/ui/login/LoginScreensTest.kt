package com.norrilin.healthy.ui.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.norrilin.healthy.AppTest
import com.norrilin.healthy.R
import com.norrilin.healthy.ui.main.MainActivity
import com.tencent.mm.opensdk.channel.MMessageActV2
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf

/** What the login screens' tests share: SMS codes, WeChat's answer. */
abstract class LoginScreensTest : AppTest() {

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T = launch(type, intent).get()

    /** The login screen after its one-click attempt has failed over to the SMS and password pages. */
    fun startLogin(): LoginActivity = start(LoginActivity::class.java).also { settle(200) }

    /** The page the login screen shows. */
    fun LoginActivity.page(): Fragment =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_login)!!.childFragmentManager.primaryNavigationFragment!!

    /** The code the backend's SMS gateway sent to [phone] last. */
    fun smsCode(phone: String): String = backend.store.find("sms_codes") { it["phone"].asString == phone }!!["code"].asString

    /** Types the number and password on the password page (going there first) and logs in. */
    fun LoginActivity.logInByPassword(phone: String, password: String) {
        (page() as? LoginByCodeFragment)?.binding?.btnPassLogin?.performClick()
        settle(100)
        val binding = (page() as LoginByPasswordFragment).binding
        binding.edtMobile.setText(phone)
        binding.edtPassword.setText(password)
        binding.cbTerms.isChecked = true
        binding.btnLogin.performClick()
    }

    fun assertStartedMain(from: Activity) {
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, nextStarted(from)!!.component!!.className)
    }

    /**
     * WeChat's answer to the app's SendAuth.Req, as the WeChat SDK's own channel writes it
     * (MMessageActV2: content, SDK version, package and their checksum), with the token WeChat
     * marks its messages with; the intent starts the app's WXEntryActivity.
     */
    fun wechatAnswers(code: String, errCode: Int = BaseResp.ErrCode.ERR_OK): Intent {
        val resp = SendAuth.Resp()
        resp.code = code
        resp.state = "none"
        resp.errCode = errCode
        val args = MMessageActV2.Args()
        args.targetPkgName = context().packageName
        args.content = "weixin://sendresp?appid=YOUR_WECHAT_APP_ID"
        args.flags = MMessageActV2.Args.INVALID_FLAGS
        args.bundle = Bundle().also { resp.toBundle(it) }
        MMessageActV2.send(context(), args)
        return shadowOf(context()).nextStartedActivity.putExtra("wx_token_key", "com.tencent.mm.openapi.token")
    }
}
