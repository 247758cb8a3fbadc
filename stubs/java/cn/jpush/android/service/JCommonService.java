// Stand-in for the JPush SDK's JCommonService (cn.jpush.android.service), not served; only what this app uses.
package cn.jpush.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The service the push SDK runs its connection in; without the push service there is nothing to
 * bind to.
 */
public class JCommonService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
