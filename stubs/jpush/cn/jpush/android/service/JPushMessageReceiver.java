// Stand-in for JPush's cn.jpush.android.service.JPushMessageReceiver: JPush (and JCore) is not served by
// any registry here. JPush finds the app's receiver by the action cn.jpush.android.intent.RECEIVE_MESSAGE
// in the manifest and hands each notification to its callbacks. No push channel exists here, so nothing
// arrives by itself: whoever delivers a push (a test) calls the callbacks as JPush would. A callback the
// app does not override does nothing.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.api.NotificationMessage;

public abstract class JPushMessageReceiver extends BroadcastReceiver {

    /** JPush's own service calls the callbacks; no broadcast carries a message here. */
    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    /** A notification was shown. */
    public void onNotifyMessageArrived(Context context, NotificationMessage message) {
    }

    /** The user opened (tapped) a notification. */
    public void onNotifyMessageOpened(Context context, NotificationMessage message) {
    }
}
