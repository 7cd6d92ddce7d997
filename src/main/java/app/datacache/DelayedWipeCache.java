package app.datacache;

import android.os.Handler;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.ranges.RangesKt;

import threads.Threads;

public abstract class DelayedWipeCache {
    // Keeps entries of the parent cache alive for the given delay after their last release.
    public static final Cache withWipeDelay(final Cache cache, final long delay) {
        Intrinsics.checkNotNullParameter(cache, "<this>");
        // A delay of zero or less adds no wrapping, and the parent cache is returned as is.
        if (delay <= 0) {
            return cache;
        }
        final Handler handler = Threads.instance.mainHandler();
        final Object lock = new Object();
        final Map refCounts = new LinkedHashMap();
        final Map wipeTimes = new LinkedHashMap();
        final LongRef minWipeTime = new LongRef();
        // Long.MAX_VALUE means no wipe is pending.
        minWipeTime.element = Long.MAX_VALUE;
        final ObjectRef handleWipingRunnable = new ObjectRef();
        handleWipingRunnable.element = (Runnable) () -> DelayedWipeCache.wipeExpired(lock, wipeTimes, cache, minWipeTime, handler, handleWipingRunnable);
        return new Cache() {
            @Override
            public void release(final Object key, final ChangeListener listener) {
                Object lock2 = lock;
                final Cache cache2 = cache;
                Map refCounts2 = refCounts;
                final Map wipeTimes2 = wipeTimes;
                final long wipeDelay2 = delay;
                final LongRef minWipeTime2 = minWipeTime;
                final Handler handler2 = handler;
                final ObjectRef objectRef = handleWipingRunnable;
                synchronized (lock2) {
                    boolean needWipe = false;
                    Object obj = refCounts2.get(key);
                    // Releasing a key that this wrapper never acquired, or released once too
                    // often, throws here.
                    Intrinsics.checkNotNull(obj);
                    if (((AtomicInteger) obj).decrementAndGet() == 0) {
                        needWipe = true;
                    }
                    if (needWipe) {
                        // Example: at uptime 5000 with a delay of 3000, the extra reference is
                        // dropped at 8000 or later.
                        long wipeTime = DelayedWipeCache.currentTime() + wipeDelay2;
                        refCounts2.remove(key);
                        wipeTimes2.put(key, Long.valueOf(wipeTime));
                        // Only an earlier deadline needs a new post. A later one is picked up when
                        // the pending run rescans.
                        if (wipeTime < minWipeTime2.element) {
                            minWipeTime2.element = wipeTime;
                            DelayedWipeCache.rescheduleWipe(lock2, handler2, objectRef, minWipeTime2);
                        }
                    }
                }
                // This is called outside the lock. The parent entry stays alive through the extra
                // reference taken on first acquire.
                cache2.release(key, listener);
            }

            @Override
            public Object acquire(Object arg, ChangeListener listener) {
                Object lock2 = lock;
                Map wipeTimes2 = wipeTimes;
                Map refCounts2 = refCounts;
                boolean needAcquire = false;
                synchronized (lock2) {
                    if (!wipeTimes2.containsKey(arg)) {
                        AtomicInteger count = (AtomicInteger) refCounts2.get(arg);
                        if (count == null) {
                            count = new AtomicInteger(0);
                            refCounts2.put(arg, count);
                        }
                        // Only the first acquirer of an untracked key takes the extra parent
                        // reference.
                        if (count.getAndIncrement() == 0) {
                            needAcquire = true;
                        }
                    } else {
                        // The entry was waiting to be wiped; the parent still holds its extra reference.
                        wipeTimes2.remove(arg);
                        refCounts2.put(arg, new AtomicInteger(1));
                    }
                }
                if (needAcquire) {
                    // Extra reference on the parent, released once the wipe delay has passed.
                    cache.acquire(arg, null);
                }
                // Every acquire also takes its own parent reference with the caller's listener,
                // which the matching release gives back.
                return cache.acquire(arg, listener);
            }
        };
    }

    /**
     * Runs from the main handler. It drops the extra parent reference of every due key and finds
     * the earliest remaining deadline. parent.release is called while this lock is held.
     */
    private static final void wipeExpired(Object lock, Map wipeTimes, Cache parent, LongRef minWipeTime, Handler handler, ObjectRef handleWipingRunnable) {
        Intrinsics.checkNotNullParameter(lock, "$lock");
        Intrinsics.checkNotNullParameter(wipeTimes, "$wipeTimes");
        Intrinsics.checkNotNullParameter(parent, "$parent");
        Intrinsics.checkNotNullParameter(minWipeTime, "$minWipeTime");
        Intrinsics.checkNotNullParameter(handler, "$handler");
        Intrinsics.checkNotNullParameter(handleWipingRunnable, "$handleWipingRunnable");
        synchronized (lock) {
            long currentTime = uptime();
            Iterator it = wipeTimes.entrySet().iterator();
            long nextWipeTime = Long.MAX_VALUE;
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object key = entry.getKey();
                long wipeTime = ((Number) entry.getValue()).longValue();
                if (wipeTime > currentTime) {
                    nextWipeTime = RangesKt.coerceAtMost(nextWipeTime, wipeTime);
                } else {
                    parent.release(key, null);
                    it.remove();
                }
            }
            // MAX_VALUE here means nothing is left, and scheduleWipe then only cancels.
            minWipeTime.element = nextWipeTime;
            scheduleWipe(lock, handler, handleWipingRunnable, minWipeTime);
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Removes any queued run first, so at most one wipe run is pending.
     */
    private static final void scheduleWipe(Object lock, Handler handler, ObjectRef handleWipingRunnable, LongRef minWipeTime) {
        synchronized (lock) {
            Runnable runnable = (Runnable) handleWipingRunnable.element;
            if (runnable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("handleWipingRunnable");
            }
            handler.removeCallbacks(runnable);
            long wipeTime = minWipeTime.element;
            if (wipeTime != Long.MAX_VALUE) {
                Handler handler2 = handler;
                Runnable runnable2 = (Runnable) handleWipingRunnable.element;
                if (runnable2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handleWipingRunnable");
                }
                // The delay is at least 10 ms. Example: deadline 8000 at uptime 8100 gives a delay
                // of 10.
                handler2.postDelayed(runnable2, RangesKt.coerceAtLeast(wipeTime - uptime(), 10L));
            }
            Unit unit = Unit.INSTANCE;
        }
    }

    /**
     * Uptime stops during deep sleep, so wipe delays stretch while the device sleeps.
     */
    public static final long currentTime() {
        return uptime();
    }

    public static final void rescheduleWipe(Object lock, Handler handler, ObjectRef handleWipingRunnable, LongRef minWipeTime) {
        scheduleWipe(lock, handler, handleWipingRunnable, minWipeTime);
    }

    private static final long uptime() {
        return SystemClock.uptimeMillis();
    }
}
