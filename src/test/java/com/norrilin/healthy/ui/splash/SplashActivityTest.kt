/*
 * Checks SplashActivity's two start paths. On a first open the privacy dialog cannot be cancelled.
 * Agreeing stores is_agree_privacy, leaves a JPush registration id and opens GuideActivity;
 * refusing finishes with nothing started or stored. Once is_first_open is false, the ad shows with
 * an action button and a skip countdown: skip opens login, the button opens the ad page, and a
 * logged-in user reaches MainActivity when the countdown ends, even if the ad call fails.
 */
package com.norrilin.healthy.ui.splash

import android.os.Looper
import cn.jpush.android.api.JPushInterface
import android.view.View
import com.norrilin.healthy.AppTest
import com.norrilin.healthy.R
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.ui.guide.GuideActivity
import com.norrilin.healthy.ui.login.LoginActivity
import com.norrilin.healthy.ui.main.MainActivity
import com.norrilin.healthy.ui.webview.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class SplashActivityTest : AppTest() {

    @Test
    fun firstOpenAgreeOpensTheGuide() {
        val splash = launch(SplashActivity::class.java).get()
        val dialog = latestDialog()!!
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.findViewById<View>(R.id.dialog_agree).performClick()
        assertEquals(true, MMKVHelper.getBool("is_agree_privacy", false))
        // A non-empty JPush registration id shows push was set up when the user agreed.
        assertTrue(JPushInterface.getRegistrationID(splash).isNotEmpty())
        assertEquals(GuideActivity::class.java.name, nextStarted(splash)!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun firstOpenDisagreeClosesTheApp() {
        val splash = launch(SplashActivity::class.java).get()
        latestDialog()!!.findViewById<View>(R.id.dialog_not_agree).performClick()
        assertTrue(splash.isFinishing)
        assertEquals(null, nextStarted(splash))
        assertEquals(false, MMKVHelper.getBool("is_agree_privacy", false))
    }

    @Test
    fun laterOpenShowsTheAdAndSkipOpensLogin() {
        // Storing is_first_open as false before launch takes the ad path instead of the privacy
        // dialog.
        MMKVHelper.setBool("is_first_open", false)
        val splash = launch(SplashActivity::class.java).get()
        val binding = splash.binding
        waitUntil { binding.btnAction.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, binding.relAd.visibility)
        // After one second of looper time, the skip label carries a count in parentheses after the
        // skip text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(binding.tvSkip.text.startsWith(splash.getString(R.string.skip) + "("))
        binding.tvSkip.performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted(splash)!!.component!!.className)
    }

    @Test
    fun adButtonOpensTheAdPage() {
        MMKVHelper.setBool("is_first_open", false)
        val splash = launch(SplashActivity::class.java).get()
        waitUntil { splash.binding.btnAction.visibility == View.VISIBLE }
        splash.binding.btnAction.performClick()
        val intent = nextStarted(splash)!!
        assertEquals(WebViewActivity::class.java.name, intent.component!!.className)
        assertEquals("https://app.example/h5/static/WatchLaunch.html", intent.getStringExtra("url"))
    }

    @Test
    fun countdownEndsInMainWhenLoggedInEvenIfTheAdFails() {
        MMKVHelper.setBool("is_first_open", false)
        // An advertisement the app can't read makes the call fail.
        backend.store.all("advertisements").first().addProperty("productId", "none")
        loginAs(1)
        val splash = launch(SplashActivity::class.java).get()
        settle()
        // The failed ad call leaves the action button hidden.
        assertEquals(View.GONE, splash.binding.btnAction.visibility)
        // Six seconds of looper time runs the countdown out; with user 1 logged in, it starts
        // MainActivity rather than login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6))
        assertEquals(MainActivity::class.java.name, nextStarted(splash)!!.component!!.className)
    }
}
