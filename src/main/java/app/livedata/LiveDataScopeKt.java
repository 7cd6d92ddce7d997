package app.livedata;

import androidx.lifecycle.y_2;

import java.io.Closeable;
import java.util.concurrent.atomic.AtomicBoolean;

import zb.Intrinsics;

public abstract class LiveDataScopeKt {
    // Sets the value now and restores the previous one on the first close().
    public static final Closeable setTemporaryValue(y_2 liveData, Object target) {
        Intrinsics.g(liveData, "<this>");
        Object old = liveData.e();
        // compareAndSet lets only the first close() restore old, even across threads, so a
        // repeated close never overwrites newer values.
        AtomicBoolean released = new AtomicBoolean(false);
        liveData.n(target);
        return new Closeable() {
            @Override
            public void close() {
                if (released.compareAndSet(false, true)) {
                    liveData.n(old);
                }
            }
        };
    }
}
