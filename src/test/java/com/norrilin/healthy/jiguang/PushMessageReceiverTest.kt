/*
 * Tests the push receiver the manifest declares for JPush. An arriving notification is reposted on
 * the notification_received bus with its content. Opening it starts NotificationActivity in a new
 * task with from set to push. The receiver is found through the package manager by its action, so
 * the test follows whatever class the manifest names.
 */
package com.norrilin.healthy.jiguang

import android.content.Intent
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrilin.healthy.AppTest
import com.norrilin.healthy.ui.notification.NotificationActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class PushMessageReceiverTest : AppTest() {

    /** The receiver JPush hands notifications to: the one the manifest declares for JPush's action. */
    private fun receiver(): JPushMessageReceiver {
        val intent = Intent("cn.jpush.android.intent.RECEIVE_MESSAGE")
            .addCategory(context().packageName).setPackage(context().packageName)
        // single() fails the test if the manifest declares no receiver, or several, for this
        // action and category.
        val name = context().packageManager.queryBroadcastReceivers(intent, 0).single().activityInfo.name
        // Built by reflection with its no-argument constructor, as the system would create it.
        return Class.forName(name).getDeclaredConstructor().newInstance() as JPushMessageReceiver
    }

    @Test
    fun anArrivingPushTellsHomeAndOpeningItShowsTheNotifications() {
        val received = mutableListOf<Any?>()
        // A forever observer needs no lifecycle owner, so it collects events without any screen
        // open.
        LiveEventBus.get<Any>("notification_received").observeForever { received.add(it) }
        val message = NotificationMessage().apply { notificationContent = "心率过高：130 次/分" }

        receiver().onNotifyMessageArrived(context(), message)
        // Lets the main looper deliver the posted event to the observer.
        settle(100)
        assertEquals(listOf<Any?>("心率过高：130 次/分"), received)

        receiver().onNotifyMessageOpened(context(), message)
        val intent = shadowOf(context()).nextStartedActivity
        assertEquals(NotificationActivity::class.java.name, intent.component!!.className)
        assertEquals("push", intent.getStringExtra("from"))
        // Masks out the other flags; NEW_TASK is what allows starting an activity from a
        // non-activity context.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, intent.flags and Intent.FLAG_ACTIVITY_NEW_TASK)
    }
}
