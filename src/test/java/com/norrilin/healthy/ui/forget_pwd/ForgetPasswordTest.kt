/*
 * Drives the forgotten-password flow on top of the login test base. It goes from the code-login
 * page to the phone-number page, then the SMS code page, then the reset screen, and back to a
 * fresh login. The page extension reads whatever fragment the forget-password navigation host
 * shows now. Each step therefore waits for navigation to land before casting that fragment to the
 * page it expects. The three tests cover the whole recovery, a rejected code, and the rule that
 * enables the reset button.
 */
package com.norrilin.healthy.ui.forget_pwd

import android.content.Intent
import android.view.View
import androidx.navigation.Navigation
import com.norrilin.healthy.R
import com.norrilin.healthy.ui.login.LoginActivity
import com.norrilin.healthy.ui.login.LoginByCodeFragment
import com.norrilin.healthy.ui.login.LoginScreensTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class ForgetPasswordTest : LoginScreensTest() {

    /**
     * Both lookups use !!, so calling this before the nav host has created its current fragment
     * throws instead of returning null.
     */
    private fun ForgetPasswordActivity.page() =
        supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_forget_pwd)!!.childFragmentManager.primaryNavigationFragment!!

    @Test
    fun recoveringThePasswordReplacesTheOldOne() {
        val login = startLogin()
        (login.page() as LoginByCodeFragment).binding.btnForgetPass.performClick()
        // The forget-password screen is started from the intent the login button fired, not from a
        // fresh one, so it sees whatever that button put in it.
        val forget = start(ForgetPasswordActivity::class.java, nextStarted(login))
        val mobile = (forget.page() as VerifyMobileFragment).binding
        // Eleven digits enable the next button; the second test shows that ten digits do not.
        mobile.edtMobile.setText("13800000001")
        assertTrue(mobile.btnNext.isEnabled)
        mobile.btnNext.performClick()
        // Waits on the destination id rather than the fragment, then settles before the code
        // page's binding is read.
        waitUntil { Navigation.findNavController(forget, R.id.nav_host_fragment_activity_forget_pwd).currentDestination!!.id == R.id.navigation_check_verify_code }
        settle(100)
        val verify = forget.page() as VerifyCodeFragment
        assertEquals("13800000001", verify.binding.tvMobileNum.text.toString())
        // A complete code is checked at once.
        verify.binding.edtCode.setText(smsCode("13800000001"))
        // No submit click follows, so the next started activity is the only sign that the code was
        // accepted.
        waitUntil { shadowOf(forget).peekNextStartedActivity() != null }
        val resetIntent = nextStarted(forget)!!
        assertEquals(ResetPasswordActivity::class.java.name, resetIntent.component!!.className)
        // The checked number travels to the reset screen as the "phone" extra.
        assertEquals("13800000001", resetIntent.getStringExtra("phone"))

        val reset = start(ResetPasswordActivity::class.java, resetIntent)
        reset.binding.edtNewPassword.setText("new12345")
        reset.binding.edtConfirmPassword.setText("new12345")
        reset.binding.btnConfirm.performClick()
        waitUntil { latestDialog()?.isShowing == true }
        latestDialog()!!.findViewById<View>(R.id.dialog_ok).performClick()
        // Only confirming the success dialog starts login, with NEW_TASK and CLEAR_TASK so the
        // reset screens are not left behind it.
        val loginIntent = nextStarted(reset)!!
        assertEquals(LoginActivity::class.java.name, loginIntent.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, loginIntent.flags)

        val again = startLogin()
        // The old password must now give the wrong-credentials toast, and the new one must reach
        // the main screen.
        again.logInByPassword("13800000001", "abc12345")
        waitUntil { latestToast() == "手机号或密码错误" }
        again.logInByPassword("13800000001", "new12345")
        assertStartedMain(again)
    }

    @Test
    fun aWrongCodeStaysOnTheCodePage() {
        val forget = start(ForgetPasswordActivity::class.java)
        val mobile = (forget.page() as VerifyMobileFragment).binding
        // Ten digits leave the next button disabled; the eleventh digit enables it.
        mobile.edtMobile.setText("1380000000")
        assertFalse(mobile.btnNext.isEnabled)
        mobile.edtMobile.setText("13800000001")
        mobile.btnNext.performClick()
        waitUntil { forget.page() is VerifyCodeFragment }
        settle(100)
        val verify = forget.page() as VerifyCodeFragment
        // Picks whichever of two six-digit codes differs from the real one, so the entry is wrong
        // whatever code was sent.
        verify.binding.edtCode.setText(if (smsCode("13800000001") == "111111") "222222" else "111111")
        waitUntil { latestToast() == "验证码错误" }
        // After the error toast, the extra settle gives any late navigation time to happen before
        // asserting that nothing started.
        settle(300)
        assertNull(nextStarted(forget))
    }

    @Test
    fun resetIsEnabledForTwoSameValidPasswords() {
        // Opened directly with a phone extra, skipping the number and code pages.
        val reset = start(ResetPasswordActivity::class.java, Intent(context(), ResetPasswordActivity::class.java).putExtra("phone", "13800000001"))
        val binding = reset.binding
        binding.edtNewPassword.setText("new12345")
        binding.edtConfirmPassword.setText("new12346")
        assertFalse(binding.btnConfirm.isEnabled)
        binding.edtConfirmPassword.setText("new12345")
        assertTrue(binding.btnConfirm.isEnabled)
        // Equal entries are not enough: new12345 twice enables the button, but 12345678 twice
        // leaves it disabled.
        binding.edtNewPassword.setText("12345678")
        binding.edtConfirmPassword.setText("12345678")
        assertFalse(binding.btnConfirm.isEnabled)
    }
}
