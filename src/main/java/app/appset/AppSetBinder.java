/*
 * Holds the IBinder that the app set id service connection returned, fixed at construction.
 */
package app.appset;

import android.os.IBinder;

/**
 * The app set id service as seen from this process: remote receives the transactions.
 */
public final class AppSetBinder {
    public final IBinder remote;

    public AppSetBinder(IBinder remote) {
        this.remote = remote;
    }
}
