/*
 * Drives SettingsActivity and its nav-hosted pages under Robolectric against the backend's
 * in-memory store. open() logs a user in and stores a User with the given phone before launching.
 * clickRow finds a label's clickable ancestor, and click idles the main looper so navigation,
 * toasts and dialogs are in place when asserted. The tests cover the version check, logout,
 * changing phone number and password, the about-us links and cancelling the account. The change
 * flows end by logging in again through the real repositories with login(), so the credentials the
 * backend accepts are checked, not just the UI.
 */
package com.norrilin.healthy.ui.settings

import android.os.Looper
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import com.google.gson.JsonObject
import com.norrilin.healthy.AppTest
import com.norrilin.healthy.R
import com.norrilin.healthy.helper.UserHelper
import com.norrilin.healthy.model.User
import com.norrilin.healthy.repository.UserRepository
import com.norrilin.healthy.repository.VerifyCodeRepository
import com.norrilin.healthy.ui.login.LoginActivity
import com.norrilin.healthy.ui.webview.WebViewActivity
import com.norrilin.healthy.utils.EncryptorUtils
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class SettingsActivityTest : AppTest() {

    /**
     * The same phone value fills both the User's second and third fields; passing "" gives a user
     * without a bound number, which the password test relies on.
     */
    private fun open(userId: Int = 1, phone: String? = "13800000001"): SettingsActivity {
        loginAs(userId)
        UserHelper.setUser(User(userId, phone, phone, "张伟"))
        return launch(SettingsActivity::class.java).get()
    }

    /**
     * Returns the id of the destination the settings nav host now shows; !! fails if it has none.
     */
    private fun SettingsActivity.destination() =
        Navigation.findNavController(this, R.id.nav_host_fragment_activity_settings).currentDestination!!.id

    /**
     * The nav host's primaryNavigationFragment is cast to F unchecked, so asking for the wrong
     * page type fails only where its binding is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <F : Fragment> SettingsActivity.page(): F =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_settings)!!
            .childFragmentManager.primaryNavigationFragment as F

    /** Clicks the row that shows [text] (the label's nearest clickable parent). */
    private fun clickRow(activity: SettingsActivity, text: String) {
        // !! fails if no view shows exactly this text. The walk then climbs parents until one has
        // a click listener; if none has one, it reaches the window root, whose parent is not a
        // View, and the cast throws.
        var view = viewWithText(activity.window.decorView, text)!!
        while (!view.hasOnClickListeners()) view = view.parent as View
        click(view)
    }

    private fun click(view: View) {
        view.performClick()
        // Idling the main looper runs what the click posted, such as fragment transactions, toasts
        // and dialogs, before the next assertion.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads from the newest dialog; !! fails if none has been shown.
     */
    private fun dialogText(id: Int) = latestDialog()!!.findViewById<TextView>(id).text.toString()

    private fun okDialog() = click(latestDialog()!!.findViewById<View>(R.id.dialog_ok)!!)

    /**
     * Returns the code the backend stored for phone in "sms_codes", or null if no code has been
     * sent to it.
     */
    private fun smsCode(phone: String) = backend.store.find("sms_codes") { it["phone"].asString == phone }?.get("code")?.asString

    /** Logs in through the app's own calls: an SMS code, or the password as the app encrypts it. */
    private fun login(phone: String, password: String? = null) = runBlocking {
        // With a password, the password is encrypted by EncryptorUtils as the app does. Without
        // one, a code is requested and read back from the store as an Int, where !! throws if none
        // was stored. runBlocking returns the login response.
        val params = if (password != null) {
            mapOf("phone" to phone, "password" to EncryptorUtils.encrypt(password))
        } else {
            VerifyCodeRepository().sendCode(mapOf("phone" to phone))
            mapOf("phone" to phone, "code" to smsCode(phone)!!.toInt())
        }
        UserRepository().login(params)
    }

    /**
     * Adds an android release to the "versions" store; the forced-update test shows force = 1
     * makes the update dialog non-cancelable.
     */
    private fun addVersion(version: String, force: Int) {
        backend.store.insert("versions", JsonObject().apply {
            addProperty("platform", "android")
            addProperty("version", version)
            addProperty("url", "https://app.example/download/android/$version")
            addProperty("description", "优化健康报告")
            addProperty("force", force)
            addProperty("updateAt", "2025-03-01 09:00:00")
        })
    }

    @Test
    fun updateCheckOnTheLatestVersionSaysSo() {
        val settings = open()
        assertEquals(settings.getString(R.string.system_settings), settings.binding.toolbar.title)
        // The installed version reads 1.0.0 and the store holds no newer release here, so the
        // check only toasts and no dialog appears.
        assertEquals("v1.0.0", settings.page<SettingsFragment>().binding.tvVersion.text.toString())
        clickRow(settings, "版本更新")
        waitUntil { latestToast() == settings.getString(R.string.version_is_latest) }
        assertNull(latestDialog())
    }

    @Test
    fun updateCheckWithANewerVersionOffersItsDownloadPage() {
        addVersion("1.1.0", force = 0)
        val settings = open()
        clickRow(settings, "版本更新")
        waitUntil { latestDialog()?.isShowing == true }
        assertEquals("发现新版本 1.1.0", dialogText(R.id.tv_dialog_title))
        assertEquals("优化健康报告", dialogText(R.id.tv_dialog_content))
        assertTrue(shadowOf(latestDialog()).isCancelable)
        // The update button starts WebViewActivity on the release's url.
        click(latestDialog()!!.findViewById<View>(R.id.dialog_update)!!)
        val intent = nextStarted(settings)!!
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals("https://app.example/download/android/1.1.0", intent.getStringExtra("url"))
    }

    @Test
    fun aForcedUpdateCannotBeDismissed() {
        // 1.1.0 is forced and 1.2.0 is not, yet the dialog offers 1.2.0 and still cannot be
        // dismissed. A forced release anywhere between the installed version and the newest one
        // makes the update mandatory.
        addVersion("1.1.0", force = 1)
        addVersion("1.2.0", force = 0)
        val settings = open()
        clickRow(settings, "版本更新")
        waitUntil { latestDialog()?.isShowing == true }
        assertEquals("发现新版本 1.2.0", dialogText(R.id.tv_dialog_title))
        assertFalse(shadowOf(latestDialog()).isCancelable)
        assertEquals(View.GONE, latestDialog()!!.findViewById<View>(R.id.dialog_cancel).visibility)
    }

    @Test
    fun logOutClearsTheSessionAndOpensLogin() {
        val settings = open()
        clickRow(settings, "退出登录")
        // Logout completes asynchronously, so the wait is on the local token clearing; the user is
        // cleared too and the backend's token row for user 1 is gone.
        waitUntil { UserHelper.getLoginToken() == null }
        assertNull(UserHelper.getUser())
        assertEquals(LoginActivity::class.java.name, nextStarted(settings)!!.component!!.className)
        assertNull(backend.store.find("tokens") { it["token"].asString == "token-user-1" })
    }

    @Test
    fun changeNumberThenTheNewNumberLogsIn() {
        val settings = open()
        clickRow(settings, "修改手机号")
        assertEquals(settings.getString(R.string.modify_mobile_number), settings.binding.toolbar.title)
        val page = settings.page<ModifyMobileNumberFragment>().binding
        page.edtMobile.setText("13900000009")
        // After a code is requested, the button counts down from 60 and stays disabled while it
        // runs.
        click(page.tvGetCode)
        waitUntil { page.tvGetCode.text.toString() == "60 秒" }
        assertFalse(page.tvGetCode.isEnabled)
        // The code is read back from the store, so the backend's own check of it passes.
        page.edtCode.setText(smsCode("13900000009"))
        click(page.btnConfirm)
        waitUntil { latestDialog()?.isShowing == true }
        assertEquals(settings.getString(R.string.change_mobile_number_success), dialogText(R.id.tv_dialog_content))
        // Confirming the success dialog clears the token and opens login. Logging in with the new
        // number and abc12345, user 1's password in the store, must return user id 1, so the
        // number moved to the same account.
        okDialog()
        assertNull(UserHelper.getLoginToken())
        assertEquals(LoginActivity::class.java.name, nextStarted(settings)!!.component!!.className)
        assertEquals(1, login("13900000009", "abc12345").data!!.userId)
    }

    @Test
    fun changeNumberChecksTheNumberAndCode() {
        val settings = open()
        clickRow(settings, "修改手机号")
        val page = settings.page<ModifyMobileNumberFragment>().binding
        // The checks run in order: empty number, then a malformed one ("1380000", seven digits),
        // then a missing code. Each toast is read straight after the click without waiting.
        click(page.tvGetCode)
        assertEquals(settings.getString(R.string.hint_input_new_mobile_number), latestToast())
        page.edtMobile.setText("1380000")
        click(page.tvGetCode)
        assertEquals(settings.getString(R.string.input_validate_mobile_number), latestToast())
        page.edtMobile.setText("13800000002")
        click(page.btnConfirm)
        assertEquals(settings.getString(R.string.hint_input_verify_code), latestToast())
        // Another user's number is refused by the backend, whose message shows.
        page.edtCode.setText("123456")
        click(page.btnConfirm)
        waitUntil { latestToast() == "该手机号已被注册" }
        assertNull(latestDialog())
    }

    @Test
    fun changePasswordThenTheNewPasswordLogsIn() {
        val settings = open()
        clickRow(settings, "修改登录密码")
        assertEquals(settings.getString(R.string.modify_login_password), settings.binding.toolbar.title)
        val page = settings.page<ModifyPasswordFragment>().binding
        // This page has no phone field: the tip names the number bound on the stored User, and the
        // code is sent to that number.
        assertEquals("验证码将发送至您绑定的手机号 13800000001", page.tvTips.text.toString())
        click(page.tvGetCode)
        // The request is asynchronous, so the code is read only once it reaches the store.
        waitUntil { smsCode("13800000001") != null }
        page.edtCode.setText(smsCode("13800000001"))
        page.edtPassword.setText("newpass123")
        click(page.btnConfirm)
        waitUntil { latestDialog()?.isShowing == true }
        assertEquals(settings.getString(R.string.change_password_success), dialogText(R.id.tv_dialog_content))
        okDialog()
        assertNull(UserHelper.getLoginToken())
        assertEquals(LoginActivity::class.java.name, nextStarted(settings)!!.component!!.className)
        // The new password logs in as user 1, and the old password no longer gets code 200.
        assertEquals(1, login("13800000001", "newpass123").data!!.userId)
        assertNotEquals(200, login("13800000001", "abc12345").code)
    }

    @Test
    fun changePasswordChecksItsInputAndTheEyeShowsThePassword() {
        val settings = open()
        clickRow(settings, "修改登录密码")
        val page = settings.page<ModifyPasswordFragment>().binding
        // Input is checked in order: the code, then that a password is present, then its strength.
        // ab12, abcdefgh and 12345678 all get the same invalid-password toast, so both length and
        // a mix of letters and digits are checked.
        click(page.btnConfirm)
        assertEquals(settings.getString(R.string.hint_input_verify_code), latestToast())
        page.edtCode.setText("123456")
        click(page.btnConfirm)
        assertEquals(settings.getString(R.string.hint_input_new_password), latestToast())
        for (weak in listOf("ab12", "abcdefgh", "12345678")) {
            page.edtPassword.setText(weak)
            click(page.btnConfirm)
            assertEquals(settings.getString(R.string.input_validate_password), latestToast())
        }
        // A code that was never sent is refused.
        page.edtPassword.setText("newpass123")
        click(page.btnConfirm)
        waitUntil { latestToast() == "验证码错误" }

        // Each click on the eye flips the field between shown (HideReturnsTransformationMethod)
        // and masked (PasswordTransformationMethod).
        click(page.ivEye)
        assertTrue(page.edtPassword.transformationMethod is HideReturnsTransformationMethod)
        click(page.ivEye)
        assertTrue(page.edtPassword.transformationMethod is PasswordTransformationMethod)
    }

    @Test
    fun changePasswordWithoutABoundNumberLeadsToChangingTheNumber() {
        // With an empty phone, the password row shows a not-bound dialog instead of its page, and
        // OK navigates straight to the change-number page.
        val settings = open(phone = "")
        clickRow(settings, "修改登录密码")
        assertEquals(settings.getString(R.string.not_bind_phone_yet), dialogText(R.id.tv_dialog_content))
        okDialog()
        assertEquals(R.id.modifyMobileNumberFragment, settings.destination())
    }

    @Test
    fun aboutUsLinksOpenTheirPages() {
        val settings = open()
        clickRow(settings, "关于我们")
        assertEquals(settings.getString(R.string.about_us), settings.binding.toolbar.title)
        // Each label opens WebViewActivity with its address and from = "AboutUsFragment". The
        // first three labels also pass their text as the title, while the last link passes an
        // empty title.
        val pages = listOf(
            "用户协议" to "https://prod.healthapp.example/h5/static/UserAgreement.html",
            "隐私政策" to "https://prod.healthapp.example/h5/static/PrivacyPolicy.html",
            "法律声明" to "https://prod.healthapp.example/h5/static/LegalNotices.html",
            "ICP备案信息" to "https://beian.miit.gov.cn/"
        )
        val intents = pages.map { (label, url) ->
            clickRow(settings, label)
            val intent = nextStarted(settings)!!
            assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
            assertEquals(url, intent.getStringExtra("url"))
            assertEquals("AboutUsFragment", intent.getStringExtra("from"))
            intent
        }
        assertEquals(listOf("用户协议", "隐私政策", "法律声明", ""), intents.map { it.getStringExtra("title") })
        // The page shows its title and loads its address.
        val web = launch(WebViewActivity::class.java, intents[0]).get()
        assertEquals("用户协议", web.binding.toolbar.title)
        // The WebView shadow's lastLoadedUrl confirms the page loaded the address from the intent.
        assertEquals(pages[0].second, shadowOf(web.binding.webView).lastLoadedUrl)
        // The toolbar's arrow goes back to settings, then closes them.
        click(upArrow(settings))
        assertEquals(R.id.settingsFragment, settings.destination())
        assertEquals(settings.getString(R.string.system_settings), settings.binding.toolbar.title)
        click(upArrow(settings))
        assertTrue(settings.isFinishing)
    }

    /**
     * Same lookup as elsewhere: the navigation icon is the first ImageButton child of the toolbar.
     */
    private fun upArrow(settings: SettingsActivity): View {
        val toolbar = settings.binding.toolbar
        return (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }
    }

    @Test
    fun cancelAccountNeedsTheAgreementThenTheNumberStartsANewAccount() {
        val settings = open()
        clickRow(settings, "注销账号")
        assertEquals(settings.getString(R.string.cancel_account), settings.binding.toolbar.title)
        val page = settings.page<CancelAccountFragment>().binding
        // Without the agreement box ticked, confirming only toasts; settle(200) gives any request
        // time to run, and user 1 must still be in the store.
        click(page.btnConfirm)
        assertEquals(settings.getString(R.string.must_agree_cancel_account_agreement), latestToast())
        settle(200)
        assertTrue(backend.store.byId("users", 1) != null)
        page.cbCancelAccount.isChecked = true
        click(page.btnConfirm)
        waitUntil { latestDialog()?.isShowing == true }
        assertEquals(settings.getString(R.string.cancel_account_success), dialogText(R.id.tv_dialog_content))
        okDialog()
        assertNull(UserHelper.getLoginToken())
        assertEquals(LoginActivity::class.java.name, nextStarted(settings)!!.component!!.className)
        // An SMS login with the cancelled number returns a fresh user id, and that new account
        // carries the default nickname checked below rather than the old one.
        val userId = login("13800000001").data!!.userId
        assertNotEquals(1, userId)
        assertEquals("用户0001", backend.store.byId("users", userId)!!["nickname"].asString)
    }
}
