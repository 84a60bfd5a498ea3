// Stand-in for JPush's cn.jpush.android.service.JCommonService: JPush (and JCore) is not served by
// any registry here. An empty Service for the app's UserService to extend; it does nothing and
// does not bind.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class JCommonService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
