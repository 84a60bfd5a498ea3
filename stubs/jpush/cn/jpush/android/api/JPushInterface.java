// Stand-in for JPush's cn.jpush.android.api.JPushInterface: JPush (and JCore) is not served by any
// registry here. Nothing is pushed: init(Context) makes a registration id for this install once and
// stores it in SharedPreferences; getRegistrationID(Context) returns it, or "" if init was never
// called on this install.
package cn.jpush.android.api;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;

public class JPushInterface {
    private static final String PREFS = "jpush_stand_in";
    private static final String KEY_REGISTRATION_ID = "registration_id";

    private static volatile boolean debugMode;

    public static void setDebugMode(boolean enable) {
        debugMode = enable;
    }

    /** Makes and stores this install's registration id the first time; later calls keep it. */
    public static void init(Context context) {
        synchronized (JPushInterface.class) {
            SharedPreferences prefs = prefs(context);
            String id = prefs.getString(KEY_REGISTRATION_ID, "");
            if (id == null || id.isEmpty()) {
                prefs.edit().putString(KEY_REGISTRATION_ID, newRegistrationId()).commit();
            }
        }
    }

    /** The id made by init(Context) for this install; "" before that. */
    public static String getRegistrationID(Context context) {
        String id = prefs(context).getString(KEY_REGISTRATION_ID, "");
        return id == null ? "" : id;
    }

    private static SharedPreferences prefs(Context context) {
        Context application = context.getApplicationContext();
        return (application != null ? application : context)
                .getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** 19 lower-case hexadecimal digits, random per install. */
    private static String newRegistrationId() {
        SecureRandom random = new SecureRandom();
        StringBuilder id = new StringBuilder(19);
        for (int i = 0; i < 19; i++) {
            id.append(Character.forDigit(random.nextInt(16), 16));
        }
        return id.toString();
    }
}
