/*
 * Runs as a foreground service that watches the accelerometer and opens ClapAlertActivity when the
 * device is shaken harder than a stored threshold. onCreate first puts the service in the
 * foreground with a notification. It then registers this object as the accelerometer listener.
 * Last, it reads the threshold from the private file settings.txt, writing a default of 5.2 when
 * that fails. Each sensor event becomes acceleration magnitude minus gravity, compared with that
 * threshold, with at most one alert per second. onDestroy removes the notification and unregisters
 * the listener.
 */
package clockwidget.digitalclock.clocklockscreen;

import compat.ForegroundServiceCompat;
import compat.NotificationBuilder;
import compat.NotificationManagerHelper;
import compat.SideChannelManager;
import compat.SideChannelTask;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.util.Log;

import clockwidget.digitalclock.clocklockscreen.activities.ClapAlertActivity;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class ShakeDetectService extends Service implements SensorEventListener {

    /**
     * Kept so onDestroy can unregister the same listener; when getSystemService gives null, both
     * registering and unregistering are skipped.
     */
    public SensorManager sensorManager = null;
    /**
     * Wall-clock time in milliseconds of the last alert; starting at 0 lets the first strong event
     * through, and it changes only when an alert fires, not on every event.
     */
    public long lastShakeTime = 0;
    /**
     * Net acceleration in m/s² above gravity that an event must exceed; assigned in onCreate from
     * settings.txt or the 5.2 fallback.
     */
    public Float threshold;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and is only used by starting it.
        return null;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
        // Ignore accuracy changes
    }

    @Override
    public void onCreate() {
        super.onCreate();
        try {
            // An IllegalArgumentException from the notification setup is printed and stopSelf is
            // requested.
            startForegroundNotification(this);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            stopSelf();
        }

        Vibrator v = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);

        // Create the SensorManager and register the service as a sensor event listener
        sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
        if (sensorManager != null) {
            // The default accelerometer is delivered at SENSOR_DELAY_NORMAL, one of the slower
            // standard sampling rates.
            Sensor accelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_NORMAL);
        }

        // Read the shake threshold from settings.txt; on any failure write a default file and use a fallback value
        try {
            // loadSentivityFile returns null when the file cannot be read, and
            // Float.parseFloat(null) throws NullPointerException. A missing file, an empty first
            // line and non-numeric text therefore all land in the catch below.
            String sen = loadSentivityFile(getApplicationContext());
            threshold = Float.parseFloat(sen);
        } catch (Exception e) {
            // Writing the default lets later starts read 5.2 from the file instead of failing the
            // same way again.
            saveSentivityFile(5.2f, getApplicationContext());
            threshold = 5.2f;
            String message = e.getMessage();
        }

    }

    /**
     * Overwrites settings.txt in app-private storage with the float's decimal text, e.g. 5.2f
     * becomes "5.2", the form that Float.parseFloat reads back in onCreate. Write errors are only
     * logged, so the caller cannot tell whether the file was saved.
     */
    private void saveSentivityFile(float sen, Context context) {
        String filename = "settings.txt";
        String data = String.valueOf(sen);
        FileOutputStream outputStream;
        OutputStreamWriter outputStreamWriter;
        try {
            outputStream = context.openFileOutput(filename, MODE_PRIVATE);
            outputStreamWriter = new OutputStreamWriter(outputStream);
            outputStreamWriter.write(data);
            // Closing the writer flushes its buffered text to the file stream before it is closed.
            outputStreamWriter.close();
            Log.i("saveFile", "File saved successfully");
        } catch (IOException e) {
            Log.e("saveFile", e.getMessage());
        }
    }

    /**
     * Returns only the first line of settings.txt, or null when opening or reading fails, for
     * example when the file has never been written.
     */
    private String loadSentivityFile(Context context) {
        String filename = "settings.txt";
        String data = null;
        FileInputStream inputStream;
        BufferedReader reader;
        try {
            inputStream = context.openFileInput(filename);
            reader = new BufferedReader(new InputStreamReader(inputStream));
            data = reader.readLine();
            reader.close();
            Log.i("loadFile", "File read successfully");
        } catch (IOException e) {
            Log.e("loadFile", e.getMessage());
        }
        return data;
    }

    /**
     * Creates the notification channel and tries to make this service a foreground service showing
     * notification id 3. On Android 14 and later that goes through ForegroundServiceCompat, on
     * earlier versions through Service.startForeground. Creating a channel whose id already exists
     * does not add a second channel, so repeating this on each start is harmless.
     */
    public void startForegroundNotification(Context context) {
        int notifyID = 3;
        String NOTIFICATION_CHANNEL_ID = "My Notification";
        String channelName = "My Notification";

        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID,
                channelName, NotificationManager.IMPORTANCE_DEFAULT);
        NotificationManager manager = getSystemService(NotificationManager.class);
        manager.createNotificationChannel(chan);
        NotificationBuilder notificationBuilder = new NotificationBuilder(context, NOTIFICATION_CHANNEL_ID);
        notificationBuilder.title = NotificationBuilder.prepareText("Shake ");
        notificationBuilder.applyDefaults();
        NotificationManagerHelper notificationManager = new NotificationManagerHelper(context);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ForegroundServiceCompat.startForeground(this, notificationBuilder.build());
            } else {
                startForeground(notifyID, notificationBuilder.build());
            }
            Log.d("jkl", "services register: ");
        } catch (Exception e) {
            // Starting in the foreground failed: post the notification directly instead
            Notification notification = notificationBuilder.build();
            // When the built notification's extras carry the side-channel flag, it is queued to
            // the shared SideChannelManager and any posted notification with id 3 and no tag is
            // cancelled. Otherwise it is posted directly with id 3 and no tag.
            if ((notification.extras != null) && notification.extras.getBoolean("android.support.useSideChannel")) {
                SideChannelTask task = new SideChannelTask(notificationManager.context.getPackageName(), notification);
                // The shared manager is created lazily under NotificationManagerHelper.lock, so
                // callers using that lock create only one instance; it is built from the
                // application context.
                synchronized (NotificationManagerHelper.lock) {
                    if (NotificationManagerHelper.sideChannelManager == null) {
                        NotificationManagerHelper.sideChannelManager = new SideChannelManager(notificationManager.context.getApplicationContext());
                    }
                    NotificationManagerHelper.sideChannelManager.handler.obtainMessage(0, task).sendToTarget();
                }
                notificationManager.manager.cancel(null, notifyID);
            } else {
                notificationManager.manager.notify(null, notifyID, notification);
            }
            Log.d("jkl", "startForegroundNotification: " + e.getMessage());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passing true also removes the foreground notification.
        stopForeground(true);
        stopSelf();
        // Unregister the sensor event listener for this service
        if (sensorManager != null) {
            // Without this the sensor manager would keep delivering accelerometer events to a
            // destroyed service.
            sensorManager.unregisterListener(this);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // The type check keeps events from any other sensor type from being treated as
        // acceleration.
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // Check if enough time has passed since the last shake
            long currentTime = System.currentTimeMillis();
            // Events up to 1000 ms after the last alert are dropped before any math, so one shake
            // spread over many events raises one alert.
            if ((currentTime - lastShakeTime) > 1000) {
                // Get the accelerometer values for each axis
                float xAcceleration = event.values[0];
                float yAcceleration = event.values[1];
                float zAcceleration = event.values[2];
                // Calculate the magnitude of the acceleration vector
                double gForce = Math.sqrt(Math.pow(xAcceleration, 2) + Math.pow(yAcceleration, 2) + Math.pow(zAcceleration, 2));
                // Subtracting standard gravity, about 9.81, brings a device at rest to roughly 0,
                // so the threshold measures extra force. Example: values (0, 3, 15) give sqrt(9 +
                // 225) ≈ 15.30, minus 9.81 ≈ 5.49, above the 5.2 default; (0, 0, 12) gives 2.19
                // and is ignored.
                gForce = gForce - SensorManager.GRAVITY_EARTH;
                if (gForce > threshold) {
                    // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service
                    // context; CLEAR_TOP brings back an existing ClapAlertActivity in that task by
                    // clearing the activities above it. The int extra condd = 2 goes along with
                    // the intent.
                    Intent intent = new Intent(this, ClapAlertActivity.class)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("condd", 2);
                    startActivity(intent);

                    // Set only when an alert fires, so the one-second gap counts from the alert.
                    lastShakeTime = currentTime;
                }
            }
        }
    }
}
