// Jetifier's mapping for org.eclipse.paho.android.service 1.1.1, which is built against the old support library:
// in the AndroidX app its android.support.v4.content.LocalBroadcastManager is androidx.localbroadcastmanager's class.
// Only the members the paho service calls; each one forwards to the AndroidX class.
package android.support.v4.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public final class LocalBroadcastManager {

    private final androidx.localbroadcastmanager.content.LocalBroadcastManager target;

    private LocalBroadcastManager(androidx.localbroadcastmanager.content.LocalBroadcastManager target) {
        this.target = target;
    }

    public static LocalBroadcastManager getInstance(Context context) {
        return new LocalBroadcastManager(androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context));
    }

    public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        target.registerReceiver(receiver, filter);
    }

    public void unregisterReceiver(BroadcastReceiver receiver) {
        target.unregisterReceiver(receiver);
    }

    public boolean sendBroadcast(Intent intent) {
        return target.sendBroadcast(intent);
    }
}
