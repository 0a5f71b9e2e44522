/*
 * Works like the screen saver service but listens for ACTION_USER_PRESENT, which fires once the
 * keyguard is dismissed. onCreate enters the foreground synchronously through MessageHandler kind
 * 2 before registering, and onDestroy unregisters so no broadcast reaches a stopped service.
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

import clockwidget.digitalclock.clocklockscreen.activities.SpeakerActivity;

/**
 * Unlock speaker service: runs in the foreground (MessageHandler kind 2) and opens SpeakerActivity
 * each time the user unlocks the device.
 */
public class DetectionServiceForeground2 extends Service {

    public final BroadcastReceiver unlockReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Starting an activity from a service context requires FLAG_ACTIVITY_NEW_TASK.
            startActivity(new Intent(DetectionServiceForeground2.this, SpeakerActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        // Null: the service cannot be bound, only started.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MessageHandler handler = new MessageHandler(this, Looper.getMainLooper(), 2);
        handler.handleMessage(handler.obtainMessage(0));
        registerReceiver(unlockReceiver, new IntentFilter(Intent.ACTION_USER_PRESENT));
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(unlockReceiver);
        super.onDestroy();
    }
}
