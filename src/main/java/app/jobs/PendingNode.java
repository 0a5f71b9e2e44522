/*
 * NOTIFIER lets callers replace notifier atomically through compareAndSet. The updater works only
 * because notifier is declared as a volatile reference field.
 */
package app.jobs;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * A waiting job node; notifier is the Notifier to dispose when it is released.
 */
public class PendingNode {
    public static final AtomicReferenceFieldUpdater<PendingNode, Object> NOTIFIER = AtomicReferenceFieldUpdater.newUpdater(PendingNode.class, Object.class, "notifier");
    public volatile Object notifier;
}
