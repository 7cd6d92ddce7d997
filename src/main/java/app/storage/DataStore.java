/*
 * Abstract store with two jobs: a coroutine-style loadRange over two long bounds, and reporting of
 * the storage permission. Companion.getInstance builds one process-wide store lazily, using
 * double-checked locking on LOCK. On API 29 (Q) and later the store is a RoomDataStore, and below
 * that a LegacyDataStore. Both receive the application context, so the singleton does not hold the
 * caller's context.
 */
package app.storage;

import android.content.Context;
import android.os.Build;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import permission.PermissionState;

public abstract class DataStore {
    public static final Companion Companion;
    private static final Object LOCK = new Object();
    /**
     * Volatile, so a thread that sees a non-null value in the unlocked check also sees a fully
     * constructed store.
     */
    private static volatile DataStore instance;

    public abstract Object loadRange(long from, long to, Continuation continuation);

    public abstract PermissionState getStoragePermission();

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final DataStore getInstance(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // The fast path skips the lock once a store exists.
            if (DataStore.getInstance() == null) {
                synchronized (DataStore.getLock()) {
                    // Checked again under the lock, so two threads that both passed the first
                    // check do not create two stores.
                    if (DataStore.getInstance() == null) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            Context applicationContext = context.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                            DataStore.setInstance(new RoomDataStore(applicationContext));
                        } else {
                            Context applicationContext = context.getApplicationContext();
                            Intrinsics.checkNotNullExpressionValue(applicationContext, "context.applicationContext");
                            DataStore.setInstance(new LegacyDataStore(applicationContext));
                        }
                    }
                }
            }
            // Re-read here so that callers which skipped the locked block also return the
            // published store.
            DataStore result = DataStore.getInstance();
            Intrinsics.checkNotNull(result);
            return result;
        }
    }

    static {
        Companion = new Companion(null);
    }

    public static final DataStore getInstance() {
        return instance;
    }

    /**
     * Public and unlocked: replacing the instance here changes what every later getInstance call
     * returns.
     */
    public static final void setInstance(DataStore dataStore) {
        instance = dataStore;
    }

    public static final Object getLock() {
        return LOCK;
    }
}
