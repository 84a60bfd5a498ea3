package com.norrilin.healthy

import android.app.Activity
import android.content.Intent
import android.view.View
import org.junit.Test
import org.robolectric.Robolectric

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

        println("== next: ${nextStarted(guide)!!.component!!.className}")
    }

    /** Starts the screen [intent] names and prints it. */
    private fun show(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        settle()
        println("== ${type.simpleName}")
        println("  " + texts(activity.window.decorView).joinToString(" | "))
        return activity
    }
}
