/*
 * Checks three device helpers with Robolectric broadcasts and system services. BatteryMonitor
 * turns ACTION_BATTERY_CHANGED extras into BatteryState values. PackageEventRegistrar's receiver
 * gets package and external-app events, and NotificationChannelFactory builds a channel that
 * NotificationManager stores with its name and importance. Broadcasts are delivered on the main
 * looper, so each step idles it before asserting.
 */
package device;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import state.BatteryState;

@RunWith(RobolectricTestRunner.class)
public class DeviceTest {
    private final Context context = ApplicationProvider.getApplicationContext();

    /**
     * The level is read against the scale, so level 45 with scale 50 means 90 percent.
     */
    private static Intent battery(int status, int level, int scale) {
        return new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, status)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void batteryStateFollowsTheBatteryBroadcasts() {
        // The sticky broadcast goes out before the monitor exists, so a state of charging at 45/50
        // = 90 percent shows the monitor reading the sticky value when it starts.
        context.sendStickyBroadcast(battery(BatteryManager.BATTERY_STATUS_CHARGING, 45, 50));
        BatteryMonitor monitor = new BatteryMonitor(context);
        idle();
        assertEquals(new BatteryState(true, 90), monitor.getBatteryState().getValue());

        // FULL status is expected to count as charging, and level 120 on scale 100 is expected to
        // come out as 100, not 120.
        context.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_FULL, 120, 100));
        idle();
        assertEquals(new BatteryState(true, 100), monitor.getBatteryState().getValue());

        // DISCHARGING maps to not charging, and 7 of 100 stays 7.
        context.sendBroadcast(battery(BatteryManager.BATTERY_STATUS_DISCHARGING, 7, 100));
        idle();
        assertEquals(new BatteryState(false, 7), monitor.getBatteryState().getValue());
    }

    @Test
    public void packageAndExternalAppEventsReachTheReceiver() {
        List<String> seen = new ArrayList<>();
        PackageEventRegistrar.INSTANCE.registerReceiver(context, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                seen.add(intent.getAction() + " " + intent.getDataString());
            }
        });
        // The data string of this intent is "package:org.example.game", which the expected list
        // repeats.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:org.example.game")));
        // Without its package: URI a package event is not one.
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_REMOVED));
        context.sendBroadcast(new Intent(Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE));
        idle();
        // The external-apps intent has no data, so getDataString returns null and the recorded
        // string ends in "null"; the bare PACKAGE_REMOVED intent must be absent.
        assertEquals(List.of(
                Intent.ACTION_PACKAGE_ADDED + " package:org.example.game",
                Intent.ACTION_EXTERNAL_APPLICATIONS_AVAILABLE + " null"), seen);
    }

    @Test
    public void notificationChannelIsRegisteredWithItsNameAndImportance() {
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The channel is read back by its id "updates" to check the name and the importance kept
        // by the manager.
        manager.createNotificationChannel(
                NotificationChannelFactory.createChannel("updates", "Updates", NotificationManager.IMPORTANCE_LOW));
        NotificationChannel channel = manager.getNotificationChannel("updates");
        assertEquals("Updates", channel.getName());
        assertEquals(NotificationManager.IMPORTANCE_LOW, channel.getImportance());
    }
}
