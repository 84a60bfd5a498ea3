package com.norrilin.healthy

import android.app.Activity
import android.app.Dialog
import android.content.ContentProvider
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import com.norrilin.healthy.backend.Backend
import com.norrilin.healthy.helper.UserHelper
import com.google.gson.Gson
import com.norrilin.healthy.helper.MMKVHelper
import com.norrilin.healthy.model.Login
import com.norrilin.healthy.model.User
import org.junit.Assert.fail
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Base of the app's tests: the app runs under Robolectric against the backend stand-in, which
 * starts once and goes back to its seed data before each test.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    companion object {
        val backend: Backend by lazy { Backend.start() }
    }

    @Before
    fun resetBackend() {
        backend.store.reset()
    }

    /** Android starts the manifest's content providers with the app (library ones init there). */
    @Before
    fun startProviders() {
        val info = context().packageManager.getPackageInfo(context().packageName, PackageManager.GET_PROVIDERS)
        info.providers?.forEach {
            @Suppress("UNCHECKED_CAST")
            Robolectric.buildContentProvider(Class.forName(it.name) as Class<ContentProvider>).create(it)
        }
    }

    /** Lets the main thread run until [done] holds, while the network answers on other threads. */
    fun waitUntil(timeoutMillis: Long = 10_000, done: () -> Boolean) {
        val end = System.nanoTime() + timeoutMillis * 1_000_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            if (System.nanoTime() - end > 0) fail("timed out")
            Thread.sleep(20)
        }
    }

    /** Runs the main thread for a while, for the replies that a test expects nothing from. */
    fun settle(millis: Long = 500) {
        val end = System.nanoTime() + millis * 1_000_000
        while (System.nanoTime() - end < 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val launched = mutableListOf<ActivityController<*>>()

    fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
        (if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)).setup()
            .also { launched += it }

    /** Screens stay subscribed to the app's event bus until destroyed: close the ones a test opened. */
    @After
    fun closeScreens() {
        launched.forEach { runCatching { it.pause().stop().destroy() } }
    }

    /** Logs in as a seeded user: its token and its user, as the app stores them after a login. */
    fun loginAs(userId: Int) {
        val token = backend.store.find("tokens") { it["userId"].asInt == userId }!!["token"].asString
        UserHelper.setLoginToken(Login("Authorization", "Bearer", token, userId))
        UserHelper.setUser(Gson().fromJson(backend.store.byId("users", userId), User::class.java))
    }

    /** Logs in as [me] and views [viewed], as the splash and the family drawer store it. */
    fun viewAs(me: Int, viewed: Int = me) {
        loginAs(me)
        MMKVHelper.setInt("current_viewing_user_id", viewed)
        MMKVHelper.setString("current_viewing_username", backend.store.byId("users", viewed)!!["nickname"].asString)
    }

    /** The activity that [from] started last, or null. */
    fun nextStarted(from: Activity): Intent? = shadowOf(from).nextStartedActivity

    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()

    /** The latest toast's text; utilcodex's toasts show theirs in a view of their own. */
    fun latestToast(): String? = ShadowToast.getTextOfLatestToast()?.toString()
        ?: ShadowToast.getLatestToast()?.view?.let { texts(it).firstOrNull() }

    /** The texts of the visible text views under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** The visible view under [root] that shows [text]. */
    fun viewWithText(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { viewWithText(root.getChildAt(it), text) }
        else -> null
    }

    fun click(activity: Activity, id: Int) {
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun clickText(activity: Activity, text: String) {
        viewWithText(activity.window.decorView, text)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    fun context(): MyApp = RuntimeEnvironment.getApplication() as MyApp
}
