/*
 * Tracks whether the battery is charging and its percentage by listening for battery-changed
 * broadcasts and publishing each reading as a BatteryState through LiveData. The constructor seeds
 * a default state, registers a receiver on the application context, and posts any sticky intent
 * returned at registration to the main handler. That initial reading then goes through the same
 * update path as later broadcasts, and LiveData's setValue runs on the main thread.
 */
package device;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import androidx.core.math.MathUtils;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.ext.ContextExtensions;
import state.BatteryState;
import threads.Threads;

public final class BatteryMonitor {
    private final MutableLiveData mutableBatteryState = new MutableLiveData();
    /**
     * Read-only view of mutableBatteryState, so observers cannot push values themselves.
     */
    private final LiveData batteryState;

    public BatteryMonitor(Context context) {
        this.mutableBatteryState.setValue(BatteryState.Companion.getDefault());
        this.batteryState = this.mutableBatteryState;

        Context applicationContext = context.getApplicationContext();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                BatteryMonitor.this.updateFromIntent(intent);
            }
        };
        IntentFilter filter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        Intent initialIntent = ContextExtensions.registerReceiverCompat(applicationContext, receiver, filter);
        if (initialIntent != null) {
            Threads.instance.mainHandler().post(() -> dispatchUpdate(this, initialIntent));
        }
    }

    private final void updateFromIntent(Intent intent) {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        // Only CHARGING or FULL count as charging, and a missing status extra (-1) reads as not
        // charging.
        boolean charging = status != BatteryManager.BATTERY_STATUS_CHARGING && status != BatteryManager.BATTERY_STATUS_FULL ? false : true;
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
        // Scales the raw level to a percentage, e.g. level 3 with scale 4 gives 75, and level 57
        // with scale 100 gives 57.
        int percent = level * 100 / scale;
        // Keeps the result within 0 to 100, e.g. a missing level (-1) with scale 100 gives -1,
        // which becomes 0.
        int clamped = MathUtils.clamp(percent, 0, 100);
        this.mutableBatteryState.setValue(new BatteryState(charging, clamped));
    }

    private static final void dispatchUpdate(BatteryMonitor monitor, Intent intent) {
        monitor.updateFromIntent(intent);
    }

    public final LiveData getBatteryState() {
        return batteryState;
    }
}
