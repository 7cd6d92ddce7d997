/*
 * Swaps a MutableLiveData value for the lifetime of the returned Closeable, putting the previous
 * value back when it is closed.
 */
package app.livedata;

import androidx.lifecycle.MutableLiveData;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public abstract class LiveDataScopeKt {
    // Sets the value now and restores the previous one on the first close().
    public static final Closeable setTemporaryValue(MutableLiveData liveData, Object target) {
        Intrinsics.checkNotNullParameter(liveData, "<this>");
        Object old = liveData.getValue();
        AtomicBoolean released = new AtomicBoolean(false);
        liveData.setValue(target);
        return new Closeable() {
            @Override
            public void close() {
                // compareAndSet lets only the first close restore; later calls do nothing, and the
                // restore overwrites any value set in between.
                if (released.compareAndSet(false, true)) {
                    liveData.setValue(old);
                }
            }
        };
    }
}
