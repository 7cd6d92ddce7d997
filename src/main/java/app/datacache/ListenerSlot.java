/*
 * Pairs a listener with a cancelled flag. Release sets the flag under the slot's monitor, and
 * notification checks it under the same monitor before each call.
 */
package app.datacache;

import kotlin.jvm.internal.Intrinsics;

public final class ListenerSlot {
    private boolean cancelled;
    private final ChangeListener listener;

    public ListenerSlot(ChangeListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public final ChangeListener getListener() {
        return listener;
    }

    public final void setCancelled(boolean cancelled) {
        this.cancelled = cancelled;
    }
}
