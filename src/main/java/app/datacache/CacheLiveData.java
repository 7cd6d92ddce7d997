/*
 * Exposes one cache key as LiveData. Becoming active hands an acquire to the executor and posts
 * the returned value. Becoming inactive hands a release of the same key to the executor. Between
 * the two, the shared listener posts each changed value.
 */
package app.datacache;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

public final class CacheLiveData extends LiveData {
    final Executor executor;
    final Cache cache;
    final Object key;
    /**
     * One listener instance per LiveData, so the release can match the slot that the acquire
     * registered.
     */
    private final LiveDataListener listener = new LiveDataListener(this);

    CacheLiveData(Executor executor, Cache cache, Object key) {
        this.executor = executor;
        this.cache = cache;
        this.key = key;
    }

    private static final void acquireValue(Cache cache, Object key, CacheLiveData liveData) {
        Intrinsics.checkNotNullParameter(cache, "$cache");
        Intrinsics.checkNotNullParameter(liveData, "this$0");
        // postValue may be called from any thread, unlike setValue, and this runs on whatever
        // thread the executor uses.
        liveData.postValue(cache.acquire(key, liveData.listener));
    }

    private static final void releaseValue(Cache cache, Object key, CacheLiveData liveData) {
        Intrinsics.checkNotNullParameter(cache, "$cache");
        Intrinsics.checkNotNullParameter(liveData, "this$0");
        cache.release(key, liveData.listener);
    }

    @Override
    protected void onActive() {
        super.onActive();
        this.executor.execute(() -> acquireValue(this.cache, this.key, this));
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        this.executor.execute(() -> releaseValue(this.cache, this.key, this));
    }

    public static final void dispatchValue(CacheLiveData liveData, Object value) {
        liveData.postValue(value);
    }
}
