package app.datacache;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps a listener so release can cancel it. Cancel and notify both synchronize on the slot.
 */
public final class ListenerSlot {
    private boolean cancelled;
    private final ChangeListener listener;

    public ListenerSlot(ChangeListener listener2) {
        Intrinsics.checkNotNullParameter(listener2, "listener");
        listener = listener2;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public final ChangeListener getListener() {
        return listener;
    }

    public final void setCancelled(boolean z) {
        cancelled = z;
    }
}
