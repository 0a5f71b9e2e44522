/*
 * The foreground step comes first, so the service is promoted even when the microphone permission
 * is missing and nothing else happens. With permission, a mono 16-bit recorder at 44.1 kHz is
 * started and a worker thread loops on blocking reads, passing each filled chunk to onSamples.
 * recording is the volatile stop flag shared by the main thread and the worker. onDestroy clears
 * it, waits for the worker, then stops and releases the recorder.
 */
package clockwidget.digitalclock.clocklockscreen.detect;

import android.Manifest;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.IBinder;
import android.os.Looper;

import app.adapter.MessageHandler;

import clockwidget.digitalclock.clocklockscreen.activities.ClapAlertActivity;

/**
 * Clap service: runs in the foreground (MessageHandler kind 3), reads the microphone on a thread
 * of its own and opens ClapAlertActivity when a read holds a sample louder than threshold, at
 * most once per second. Without RECORD_AUDIO nothing is recorded.
 */
public class DetectionServiceForeground3 extends Service {
    public static final int SAMPLE_RATE = 44100;

    /** Peak amplitude (of 32767) that counts as a clap. */
    public int threshold = 20000;
    /**
     * Wall-clock time of the last launch; the starting 0 lets the first clap through at once.
     */
    public long lastClapTime = 0;
    public AudioRecord recorder;
    public Thread recordThread;
    public volatile boolean recording;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MessageHandler handler = new MessageHandler(this, Looper.getMainLooper(), 3);
        handler.handleMessage(handler.obtainMessage(0));
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        // The minimum size is in bytes and each 16-bit sample takes two, so the short buffer below
        // holds half as many entries; e.g. 3584 bytes gives 1792 samples.
        int bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO,
                AudioFormat.ENCODING_PCM_16BIT, bufferSize);
        recorder.startRecording();
        recording = true;
        // One array reused by every read, so onSamples must finish with it before the next read
        // overwrites it; the loop runs the two one after the other.
        short[] buffer = new short[bufferSize / 2];
        recordThread = new Thread(() -> {
            // Reads until onDestroy clears recording.
            while (recording) {
                // Blocking read that returns how many shorts it filled, or a negative error code,
                // which the check below skips.
                int read = recorder.read(buffer, 0, buffer.length);
                if (read > 0) {
                    onSamples(buffer, read);
                }
            }
        });
        recordThread.start();
    }

    /**
     * Checks the first count samples for a peak over threshold. After a clap, reads are ignored
     * for 1000 ms, as in ShakeDetectService.
     */
    public void onSamples(short[] samples, int count) {
        long currentTime = System.currentTimeMillis();
        // Within one second of the last launch the chunk is dropped without being scanned; e.g.
        // after a clap at 10000 ms, chunks up to 11000 ms are ignored and one at 11001 is checked.
        if (currentTime - lastClapTime <= 1000) {
            return;
        }
        int peak = 0;
        for (int i = 0; i < count; i++) {
            // The short is widened to int before Math.abs, so -32768 becomes 32768 with no
            // overflow, and negative and positive swings count alike.
            peak = Math.max(peak, Math.abs(samples[i]));
        }
        if (peak > threshold) {
            startActivity(new Intent(this, ClapAlertActivity.class)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP));
            // The time is stored only when a clap fires, so quiet chunks never extend the
            // one-second window.
            lastClapTime = currentTime;
        }
    }

    @Override
    public void onDestroy() {
        // The loop ends after its current read; only then is the recorder released.
        recording = false;
        // recordThread is null when the permission was missing, and then no recorder exists
        // either, so both steps are skipped.
        if (recordThread != null) {
            try {
                recordThread.join();
            } catch (InterruptedException e) {
                // Sets the interrupt status again, since catching InterruptedException cleared it.
                Thread.currentThread().interrupt();
            }
            recorder.stop();
            recorder.release();
        }
        super.onDestroy();
    }
}
