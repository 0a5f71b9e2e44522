/*
 * Routes messages for three unrelated jobs through one Handler, choosing by the kind fixed at
 * construction and casting the single target to match. Dialog messages use message.what to choose
 * between calling a click listener and dismissing a dialog, either of which arrives in
 * message.obj. Service messages build the notification channel and notification, store the
 * notification in a static field, then start the target service in the foreground. Codec messages
 * carry pooled MessageParams and queue MediaCodec input buffers. They record failures on the
 * target rather than throwing them and return used params to the shared pool.
 */
package app.adapter;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import clockwidget.digitalclock.clocklockscreen.activities.MainActivity;
import clockwidget.digitalclock.clocklockscreen.activities.MainActivity2;
import clockwidget.digitalclock.clocklockscreen.detect.DetectionServiceForeground;
import clockwidget.digitalclock.clocklockscreen.detect.DetectionServiceForeground2;
import clockwidget.digitalclock.clocklockscreen.detect.DetectionServiceForeground3;

import com.google.android.gms.internal.ads.CodecErrors;
import com.google.android.gms.internal.ads.MessageParams;
import com.google.android.gms.internal.ads.AsynchronousMediaCodecBufferEnqueuer;

import compat.ForegroundServiceCompat;
import compat.NotificationBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

/**
 * Behaviour is fixed by kind. 0 routes dialog button messages. 1 to 3 put one of the detection
 * services in the foreground. Any other value queues codec input buffers for a codec buffer queue
 * target.
 */
public final class MessageHandler extends Handler {
    /**
     * Fixed for the handler's life. It selects the branch in handleMessage and the type that
     * target is cast to.
     */
    public final int kind;
    /**
     * A WeakReference to the dialog for kind 0, otherwise the service or codec buffer queue
     * itself. A mismatched type fails with ClassCastException only when a message arrives.
     */
    public final Object target;

    /**
     * target must match kind. Kinds 1, 2 and 3 need DetectionServiceForeground,
     * DetectionServiceForeground2 and DetectionServiceForeground3. Any other kind needs a codec
     * buffer queue.
     */
    public MessageHandler(Object target, Looper looper, int kind) {
        // Messages are handled on the thread that owns looper.
        super(looper);
        this.kind = kind;
        this.target = target;
    }

    public MessageHandler(DialogInterface dialog) {
        // The no-argument Handler constructor binds to the calling thread's Looper and throws if
        // that thread has none.
        super();
        this.kind = 0;
        // The dialog is held weakly, so the handler does not keep it reachable. If it has been
        // collected, get() yields null and the listener receives a null dialog.
        this.target = new WeakReference(dialog);
    }



    @Override// android.os.Handler
    public final void handleMessage(Message message) {
        switch (this.kind) {
            case 0:
                // Button clicks are forwarded to the listener, 1 dismisses the dialog
                int which = message.what;
                // BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL are -1, -2 and -3. For those
                // ids obj must be an OnClickListener, for what 1 it must be a DialogInterface, and
                // any other what is ignored.
                if (which != DialogInterface.BUTTON_NEUTRAL && which != DialogInterface.BUTTON_NEGATIVE && which != DialogInterface.BUTTON_POSITIVE) {
                    if (which == 1) {
                        ((DialogInterface) message.obj).dismiss();
                    }
                } else {
                    ((DialogInterface.OnClickListener) message.obj).onClick((DialogInterface) ((WeakReference) this.target).get(), message.what);
                }
                return;
            // Kind 1 takes the notification id from message.arg1. Unlike kinds 2 and 3 it catches
            // no SecurityException, so a refused start propagates out of handleMessage.
            case 1:
                Context service = (DetectionServiceForeground) this.target;
                service.getClass();
                // Re-creating an existing channel id does not reset the channel, so repeating this
                // on every start is harmless.
                NotificationChannel notificationChannel = new NotificationChannel("My Notification", "My Notification", NotificationManager.IMPORTANCE_HIGH);
                // The channel is registered before the builder uses its id, so the foreground
                // notification has a channel to post to.
                service.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel);
                NotificationBuilder builder = new NotificationBuilder(service, "My Notification");
                builder.title = NotificationBuilder.prepareText(service.getString(2131820582));
                builder.text = NotificationBuilder.prepareText("This service is running");
                builder.applyDefaults();
                builder.priority = 1;
                MainActivity2.notification = builder.build();
                // From API 34 (UPSIDE_DOWN_CAKE) the start goes through ForegroundServiceCompat.
                // Older releases call Service.startForeground directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    ForegroundServiceCompat.startDetection((DetectionServiceForeground) this.target, message.arg1, MainActivity2.notification);
                    return;
                } else {
                    ((DetectionServiceForeground) this.target).startForeground(message.arg1, MainActivity2.notification);
                    return;
                }
            // Kind 2 differs from kind 1 in three ways: it uses the fixed id 12, it stores into
            // MainActivity.notification, and it logs a SecurityException instead of throwing it.
            case 2:
                Context service2 = (DetectionServiceForeground2) this.target;
                service2.getClass();
                NotificationChannel notificationChannel2 = new NotificationChannel("My Notification", "My Notification", NotificationManager.IMPORTANCE_HIGH);
                service2.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel2);
                NotificationBuilder builder2 = new NotificationBuilder(service2, "My Notification");
                builder2.title = NotificationBuilder.prepareText(service2.getString(2131820582));
                builder2.text = NotificationBuilder.prepareText("This service is running");
                builder2.applyDefaults();
                builder2.priority = 1;
                MainActivity.notification = builder2.build();
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        ForegroundServiceCompat.startDetection2((DetectionServiceForeground2) this.target, MainActivity.notification);
                    } else {
                        ((DetectionServiceForeground2) this.target).startForeground(12, MainActivity.notification);
                    }
                    return;
                } catch (SecurityException exception) {
                    // The exception ends here. It is logged under the tag PatternServices and the
                    // message counts as handled.
                    Log.e("PatternServices", "Failed to start foreground service due to SecurityException: " + exception.getMessage());
                    return;
                }
            // Kind 3 mirrors kind 2 but uses the fixed id 13. Both write the same static
            // MainActivity.notification, so whichever runs last leaves its notification there.
            case 3:
                Context service3 = (DetectionServiceForeground3) this.target;
                service3.getClass();
                NotificationChannel notificationChannel3 = new NotificationChannel("My Notification", "My Notification", NotificationManager.IMPORTANCE_HIGH);
                service3.getSystemService(NotificationManager.class).createNotificationChannel(notificationChannel3);
                NotificationBuilder builder3 = new NotificationBuilder(service3, "My Notification");
                builder3.title = NotificationBuilder.prepareText(service3.getString(2131820582));
                builder3.text = NotificationBuilder.prepareText("This service is running");
                builder3.applyDefaults();
                builder3.priority = 1;
                MainActivity.notification = builder3.build();
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                        ForegroundServiceCompat.startDetection3((DetectionServiceForeground3) this.target, MainActivity.notification);
                    } else {
                        ((DetectionServiceForeground3) this.target).startForeground(13, MainActivity.notification);
                    }
                    return;
                } catch (SecurityException exception2) {
                    Log.e("PatternServices", "Failed to start foreground service due to SecurityException: " + exception2.getMessage());
                    return;
                }
            default:
                // Queues codec input buffers, then returns the used params to the shared pool
                MessageParams params;
                AsynchronousMediaCodecBufferEnqueuer bufferQueue = (AsynchronousMediaCodecBufferEnqueuer) this.target;
                ArrayDeque arrayDeque = AsynchronousMediaCodecBufferEnqueuer.MESSAGE_PARAMS_INSTANCE_POOL;
                int what = message.what;
                // what 0 queues a plain buffer and 1 a secure one with its CryptoInfo. 2 opens
                // bufferQueue.conditionVariable, and anything else reports an IllegalStateException
                // naming the code. The offset is always 0.
                if (what != 0) {
                    if (what == 1) {
                        // For what 0 and 1, obj must be a MessageParams. Its fields are copied to
                        // locals before the codec call.
                        params = (MessageParams) message.obj;
                        int index = params.index;
                        MediaCodec.CryptoInfo cryptoInfo = params.cryptoInfo;
                        long timeUs = params.presentationTimeUs;
                        int flags = params.flags;
                        try {
                            // Secure queueing is serialized on the static lock QUEUE_SECURE_LOCK,
                            // which all instances share.
                            synchronized (AsynchronousMediaCodecBufferEnqueuer.QUEUE_SECURE_LOCK) {
                                // Offset 0 is passed with cryptoInfo, and no size is given because
                                // CryptoInfo carries the clear and encrypted subsample byte
                                // counts.
                                bufferQueue.codec.queueSecureInputBuffer(index, 0, cryptoInfo, timeUs, flags);
                            }
                        } catch (RuntimeException e2) {
                            // Codec failures are kept in bufferQueue.pendingRuntimeException
                            // instead of being thrown, so the handler thread keeps running.
                            CodecErrors.keepFirst(bufferQueue.pendingRuntimeException, e2);
                        }
                    } else if (what != 2) {
                        // An unknown code produces no params, so nothing is returned to the pool.
                        params = null;
                        CodecErrors.keepFirst(bufferQueue.pendingRuntimeException, new IllegalStateException(String.valueOf(message.what)));
                    } else {
                        params = null;
                        // Opening the condition variable releases any thread blocked on it.
                        // Because this looper handles messages in order, a what 2 message marks
                        // that every earlier message has been processed.
                        bufferQueue.conditionVariable.open();
                    }
                } else {
                    MessageParams inputParams = (MessageParams) message.obj;
                    int inputIndex = inputParams.index;
                    int size = inputParams.size;
                    long inputTimeUs = inputParams.presentationTimeUs;
                    int inputFlags = inputParams.flags;
                    try {
                        // Example: params with index 3, size 1024 and presentationTimeUs 5000
                        // queue 1024 bytes from offset 0 of input buffer 3, stamped at 5000
                        // microseconds.
                        bufferQueue.codec.queueInputBuffer(inputIndex, 0, size, inputTimeUs, inputFlags);
                    } catch (RuntimeException e4) {
                        CodecErrors.keepFirst(bufferQueue.pendingRuntimeException, e4);
                    }
                    // This is set after the try, so the params go back to the pool even when the
                    // codec call failed. The same holds for what 1.
                    params = inputParams;
                }
                // Only the MessageParams from what 0 and 1 goes back to the shared pool. The deque
                // is static and shared, hence the lock.
                if (params != null) {
                    // Code taking params from the pool must lock this same deque. Once added, the
                    // object may be handed to another sender and reused.
                    synchronized (arrayDeque) {
                        arrayDeque.add(params);
                    }
                    return;
                }
                return;
        }
    }
}
