package app.storage;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import permission.PermissionState;

/**
 * A DataStore over the app's context. Its storage permission is the read permission of the shared
 * storage the legacy files lie in.
 */
public abstract class BaseDataStore extends DataStore {
    protected final Context context;

    public BaseDataStore(Context context) {
        this.context = context;
    }

    @Override
    public PermissionState getStoragePermission() {
        return context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
                ? PermissionState.Granted
                : PermissionState.Denied;
    }
}
