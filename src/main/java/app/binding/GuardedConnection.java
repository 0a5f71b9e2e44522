package app.binding;

import android.content.ServiceConnection;

/**
 * A connection that guards itself: ConnectionTracker binds and unbinds it without tracking.
 */
public interface GuardedConnection extends ServiceConnection {
}
