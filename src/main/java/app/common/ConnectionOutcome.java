/*
 * An immutable holder of one error code, fixed at construction.
 */
package app.common;

/**
 * Result of a connection attempt; errorCode 0 is success.
 */
public final class ConnectionOutcome {
    public final int errorCode;

    public ConnectionOutcome(int errorCode) {
        this.errorCode = errorCode;
    }
}
