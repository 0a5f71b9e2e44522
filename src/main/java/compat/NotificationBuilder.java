/*
 * The caller sets the fields, then build assembles one Notification from them with a fixed system
 * alarm icon; priority and defaults stay 0 until set.
 */
package compat;

import android.app.Notification;
import android.content.Context;

/**
 * Builds the notification of a foreground service on the given channel.
 */
public final class NotificationBuilder {
    /**
     * 5120 characters.
     */
    public static final int MAX_TEXT_LENGTH = 5 * 1024;

    public final Context context;
    public final String channelId;
    public CharSequence title;
    public CharSequence text;
    public int priority;
    public int defaults;

    public NotificationBuilder(Context context, String channelId) {
        this.context = context;
        this.channelId = channelId;
    }

    /**
     * Cuts text longer than MAX_TEXT_LENGTH characters; null stays null.
     */
    public static CharSequence prepareText(CharSequence text) {
        if (text != null && text.length() > MAX_TEXT_LENGTH) {
            // e.g. a 6000-character text keeps only its first 5120.
            return text.subSequence(0, MAX_TEXT_LENGTH);
        }
        return text;
    }

    /**
     * Uses the default sound, vibration and lights.
     */
    public void applyDefaults() {
        defaults = Notification.DEFAULT_ALL;
    }

    public Notification build() {
        // Notification.Builder with a channel id needs API 26, and on 26 and later the channel
        // must already exist for the notification to be shown.
        return new Notification.Builder(context, channelId)
                .setContentTitle(title)
                .setContentText(text)
                .setSmallIcon(android.R.drawable.ic_lock_idle_alarm)
                .setDefaults(defaults)
                .setPriority(priority)
                .build();
    }
}
