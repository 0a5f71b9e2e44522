/*
 * Covers the speaking clock switches and the detection services behind them (shake, clap from the
 * microphone, unlock). It also covers the two screens that speak the time, ClapAlertActivity and
 * SpeakerActivity. Helpers feed the Robolectric shadows: running fakes the list of running
 * services, jolt sends accelerometer readings, shake seeds settings.txt before creating the shake
 * service, and speak completes text to speech and checks the sentence spoken. started and name
 * pull the next launched activity off the application shadow, which consumes it, so each call sees
 * the launch after the previous one.
 */
package clockwidget.digitalclock.clocklockscreen;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.hardware.*;
import android.media.AudioManager;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.widget.ImageView;
import clockwidget.digitalclock.clocklockscreen.activities.*;
import clockwidget.digitalclock.clocklockscreen.detect.*;
import java.io.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class SpeakingTest {
    /**
     * Class names compared with started() and with the stopped and started service intents.
     */
    static final String CLAP = ClapAlertActivity.class.getName(), S2 = DetectionServiceForeground2.class.getName();
    final Application app = RuntimeEnvironment.getApplication();
    final ShadowApplication sApp = shadowOf(app);

    // (also used by WallpaperTest)
    static void running(Class<?>... types) {
        // Each call replaces the whole running list, so services left out count as stopped.
        Context app = RuntimeEnvironment.getApplication();
        List<ActivityManager.RunningServiceInfo> list = new ArrayList<>();
        for (Class<?> t : types) {
            ActivityManager.RunningServiceInfo i = new ActivityManager.RunningServiceInfo();
            i.service = new ComponentName(app, t);
            list.add(i);
        }
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(list);
    }

    static String name(Intent i) {
        // Returns null when nothing was started, so tests can assert with assertNull.
        return i == null ? null : i.getComponent().getClassName();
    }

    String started() {
        return name(sApp.getNextStartedActivity());
    }

    ShakeDetectService shake(String file) throws IOException {
        // With null, settings.txt is left as it is, which in a fresh test means missing; otherwise
        // it is overwritten in private mode before the service reads it.
        if (file != null)
            try (OutputStream o = app.openFileOutput("settings.txt", 0)) {
                o.write(file.getBytes());
            }
        return Robolectric.buildService(ShakeDetectService.class).create().get();
    }

    /**
     * The z reading is gravity plus overGravity, so with threshold 3.0 the test expects 2.5 to do
     * nothing and 3.5 to trigger.
     */
    void jolt(float overGravity) {
        shadowOf((SensorManager) app.getSystemService(Context.SENSOR_SERVICE)).sendSensorEventToListeners(SensorEventBuilder.newBuilder(
                ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER), new float[]{0, 0, SensorManager.GRAVITY_EARTH + overGravity}).build());
    }

    // TTS comes up, the screen speaks the time and the utterance finishes
    static void speak(TextToSpeech tts) {
        // The US locale is marked as available before init reports success.
        ShadowTextToSpeech.addLanguageAvailability(Locale.US);
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        shadowOf(Looper.getMainLooper()).idle();
        // The pattern requires a two-digit 12-hour clock with AM or PM, for example "Current time
        // is 07:05 PM".
        assertTrue(shadowOf(tts).getLastSpokenText().matches("Current time is (0[1-9]|1[0-2]):[0-5]\\d [AP]M"));
    }

    // Each switch image starts its service and shows on, then stops it and shows off
    @Test
    public void switchesToggleServices() {
        SpeakingClockActivity a = Robolectric.buildActivity(SpeakingClockActivity.class).setup().get();
        ImageView[] icons = {a.detectorIcon, a.shakeIcon, a.audioIcon};
        Class<?>[] types = {DetectionServiceForeground.class, ShakeDetectService.class, DetectionServiceForeground3.class};
        // Round 0 expects each click to start its service. running(types) then marks all three as
        // running, and round 1 expects each click to stop its service.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 3; i++) {
                assertEquals(R.drawable.ic_switch_off + round, shadowOf(icons[i].getDrawable()).getCreatedFromResId());
                icons[i].performClick();
                Intent s = round == 0 ? sApp.getNextStartedService() : sApp.getNextStoppedService();
                assertEquals(types[i].getName(), name(s));
                assertEquals(R.drawable.ic_switch_on - round, shadowOf(icons[i].getDrawable()).getCreatedFromResId());
            }
            running(types);
        }
    }

    // Threshold from settings.txt; a shake over it opens ClapAlertActivity, which speaks at full volume
    @Test
    public void shakeOpensClapAlertThatSpeaksTime() throws IOException {
        ShakeDetectService s = shake("3.0");
        // The shake service runs in the foreground under notification id 3, the clap service under
        // 13 and service 2 under 12.
        assertEquals(3, shadowOf(s).getLastForegroundNotificationId());
        jolt(2.5f);
        assertNull(started());
        jolt(3.5f);
        Intent open = sApp.getNextStartedActivity();
        assertEquals(CLAP, name(open));
        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        // Lowering the music volume first shows that opening the alert is what raises it to the
        // maximum.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 1, 0);
        ClapAlertActivity alert = Robolectric.buildActivity(ClapAlertActivity.class, open).setup().get();
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        speak(alert.tts);
        assertTrue(alert.isFinishing());
    }

    // Foreground (kind 3), a clap read from the microphone opens ClapAlertActivity
    @Test
    public void clapFromMicrophoneOpensClapAlert() throws Exception {
        sApp.grantPermissions(Manifest.permission.RECORD_AUDIO);
        // Every read fills the buffer and places one -25000 sample in its middle, so each buffer
        // holds one loud peak.
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            public int readInShortArray(short[] a, int off, int size, boolean blocking) {
                a[off + size / 2] = -25000;
                return size;
            }
        });
        var c = Robolectric.buildService(DetectionServiceForeground3.class).create();
        assertEquals(13, shadowOf(c.get()).getLastForegroundNotificationId());
        // Polls up to 5 s (100 times 50 ms) because the microphone is read off the test thread;
        // the loop stops as soon as an activity launch is queued.
        for (int i = 0; i < 100 && sApp.peekNextStartedActivity() == null; i++) Thread.sleep(50);
        // Destroying the service before the assertion stops further reads.
        c.destroy();
        assertEquals(CLAP, started());
    }

    // Foreground (kind 2); unlock opens SpeakerActivity, which stops service 2, speaks, restarts it, closes
    @Test
    public void unlockSpeaksTimeAndRestartsService2() {
        var s = Robolectric.buildService(DetectionServiceForeground2.class).create().get();
        assertEquals(12, shadowOf(s).getLastForegroundNotificationId());
        app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = sApp.getNextStartedActivity();
        assertEquals(SpeakerActivity.class.getName(), name(open));
        // Marking service 2 as running before SpeakerActivity is built is what makes it stop the
        // service, and restart it once speech ends.
        running(DetectionServiceForeground2.class);
        SpeakerActivity a = Robolectric.buildActivity(SpeakerActivity.class, open).setup().get();
        assertEquals(S2, name(sApp.getNextStoppedService()));
        speak(a.tts);
        assertEquals(S2, name(sApp.getNextStartedService()));
        assertTrue(a.isFinishing());
    }

    // Rule: speaking screens restart service 2 only when it had been running
    @Test
    public void service2RestartedOnlyWhenItRan() {
        // Nothing is listed as running here, so neither a stop nor a start may be recorded.
        SpeakerActivity speaker = Robolectric.buildActivity(SpeakerActivity.class).setup().get();
        speak(speaker.tts);
        assertTrue(speaker.isFinishing());
        assertNull(sApp.getNextStoppedService());
        assertNull(sApp.getNextStartedService());
        running(DetectionServiceForeground2.class);
        speak(Robolectric.buildActivity(ClapAlertActivity.class).setup().get().tts);
        assertEquals(S2, name(sApp.getNextStoppedService()));
        assertEquals(S2, name(sApp.getNextStartedService()));
    }

    // Rule: a second shake or clap within 1000 ms does nothing, after it does (quiet ones never)
    @Test
    public void triggersAtMostOncePerSecond() throws IOException {
        ShakeDetectService s = shake("3.0");
        DetectionServiceForeground3 clap = Robolectric.buildService(DetectionServiceForeground3.class).create().get();
        // The quiet peak of 19000 never triggers and 21000 does, so the clap threshold lies
        // between them.
        short[] loud = {0, 21000};
        clap.onSamples(new short[]{0, 19000}, 2);
        assertNull(started());
        for (int round = 0; round < 2; round++) {
            jolt(4);
            clap.onSamples(loud, 2);
            // Two assertions because the shake and the clap each open one screen.
            assertEquals(CLAP, started());
            assertEquals(CLAP, started());
            jolt(4);
            clap.onSamples(loud, 2);
            assertNull(started());
            // Moving both last-trigger times back by 1001 ms makes the next round count as more
            // than a second later without waiting.
            s.lastShakeTime -= 1001;
            clap.lastClapTime -= 1001;
        }
    }

    // Rule: settings.txt missing or bad -> "5.2" written and used; good -> its value
    @Test
    public void shakeThresholdFile() throws IOException {
        // A missing file and unreadable text both fall back to 5.2, and the service writes "5.2"
        // back to settings.txt.
        for (String bad : new String[]{null, "loud"}) {
            assertEquals(5.2f, shake(bad).threshold, 0);
            assertEquals("5.2", new BufferedReader(new InputStreamReader(app.openFileInput("settings.txt"))).readLine());
        }
        assertEquals(7.5f, shake("7.5").threshold, 0);
    }
}
