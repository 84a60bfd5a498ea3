package com.norrilin.healthy

import android.app.Activity
import android.content.Intent
import android.view.View
import com.norrilin.healthy.ui.login.LoginActivity
import com.norrilin.healthy.ui.login.LoginByCodeFragment
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * Starts the app as a device would, under Robolectric against the backend stand-in: launches the
 * manifest's launcher activity, follows the screens the app opens, and prints each screen's
 * activity and visible texts. Run it with the command in README.md.
 */
class StartApp : AppTest() {

    @Test
    fun start() {
        println("Backend stand-in: ${backend.baseUrl}")
        val launcher = context().packageManager.getLaunchIntentForPackage(context().packageName)!!
        val splash = show(launcher)
        // First open: the privacy agreement.
        val agreement = latestDialog()!!
        println("  [dialog] " + texts(agreement.window!!.decorView).joinToString(" | "))
        agreement.findViewById<View>(R.id.dialog_agree).performClick()

        val guide = show(nextStarted(splash)!!)
        clickText(guide, "下一步")
        clickText(guide, "下一步")
        clickText(guide, "完成")

        // Log in by SMS code as the seeded user 张伟; the code comes from the stand-in's SMS gateway.
        val login = show(nextStarted(guide)!!) as LoginActivity
        val page = login.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_login)!!
            .childFragmentManager.primaryNavigationFragment as LoginByCodeFragment
        page.binding.edtMobile.setText("13800000001")
        page.binding.tvGetCode.performClick()
        waitUntil { backend.store.find("sms_codes") { it["phone"].asString == "13800000001" } != null }
        page.binding.edtCode.setText(backend.store.find("sms_codes") { it["phone"].asString == "13800000001" }!!["code"].asString)
        page.binding.cbTerms.isChecked = true
        page.binding.btnLogin.performClick()
        waitUntil { shadowOf(login).peekNextStartedActivity() != null }

        show(nextStarted(login)!!)
    }

    /** Starts the screen [intent] names and prints it. */
    private fun show(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle(1500)
        println("== ${type.simpleName}")
        println("  " + texts(activity.window.decorView).joinToString(" | "))
        return activity
    }
}
