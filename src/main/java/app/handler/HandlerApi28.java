/*
 * A static wrapper for Handler.createAsync; callers must be running on API 28 or later, where that
 * method exists.
 */
package app.handler;

import android.os.Handler;
import android.os.Looper;

public final class HandlerApi28 {
    /**
     * A handler whose messages skip synchronization barriers (API 28).
     */
    public static Handler createAsync(Looper looper) {
        return Handler.createAsync(looper);
    }
}
