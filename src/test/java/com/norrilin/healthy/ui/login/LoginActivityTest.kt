/*
 * Tests the login screen's flows against a fake backend: one-click login falling back to the SMS
 * page, the code countdown, SMS and password login, input checks, WeChat sign-in and the terms
 * links. Most tests enter through startLogin, act on whichever page fragment the navigation host
 * shows, and then check the started activity, the toasts, and what UserHelper and MMKV hold.
 * WeChat answers arrive by starting WXEntryActivity with an intent built as the SDK's own channel
 * writes it. The countdown is driven by idling Robolectric's main looper for set durations.
 */
package com.norrilin.healthy.ui.login

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import cn.jpush.android.api.JPushInterface
import com.norrilin.healthy.R
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.ui.bind_mobile.BindMobileNumberActivity
import com.norrilin.healthy.ui.main.MainActivity
import com.norrilin.healthy.ui.webview.WebViewActivity
import com.norrilin.healthy.widget.dialog.LoadingDialog
import com.norrilin.healthy.wxapi.WXEntryActivity
import com.tencent.mm.opensdk.modelbase.BaseResp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class LoginActivityTest : LoginScreensTest() {

    @Test
    fun oneClickLoginFailsOverToTheSmsPage() {
        // Uses start rather than startLogin, so the state right after launch is checked without
        // the extra settle.
        val login = start(LoginActivity::class.java)
        // The loading shown while waiting for the carrier's answer is closed again.
        assertTrue(latestDialog() is LoadingDialog)
        assertFalse(latestDialog()!!.isShowing)
        assertFalse(login.isFinishing)
        assertTrue(login.page() is LoginByCodeFragment)
        assertNull(nextStarted(login))
    }

    @Test
    fun getCodeCountsDownSixtySeconds() {
        val login = startLogin()
        val binding = (login.page() as LoginByCodeFragment).binding
        binding.edtMobile.setText("13800000001")
        binding.tvGetCode.performClick()
        waitUntil { !binding.tvGetCode.isEnabled }
        // Idling advances Robolectric's clock: after 15 of the 60 seconds the label reads 45 秒,
        // and after the remaining 45 the button is enabled again with its normal label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(15))
        assertEquals("45 秒", binding.tvGetCode.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45))
        assertTrue(binding.tvGetCode.isEnabled)
        assertEquals(login.getString(R.string.get_verify_code), binding.tvGetCode.text.toString())
    }

    @Test
    fun smsCodeLoginSignsUpANewNumberAndOpensMain() {
        val login = startLogin()
        val binding = (login.page() as LoginByCodeFragment).binding
        binding.edtMobile.setText("13900000009")
        binding.tvGetCode.performClick()
        waitUntil { !binding.tvGetCode.isEnabled }
        // The code is read from the backend's sms_codes store, so the test uses whatever code the
        // fake gateway generated.
        binding.edtCode.setText(smsCode("13900000009"))
        binding.cbTerms.isChecked = true
        binding.btnLogin.performClick()
        assertStartedMain(login)
        // This number had no user before, so the code login created one; the checks then tie the
        // logged-in user, the viewed id and name in MMKV, and the saved token to that new row.
        val user = backend.store.find("users") { it["phone"].asString == "13900000009" }!!
        assertEquals(user["id"].asInt, UserHelper.getUser()!!.id)
        assertEquals(user["id"].asInt, MMKVHelper.getInt("current_viewing_user_id"))
        assertEquals(user["nickname"].asString, MMKVHelper.getString("current_viewing_username"))
        assertEquals(user["id"].asInt, backend.store.find("tokens") { it["token"].asString == UserHelper.getLoginToken()!!.token }!!["userId"].asInt)
        assertEquals("13900000009", UserHelper.getLoginAccount())
    }

    @Test
    fun aLoginRegistersTheDeviceForPush() {
        // JPush is initialised before login so that a registration id exists to be sent.
        JPushInterface.init(context())
        val login = startLogin()
        login.logInByPassword("13800000001", "abc12345")
        assertStartedMain(login)
        // The registration is checked only after MainActivity is launched here, because
        // Robolectric records started intents without running them.
        launch(MainActivity::class.java)
        waitUntil { backend.store.find("push_registrations") { it["userId"].asInt == 1 } != null }
        assertEquals(JPushInterface.getRegistrationID(context()),
            backend.store.find("push_registrations") { it["userId"].asInt == 1 }!!["registrationId"].asString)
    }

    @Test
    fun aWrongSmsCodeShowsTheBackendsMessage() {
        val login = startLogin()
        val binding = (login.page() as LoginByCodeFragment).binding
        binding.edtMobile.setText("13800000001")
        binding.tvGetCode.performClick()
        waitUntil { !binding.tvGetCode.isEnabled }
        // Picks a code that always differs from the one sent: 222222 if the sent code is 111111,
        // otherwise 111111.
        binding.edtCode.setText(if (smsCode("13800000001") == "111111") "222222" else "111111")
        binding.cbTerms.isChecked = true
        binding.btnLogin.performClick()
        waitUntil { latestToast() == "验证码错误" }
        // settle gives any late navigation time to happen before asserting that nothing started
        // and no one is logged in.
        settle(300)
        assertNull(nextStarted(login))
        assertFalse(UserHelper.isLogin())
    }

    @Test
    fun passwordLoginKeepsTheNumberAndRefusesAWrongPassword() {
        val login = startLogin()
        (login.page() as LoginByCodeFragment).binding.edtMobile.setText("13800000001")
        (login.page() as LoginByCodeFragment).binding.btnPassLogin.performClick()
        settle(100)
        val binding = (login.page() as LoginByPasswordFragment).binding
        assertEquals("13800000001", binding.edtMobile.text.toString())
        binding.edtPassword.setText("abc99999")
        binding.cbTerms.isChecked = true
        binding.btnLogin.performClick()
        // The wrong password toasts literal text and starts nothing; the same page then logs in
        // with the right password.
        waitUntil { latestToast() == "手机号或密码错误" }
        assertNull(nextStarted(login))
        binding.edtPassword.setText("abc12345")
        binding.btnLogin.performClick()
        assertStartedMain(login)
        assertEquals("张伟", UserHelper.getUser()!!.nickname)
        // Password login also sets the viewed account to the logged-in one, id 1.
        assertEquals(1, MMKVHelper.getInt("current_viewing_user_id"))
        // Back on the code page, the number typed on the password page is kept.
        binding.edtMobile.setText("13800000005")
        binding.btnCodeLogin.performClick()
        settle(100)
        assertEquals("13800000005", (login.page() as LoginByCodeFragment).binding.edtMobile.text.toString())
    }

    @Test
    fun inputChecks() {
        val login = startLogin()
        val code = (login.page() as LoginByCodeFragment).binding
        // Each of these checks toasts at once without waiting: empty number, seven-digit number,
        // unticked terms for both the login button and WeChat, then a missing code.
        code.edtMobile.setText("")
        code.tvGetCode.performClick()
        assertEquals(login.getString(R.string.hint_input_mobile_number), latestToast())
        code.edtMobile.setText("1380000")
        code.tvGetCode.performClick()
        assertEquals(login.getString(R.string.input_validate_mobile_number), latestToast())
        code.btnLogin.performClick()
        assertEquals(login.getString(R.string.must_agree_login_terms), latestToast())
        code.ivWechat.performClick()
        assertEquals(login.getString(R.string.must_agree_login_terms), latestToast())
        code.cbTerms.isChecked = true
        code.edtMobile.setText("13800000001")
        code.btnLogin.performClick()
        assertEquals(login.getString(R.string.hint_input_verify_code), latestToast())

        code.btnPassLogin.performClick()
        settle(100)
        val pass = (login.page() as LoginByPasswordFragment).binding
        pass.cbTerms.isChecked = true
        pass.btnLogin.performClick()
        assertEquals(login.getString(R.string.hint_input_password), latestToast())
        // 6–20 letters and digits, both of them.
        for (password in listOf("abcdefgh", "12345678", "abc12", "abc_1234")) {
            pass.edtPassword.setText(password)
            pass.btnLogin.performClick()
            // The first argument is the assertion message, so a failure names the password that
            // got through.
            assertEquals(password, login.getString(R.string.input_validate_password), latestToast())
        }
        settle(300)
        assertNull(nextStarted(login))
    }

    @Test
    fun wechatSignInLogsAKnownAccountIn() {
        val login = startLogin()
        val binding = (login.page() as LoginByCodeFragment).binding
        binding.cbTerms.isChecked = true
        // The WeChat tap comes first with the terms ticked; the answer then arrives by starting
        // WXEntryActivity with a code the backend links to account 1.
        binding.ivWechat.performClick()
        val entry = start(WXEntryActivity::class.java, wechatAnswers("wx-code-zhangwei"))
        // The entry activity finishes itself after handling the answer, and the login screen then
        // starts main as account 1.
        assertTrue(entry.isFinishing)
        assertStartedMain(login)
        assertEquals(1, UserHelper.getUser()!!.id)
        assertEquals(1, UserHelper.getLoginToken()!!.userId)
    }

    @Test
    fun wechatSignInOfAnUnboundAccountOpensBindNumber() {
        val login = startLogin()
        // Here the answer arrives without a WeChat tap; a code with no linked account leads to
        // binding a number, with the WeChat code passed along.
        start(WXEntryActivity::class.java, wechatAnswers("wx-code-new"))
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }
        val intent = nextStarted(login)!!
        assertEquals(BindMobileNumberActivity::class.java.name, intent.component!!.className)
        assertEquals("wx-code-new", intent.getStringExtra("wechatCode"))
        assertFalse(UserHelper.isLogin())
    }

    @Test
    fun aDeniedWechatAuthorizationLogsNobodyIn() {
        val login = startLogin()
        // With ERR_AUTH_DENIED the entry finishes without logging anyone in.
        val entry = start(WXEntryActivity::class.java, wechatAnswers("wx-code-zhangwei", BaseResp.ErrCode.ERR_AUTH_DENIED))
        assertTrue(entry.isFinishing)
        settle(300)
        assertNull(nextStarted(login))
        assertFalse(UserHelper.isLogin())
    }

    @Test
    fun termsLinksOpenTheirPages() {
        val login = startLogin()
        val terms = (login.page() as LoginByCodeFragment).binding.cbTerms
        // Sorting the spans by start position makes index 0 the first link, checked by its text as
        // the user agreement, and index 1 the privacy policy.
        val spans = (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).sortedBy { span -> it.getSpanStart(span) } }
        assertEquals("《用户协议》", terms.text.subSequence((terms.text as Spanned).getSpanStart(spans[0]), (terms.text as Spanned).getSpanEnd(spans[0])).toString())
        spans[1].onClick(terms)
        // Each link starts WebViewActivity with title and url extras, and the urls are compared
        // literally.
        val privacy = nextStarted(login)!!
        assertEquals(WebViewActivity::class.java.name, privacy.component!!.className)
        assertEquals("隐私政策", privacy.getStringExtra("title"))
        assertEquals("https://prod.service.example/h5/static/PrivacyPolicy.html", privacy.getStringExtra("url"))
        spans[0].onClick(terms)
        val agreement = nextStarted(login)!!
        assertEquals("用户协议", agreement.getStringExtra("title"))
        assertEquals("https://prod.service.example/h5/static/UserAgreement.html", agreement.getStringExtra("url"))
        // The agreement intent is then started for real to check the toolbar title and that back
        // finishes the page.
        val page = start(WebViewActivity::class.java, agreement)
        assertEquals(listOf("用户协议"), texts(page.binding.toolbar))
        page.onBackPressedDispatcher.onBackPressed()
        assertTrue(page.isFinishing)
    }
}
