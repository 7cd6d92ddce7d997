/*
 * Wraps a cache so that a key stays acquired in the parent for a fixed delay after its last holder
 * releases it. The wrapper counts holders per key. The first acquire takes one extra parent
 * reference, and when the count returns to zero the key gets a wipe time instead. A single
 * runnable posted on a Handler releases that extra reference for each expired key and reposts
 * itself for the earliest remaining time. One lock guards the maps and the earliest time, which
 * the wrapper and the runnable share.
 */
package app.datacache;

import android.os.Handler;
import android.os.SystemClock;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.LongRef;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.ranges.RangesKt;

import threads.Threads;

public abstract class DelayedWipeCache {
    // Keeps entries of the parent cache alive for the given delay after their last release.
    public static final Cache withWipeDelay(final Cache cache, final long delay) {
        Intrinsics.checkNotNullParameter(cache, "<this>");
        // A non-positive delay means no keep-alive, so the parent is returned unwrapped.
        if (delay <= 0) {
            return cache;
        }
        final Handler handler = Threads.instance.mainHandler();
        final Object lock = new Object();
        // Keys currently held, with their holder count; a key is never in both this map and
        // wipeTimes at once.
        final Map refCounts = new LinkedHashMap();
        // Released keys mapped to the uptime millisecond at which their extra parent reference is
        // dropped.
        final Map wipeTimes = new LinkedHashMap();
        // Earliest pending wipe time; Long.MAX_VALUE means nothing is pending and no run is
        // posted.
        final LongRef minWipeTime = new LongRef();
        minWipeTime.element = Long.MAX_VALUE;
        final ObjectRef handleWipingRunnable = new ObjectRef();
        handleWipingRunnable.element = (Runnable) () -> DelayedWipeCache.wipeExpired(lock, wipeTimes, cache, minWipeTime, handler, handleWipingRunnable);
        return new Cache() {
            @Override
            public void release(final Object key, final ChangeListener listener) {
                synchronized (lock) {
                    boolean needWipe = false;
                    Object count = refCounts.get(key);
                    // Releasing a key this wrapper does not currently hold fails here.
                    Intrinsics.checkNotNull(count);
                    if (((AtomicInteger) count).decrementAndGet() == 0) {
                        needWipe = true;
                    }
                    if (needWipe) {
                        // Example: a delay of 5000 with a release at uptime 1000 gives a wipe time
                        // of 6000.
                        long wipeTime = DelayedWipeCache.currentTime() + delay;
                        refCounts.remove(key);
                        wipeTimes.put(key, Long.valueOf(wipeTime));
                        // Only an earlier time needs a new post; a later one is picked up when the
                        // pending run recomputes the minimum.
                        if (wipeTime < minWipeTime.element) {
                            minWipeTime.element = wipeTime;
                            DelayedWipeCache.rescheduleWipe(lock, handler, handleWipingRunnable, minWipeTime);
                        }
                    }
                }
                // The holder's own parent reference and listener are released right away; only the
                // extra reference waits.
                cache.release(key, listener);
            }

            @Override
            public Object acquire(Object key, ChangeListener listener) {
                boolean needAcquire = false;
                synchronized (lock) {
                    // Normal path: only the first holder, going from 0 to 1, takes the extra
                    // parent reference.
                    if (!wipeTimes.containsKey(key)) {
                        AtomicInteger count = (AtomicInteger) refCounts.get(key);
                        if (count == null) {
                            count = new AtomicInteger(0);
                            refCounts.put(key, count);
                        }
                        if (count.getAndIncrement() == 0) {
                            needAcquire = true;
                        }
                    } else {
                        // The entry was waiting to be wiped; the parent still holds its extra reference.
                        wipeTimes.remove(key);
                        refCounts.put(key, new AtomicInteger(1));
                    }
                }
                if (needAcquire) {
                    // Extra reference on the parent, released once the wipe delay has passed.
                    cache.acquire(key, null);
                }
                // Each holder also takes its own parent reference with its listener, which the
                // release above gives back.
                return cache.acquire(key, listener);
            }
        };
    }

    private static final void wipeExpired(Object lock, Map wipeTimes, Cache parent, LongRef minWipeTime, Handler handler, ObjectRef handleWipingRunnable) {
        Intrinsics.checkNotNullParameter(lock, "$lock");
        Intrinsics.checkNotNullParameter(wipeTimes, "$wipeTimes");
        Intrinsics.checkNotNullParameter(parent, "$parent");
        Intrinsics.checkNotNullParameter(minWipeTime, "$minWipeTime");
        Intrinsics.checkNotNullParameter(handler, "$handler");
        Intrinsics.checkNotNullParameter(handleWipingRunnable, "$handleWipingRunnable");
        synchronized (lock) {
            // The same clock currentTime uses when setting wipe times, so the two are comparable.
            long currentTime = uptime();
            Iterator it = wipeTimes.entrySet().iterator();
            long nextWipeTime = Long.MAX_VALUE;
            while (it.hasNext()) {
                Map.Entry entry = (Map.Entry) it.next();
                Object key = entry.getKey();
                long wipeTime = ((Number) entry.getValue()).longValue();
                // Not yet due: keep the key and track the earliest such time for the next run.
                if (wipeTime > currentTime) {
                    nextWipeTime = RangesKt.coerceAtMost(nextWipeTime, wipeTime);
                } else {
                    // Due: drop the extra reference taken on first acquire; removing the key
                    // prevents a second release.
                    parent.release(key, null);
                    it.remove();
                }
            }
            // Stays Long.MAX_VALUE when no keys remain, in which case scheduleWipe posts nothing.
            minWipeTime.element = nextWipeTime;
            scheduleWipe(lock, handler, handleWipingRunnable, minWipeTime);
        }
    }

    private static final void scheduleWipe(Object lock, Handler handler, ObjectRef handleWipingRunnable, LongRef minWipeTime) {
        synchronized (lock) {
            Runnable runnable = (Runnable) handleWipingRunnable.element;
            if (runnable == null) {
                Intrinsics.throwUninitializedPropertyAccessException("handleWipingRunnable");
            }
            // Clearing any pending post first keeps at most one run queued.
            handler.removeCallbacks(runnable);
            long wipeTime = minWipeTime.element;
            if (wipeTime != Long.MAX_VALUE) {
                Runnable runnable2 = (Runnable) handleWipingRunnable.element;
                if (runnable2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("handleWipingRunnable");
                }
                // Waits until the earliest wipe time, but at least 10 ms; a time already passed
                // still waits 10 ms instead of posting with a zero or negative delay.
                handler.postDelayed(runnable2, RangesKt.coerceAtLeast(wipeTime - uptime(), 10L));
            }
        }
    }

    public static final long currentTime() {
        return uptime();
    }

    /**
     * Called from release while it holds the lock; the nested synchronized in scheduleWipe is
     * reentrant.
     */
    public static final void rescheduleWipe(Object lock, Handler handler, ObjectRef handleWipingRunnable, LongRef minWipeTime) {
        scheduleWipe(lock, handler, handleWipingRunnable, minWipeTime);
    }

    private static final long uptime() {
        return SystemClock.uptimeMillis();
    }
}
