/*
 * Receives JPush callbacks. When a notification arrives, its text is logged and posted on the
 * LiveEventBus channel notification_received for any observer. When the user taps a notification,
 * it starts NotificationActivity with the extra from set to push.
 */
package com.norrilin.healthy.jiguang

import android.content.Context
import android.content.Intent
import cn.jpush.android.api.NotificationMessage
import cn.jpush.android.service.JPushMessageReceiver
import com.jeremyliao.liveeventbus.LiveEventBus
import com.norrilin.healthy.ui.notification.NotificationActivity
import com.orhanobut.logger.Logger

/**
 * 极光推送消息接收器：通知到达时告知首页显示红点，点击通知时打开通知页面
 */
class PushMessageReceiver : JPushMessageReceiver() {

    override fun onNotifyMessageArrived(context: Context, message: NotificationMessage) {
        Logger.e("---->收到推送通知：${message.notificationContent}")
        // The bus key is the only link to observers, so a subscriber must use the same string; the
        // posted value may be null.
        LiveEventBus.get<Any>("notification_received").post(message.notificationContent)
    }

    override fun onNotifyMessageOpened(context: Context, message: NotificationMessage) {
        // 从推送打开的通知页面返回时回到主页面
        val intent = Intent(context, NotificationActivity::class.java)
        intent.putExtra("from", "push")
        // The receiver's context is not an Activity, and Android refuses to start an activity from
        // such a context without FLAG_ACTIVITY_NEW_TASK.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }
}
