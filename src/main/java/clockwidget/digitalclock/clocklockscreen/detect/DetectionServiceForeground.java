/*
 * Started service that cannot be bound. onCreate first promotes itself to the foreground through
 * MessageHandler, then registers one receiver for both screen-off and screen-on broadcasts. The
 * receiver lives exactly as long as the service: onDestroy unregisters it before the base
 * teardown. Both broadcasts lead to the same activity launch.
 */
package clockwidget.digitalclock.clocklockscreen.detect;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;
import android.os.Looper;

import app.adapter.MessageHandler;

import clockwidget.digitalclock.clocklockscreen.activities.ScreenSaverActivity;

/**
 * Screen saver service: runs in the foreground (MessageHandler kind 1, notification id 11) and
 * opens ScreenSaverActivity each time the screen turns off or on.
 */
public class DetectionServiceForeground extends Service {

    public final BroadcastReceiver screenReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A service has no task of its own, so the activity needs NEW_TASK.
            startActivity(new Intent(DetectionServiceForeground.this, ScreenSaverActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Null means clients cannot bind; the service runs only when started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Handled at once, so the service is in the foreground before onCreate returns.
        MessageHandler handler = new MessageHandler(this, Looper.getMainLooper(), 1);
        handler.handleMessage(handler.obtainMessage(0, 11, 0));
        // Screen on and off broadcasts reach only receivers registered at run time, which is why
        // the filter is built here and not in a manifest.
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        registerReceiver(screenReceiver, filter);
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }
}
