/*
 * Builds a CacheLiveData for a cache key, either on a given executor or on the one returned by
 * Threads.instance.database().
 */
package app.datacache;

import androidx.lifecycle.LiveData;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

import kotlin.jvm.internal.Intrinsics;

import threads.Threads;

public abstract class CacheLiveDataFactory {
    public static final LiveData asLiveDataOn(Cache cache, Object key, Executor executor) {
        Intrinsics.checkNotNullParameter(cache, "<this>");
        Intrinsics.checkNotNullParameter(executor, "executor");
        return new CacheLiveData(executor, cache, key);
    }

    public static final LiveData asLiveData(Cache cache, Object key) {
        Intrinsics.checkNotNullParameter(cache, "<this>");
        // Default executor for acquire and release when none is passed; a null result fails the
        // check below.
        ExecutorService database = Threads.instance.database();
        Intrinsics.checkNotNullExpressionValue(database, "Threads.database");
        return asLiveDataOn(cache, key, database);
    }
}
