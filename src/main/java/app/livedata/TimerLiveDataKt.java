package app.livedata;

import androidx.lifecycle.LiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import threads.Threads;

public abstract class TimerLiveDataKt {
    // While observed, publishes the function's result right away and then every intervalMillis.
    public static final LiveData ticker(final long intervalMillis, final Function0 function) {
        Intrinsics.checkNotNullParameter(function, "function");
        // Wrapped in distinct, so a tick whose result equals the previous one reaches no observer.
        return DistinctKt.distinct(new LiveData() {
            // A single Runnable is kept so removeCallbacks in onInactive matches the instance that was
            // posted.
            private final Runnable tickRunnable = () -> tick();

            public final void tick() {
                setValue(function.invoke());
                // Each tick schedules the next one, so the loop runs until onInactive removes the callback.
                Threads.instance.mainHandler().postDelayed(tickRunnable, intervalMillis);
            }

            @Override
            protected void onActive() {
                super.onActive();
                tick();
            }

            @Override
            protected void onInactive() {
                super.onInactive();
                Threads.instance.mainHandler().removeCallbacks(tickRunnable);
            }
        });
    }

    /**
     * Bit 1 of mask selects the 1000 ms default interval; marker is not read.
     */
    public static LiveData ticker$default(long intervalMillis, Function0 function, int mask, Object marker) {
        if ((mask & 1) != 0) {
            intervalMillis = 1000;
        }
        return ticker(intervalMillis, function);
    }
}
