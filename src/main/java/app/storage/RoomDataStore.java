/*
 * Store used on API 29 and later. It keeps both a LegacyDataStore and a RoomStore and sends each
 * loadRange to RoomStore when StorageSwitch is enabled, otherwise to the legacy store.
 */
package app.storage;

import android.content.Context;

import app.settings.StorageSwitch;

import kotlin.coroutines.Continuation;

public final class RoomDataStore extends BaseDataStore {
    private final LegacyDataStore legacyStore;
    private final RoomStore roomStore;

    public RoomDataStore(Context context) {
        super(context);
        this.legacyStore = new LegacyDataStore(context);
        this.roomStore = new RoomStore(context);
    }

    @Override
    public Object loadRange(long from, long to, Continuation continuation) {
        // The switch is read on each call, so toggling it redirects the next load without
        // rebuilding the singleton.
        return StorageSwitch.Companion.isEnabled() ? this.roomStore.loadRange(from, to, continuation) : this.legacyStore.loadRange(from, to, continuation);
    }
}
