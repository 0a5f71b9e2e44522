/*
 * On opening, raises the music stream to its maximum, stops DetectionServiceForeground2 if it is
 * running, and starts a TextToSpeech engine with the activity as its init listener, then posts a
 * DelayedStepTask to run 500 ms later. Once the engine reports success, onInit sets US English and
 * speaks the current time, with an UtteranceListener registered first so it receives that
 * utterance's progress.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import app.listeners.UtteranceListener;

import helpers.ClockStyles;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.widget.Toast;

import app.listeners.DelayedStepTask;

import clockwidget.digitalclock.clocklockscreen.detect.DetectionServiceForeground2;

import app.adapter.BaseActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClapAlertActivity extends BaseActivity implements TextToSpeech.OnInitListener {


    public TextToSpeech tts;
    /**
     * Cleared in onCreate and set back to true only when the detection service is found running
     * and is stopped.
     */
    public boolean detectionRunning = true;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492897);

        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Flag 0 changes the level without showing the system volume UI.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, maxVolume, 0);

        ActivityManager manager = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
        detectionRunning = false;
        // Matches on the service class name and stops at the first match; on recent Android
        // versions this list covers only the app's own services, which includes this one.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (DetectionServiceForeground2.class.getName().equals(service.service.getClassName())) {
                detectionRunning = true;
                Intent intent = new Intent(getApplicationContext(), DetectionServiceForeground2.class);
                stopService(intent);
                break;
            }
        }
        // Initialisation is asynchronous; speech starts only from onInit, not here.
        tts = new TextToSpeech(this,this);
        getIntent().getIntExtra("condd",0);

        // A Handler built without a Looper posts to the current thread's looper, here the main
        // thread.
        new Handler().postDelayed(new DelayedStepTask(12,this),500);


    }

    @Override
    public final void onInit(int status) {
        if (status == TextToSpeech.SUCCESS) {
            int result = tts.setLanguage(Locale.US);
            // Both failure codes show a toast and nothing is spoken; a status other than SUCCESS
            // also speaks nothing, without a toast.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Language not supported", Toast.LENGTH_SHORT).show();
            } else {
                // Registered before speak so the listener sees the start and end of the "TTS_ID"
                // utterance.
                tts.setOnUtteranceProgressListener(new UtteranceListener(this, 0));

                // Get current time
                SimpleDateFormat sdf = new SimpleDateFormat("hh:mm a", Locale.US);
                // "hh:mm a" gives 12-hour time with AM/PM: 19:05 becomes "07:05 PM", spoken as
                // "Current time is 07:05 PM".
                String currentTime = sdf.format(new Date());

                // Speak the time
                tts.speak(ClockStyles.concat("Current time is ", currentTime), TextToSpeech.QUEUE_FLUSH, null, "TTS_ID");
            }
        }
    }


}
