// Stand-in for JPush's cn.jpush.android.api.NotificationMessage: JPush (and JCore) is not served by any
// registry here. A notification as JPush hands it to the app's receiver: only its content is kept.
package cn.jpush.android.api;

public class NotificationMessage {
    /** The notification's text. */
    public String notificationContent;
}
