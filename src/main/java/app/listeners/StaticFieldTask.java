/*
 * When run as a Task, reads one static value picked by kind: 0 reads
 * LanguageActivity.DEFAULT_MODE, and any other kind reads MainActivity.notification. Nothing is
 * written or returned, and the constructor fixes kind for the task's lifetime.
 */
package app.listeners;

import android.app.Notification;

import app.tasks.Task;

import clockwidget.digitalclock.clocklockscreen.activities.LanguageActivity;
import clockwidget.digitalclock.clocklockscreen.activities.MainActivity;

public final class StaticFieldTask implements Task {
    public final int kind;

    public StaticFieldTask(int kind) {
        super();
        this.kind = kind;
    }


    // Only reads the activity's static state; the values are not used
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                int value = LanguageActivity.DEFAULT_MODE;
                return;
            }
            default: {
                Notification notification = MainActivity.notification;
            }
        }
    }
}
