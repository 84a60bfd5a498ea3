/*
 * Runs NotificationActivity under Robolectric against the backend's in-memory store. Each test
 * seeds warning rows with addWarning, then calls open(), which sets user 1 to view a given user id
 * before launching. It then waits for the RecyclerView to fill and checks row text, icons, the
 * empty-state image and where the toolbar's up arrow leads. The optional "from" extra decides
 * whether up only finishes the screen or restarts MainActivity.
 */
package com.norrilin.healthy.ui.notification

import android.content.Intent
import android.view.View
import android.widget.ImageButton
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonObject
import com.norrilin.healthy.AppTest
import com.norrilin.healthy.R
import com.norrilin.healthy.adapter.NotificationAdapter
import com.norrilin.healthy.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class NotificationActivityTest : AppTest() {

    /**
     * With from left null, the intent still carries a "from" key, holding null; only the push test
     * passes a value.
     */
    private fun open(viewing: Int, from: String? = null): NotificationActivity {
        viewAs(1, viewing)
        val intent = Intent(context(), NotificationActivity::class.java).putExtra("from", from)
        return launch(NotificationActivity::class.java, intent).get()
    }

    /**
     * Adds one type-1 warning timed hoursAgo hours before now in local wall-clock time. For
     * example, hoursAgo = 3 at 12:00 stores 09:00 today, which the first test expects shown as
     * "3小时前".
     */
    private fun addWarning(userId: Int, level: Int, msg: String, hoursAgo: Long) {
        backend.store.insert("warnings", JsonObject().apply {
            addProperty("userId", userId)
            addProperty("type", 1)
            addProperty("level", level)
            addProperty("msg", msg)
            addProperty("warningTime", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA)
                .format(Date(System.currentTimeMillis() - hoursAgo * 3600_000)))
        })
    }

    /**
     * The holder is null until that row has been laid out, and the cast then throws, so callers
     * wait for findViewHolderForAdapterPosition first.
     */
    private fun row(list: RecyclerView, position: Int) =
        (list.findViewHolderForAdapterPosition(position) as NotificationAdapter.NotificationViewHolder).dataBindingUtil

    /**
     * The navigation icon has no id, so the first ImageButton child is taken; first throws
     * NoSuchElementException if no up arrow is shown.
     */
    private fun upArrow(activity: NotificationActivity): View {
        val toolbar = activity.binding.toolbar
        return (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }
    }

    @Test
    fun listsTheViewedUsersWarningsNewestFirst() {
        addWarning(2, level = 2, msg = "心率过高：130 次/分", hoursAgo = 3)
        addWarning(1, level = 2, msg = "本人的预警", hoursAgo = 1)
        // User 1 views ward 2: 2's warnings, not 1's.
        val screen = open(viewing = 2)
        val list = screen.binding.rvNotification
        // Three rows means the store holds two more warnings for user 2 beyond the one added here,
        // and none of user 1's. Waiting for position 2's holder as well ensures every row is bound
        // before row() reads it.
        waitUntil { list.adapter!!.itemCount == 3 && list.findViewHolderForAdapterPosition(2) != null }
        assertEquals(View.GONE, screen.binding.ivNoData.visibility)
        assertEquals("心率过高：130 次/分", row(list, 0).tvContent.text.toString())
        // A three-hour-old warning gets a relative label while the older row below shows a full
        // date, so the label format depends on age.
        assertEquals("3小时前", row(list, 0).tvDate.text.toString())
        assertEquals("心率偏低：52 次/分", row(list, 1).tvContent.text.toString())
        assertEquals("2025年03月06日", row(list, 1).tvDate.text.toString())
        // The level-2 row gets the red alarm icon; the orange icon on the next row shows another
        // level maps differently.
        assertEquals(R.mipmap.icon_alarm_red, shadowOf(row(list, 0).ivInfo.drawable).createdFromResId)
        assertEquals(R.mipmap.icon_alarm_orange, shadowOf(row(list, 1).ivInfo.drawable).createdFromResId)
        // Without a "from" extra the arrow only finishes the screen; a null nextStarted shows
        // nothing else was started.
        click(upArrow(screen))
        assertTrue(screen.isFinishing)
        assertNull(nextStarted(screen))
    }

    @Test
    fun aUserWithoutWarningsSeesTheEmptyState() {
        val screen = open(viewing = 3)
        waitUntil { screen.binding.ivNoData.visibility == View.VISIBLE }
        assertEquals(View.GONE, screen.binding.rvNotification.visibility)
    }

    @Test
    fun longListsPageWithoutRepeats() {
        for (i in 1..35) addWarning(3, level = 1, msg = "预警 $i", hoursAgo = i.toLong())
        val screen = open(viewing = 3)
        val list = screen.binding.rvNotification
        // Each poll scrolls to the last loaded row, which is what lets further rows load; waiting
        // for at least 35 and then asserting exactly 35 catches rows fetched twice.
        waitUntil {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            list.adapter!!.itemCount >= 35
        }
        // Scrolling to the end again and settling gives any extra load a chance to run before the
        // exact count is checked.
        list.scrollToPosition(34)
        settle()
        assertEquals(35, list.adapter!!.itemCount)
    }

    @Test
    fun backFromAPushOpensTheMainScreen() {
        // With from = "push", up starts MainActivity with FLAG_ACTIVITY_CLEAR_TASK, so the task is
        // rebuilt. The bitwise and checks that flag alone among any others set.
        val screen = open(viewing = 1, from = "push")
        click(upArrow(screen))
        val intent = nextStarted(screen)!!
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK, intent.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK)
        assertTrue(screen.isFinishing)
    }

    /**
     * performClick runs listeners at once; settle(0) follows so work the click posts can run
     * before the assertions.
     */
    private fun click(view: View) {
        view.performClick()
        settle(0)
    }
}
