/*
 * Speaks the current time aloud over a full-screen analog clock. onCreate sets the clock face,
 * raises the music stream to its maximum, stops DetectionServiceForeground2 if it is running
 * (recording that in serviceRunning), and creates a TextToSpeech engine with this activity as its
 * init listener. onInit then selects US English, attaches an UtteranceListener and speaks the
 * formatted time. Speech happens in onInit because the engine is not ready until that callback
 * reports success.
 */
package clockwidget.digitalclock.clocklockscreen.activities;

import app.listeners.UtteranceListener;

import android.app.ActivityManager;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.WindowManager;
import android.widget.Toast;

import clockwidget.digitalclock.clocklockscreen.R;
import clockwidget.digitalclock.clocklockscreen.clocks.AnalogClock1;
import clockwidget.digitalclock.clocklockscreen.detect.DetectionServiceForeground2;

import app.adapter.BaseActivity;

import helpers.ClockStyles;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.Locale;

public class SpeakerActivity extends BaseActivity implements TextToSpeech.OnInitListener {
    public AnalogClock1 clock;
    /**
     * The initial true is always overwritten in onCreate: it ends true only if
     * DetectionServiceForeground2 was found and stopped, false otherwise.
     */
    public boolean serviceRunning = true;
    public final int defaultDial = 2131230942;
    public TextToSpeech tts;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_speak);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.clock = findViewById(R.id.analogClock);
        this.clock.setNewDialDrawable(this.defaultDial);
        this.clock.setNewMinuteHandDrawable(2131230950);
        this.clock.setNewHourHandDrawable(2131230948);
        this.clock.setNewSecondHandDrawable(2131230947);
        AudioManager audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        int max = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Flag 0 changes the volume without showing the system volume panel or playing a feedback
        // sound.
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, max, 0);
        Iterator<ActivityManager.RunningServiceInfo> it = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningServices(Integer.MAX_VALUE).iterator();
        // The loop ends either when the list runs out, setting false, or on the first match, which
        // stops that service before speech begins.
        while (true) {
            if (!it.hasNext()) {
                this.serviceRunning = false;
                break;
            } else if (DetectionServiceForeground2.class.getName().equals(it.next().service.getClassName())) {
                this.serviceRunning = true;
                stopService(new Intent(getApplicationContext(), DetectionServiceForeground2.class));
                break;
            }
        }
        // Passing this as the listener routes the engine's init status to onInit below.
        this.tts = new TextToSpeech(this, this);
    }

    @Override
    public final void onInit(int status) {
        // Any status other than SUCCESS leaves the activity silent with no message.
        if (status == TextToSpeech.SUCCESS) {
            int result = this.tts.setLanguage(Locale.US);
            // Missing data or an unsupported language shows a toast and returns, so no listener is
            // attached and nothing is spoken.
            if (result == TextToSpeech.LANG_MISSING_DATA || result == TextToSpeech.LANG_NOT_SUPPORTED) {
                Toast.makeText(this, "Language not supported", Toast.LENGTH_SHORT).show();
                return;
            }
            // The listener is attached before speak so it receives the progress events of this
            // utterance.
            this.tts.setOnUtteranceProgressListener(new UtteranceListener(this, 1));
            // The format is 12-hour: at 15:07 it gives "03:07 PM". QUEUE_FLUSH drops anything
            // already queued, and "TTS_ID" tags the utterance.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("hh:mm a", Locale.US);
            this.tts.speak(ClockStyles.joinText("Current time is ", simpleDateFormat.format(new Date())), TextToSpeech.QUEUE_FLUSH, null, "TTS_ID");
        }
    }
}
