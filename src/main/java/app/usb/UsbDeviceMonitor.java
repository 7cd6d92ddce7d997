/*
 * Watches USB attach and detach broadcasts plus its own permission-result broadcast, turning them
 * into device objects for a listener. On attach it records a Latch under the device name and asks
 * the UsbU2FDevice factory for a device, passing the shared permission waiter and that latch; a
 * non-null result goes to the listener. On detach the latch is marked done and any coroutine still
 * awaiting permission for that device is resumed with false. Permission requests go out through
 * the waiter, which calls UsbManager with a PendingIntent carrying this instance's action, and the
 * matching broadcast resumes the waiters with the granted flag.
 */
package app.usb;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;

import androidx.core.content.ContextCompat;

import app.compat.PendingIntentCompat;
import app.device.UsbDeviceListener;
import app.ext.ContextExtensions;
import app.permission.UsbPermissionActions;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UsbDeviceMonitor {
    public static final Companion Companion = new Companion(null);
    public static final int REQUEST_CODE = 8;
    /**
     * Shared by the attach and detach filters; it dispatches on the action string.
     */
    private final BroadcastReceiver attachReceiver;
    private final UsbDeviceListener parent;
    /**
     * Device name to the Latch handed to that device; the entry is removed and marked on detach.
     */
    private final Map pendingDevices;
    private final BroadcastReceiver permissionReceiver;
    /**
     * Action string from UsbPermissionActions, used both in the PendingIntent and in the
     * permission receiver's filter so the result comes back to this instance.
     */
    private final String permissionAction;
    private final PendingIntent permissionIntent;
    private final UsbPermissionWaiter permissionQueue;
    private final UsbManager usbManager;

    public UsbDeviceMonitor(UsbDeviceListener parent, Context context) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(context, "context");
        this.parent = parent;
        // May be null if the service is unavailable; the permission callback then skips the
        // request, while attachDevice fails its non-null check.
        this.usbManager = ContextCompat.getSystemService(context, UsbManager.class);
        this.pendingDevices = new LinkedHashMap();
        this.attachReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                // Exceptions from a missing device extra or a failed attach are swallowed here, so
                // the receiver returns normally.
                try {
                    if (Intrinsics.areEqual(intent.getAction(), UsbManager.ACTION_USB_DEVICE_ATTACHED)) {
                        UsbDeviceMonitor.this.attachDevice(UsbExtensionsKt.getUsbDevice(intent));
                    } else if (Intrinsics.areEqual(intent.getAction(), UsbManager.ACTION_USB_DEVICE_DETACHED)) {
                        UsbDeviceMonitor.this.detachDevice(UsbExtensionsKt.getUsbDevice(intent));
                    }
                } catch (Exception e) {
                }
            }
        };
        this.permissionAction = UsbPermissionActions.Companion.createPermissionAction();
        this.permissionReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Intrinsics.checkNotNullParameter(context, "context");
                Intrinsics.checkNotNullParameter(intent, "intent");
                try {
                    if (Intrinsics.areEqual(intent.getAction(), UsbDeviceMonitor.this.permissionAction)) {
                        UsbDeviceMonitor.this.permissionQueue.completeWaiters(UsbExtensionsKt.getUsbDevice(intent), intent.getBooleanExtra(UsbManager.EXTRA_PERMISSION_GRANTED, false));
                    }
                } catch (Exception ex) {
                }
            }
        };
        // Built after permissionAction is set, since the Intent's action must match the permission
        // receiver's filter.
        this.permissionIntent = PendingIntent.getBroadcast(context, REQUEST_CODE, new Intent(this.permissionAction), PendingIntentCompat.Companion.getFlags());
        this.permissionQueue = new UsbPermissionWaiter(new Function1() {
            @Override
            public Object invoke(Object obj) {
                invoke((UsbDevice) obj);
                return Unit.INSTANCE;
            }

            public final void invoke(UsbDevice it) {
                Intrinsics.checkNotNullParameter(it, "it");
                UsbManager usbManager = UsbDeviceMonitor.this.usbManager;
                if (usbManager != null) {
                    usbManager.requestPermission(it, UsbDeviceMonitor.this.permissionIntent);
                }
            }
        });
        // Receivers are registered only after every field is assigned, because their callbacks
        // read permissionQueue and the other fields.
        ContextExtensions.registerReceiverCompat(context, this.attachReceiver, new IntentFilter(UsbManager.ACTION_USB_DEVICE_ATTACHED));
        ContextExtensions.registerReceiverCompat(context, this.attachReceiver, new IntentFilter(UsbManager.ACTION_USB_DEVICE_DETACHED));
        ContextExtensions.registerReceiverCompat(context, this.permissionReceiver, new IntentFilter(this.permissionAction));
    }

    private final void attachDevice(UsbDevice device) {
        Latch detachLatch = new Latch();
        String deviceName = device.getDeviceName();
        Intrinsics.checkNotNullExpressionValue(deviceName, "device.deviceName");
        this.pendingDevices.put(deviceName, detachLatch);
        UsbManager usbManager = this.usbManager;
        // Throws NullPointerException when UsbManager is missing; the attach receiver catches it,
        // so no device is reported.
        Intrinsics.checkNotNull(usbManager);
        UsbU2FDevice usbU2FDevice = UsbU2FDevice.Companion.create(device, this.permissionQueue, usbManager, detachLatch);
        if (usbU2FDevice != null) {
            this.parent.onDeviceReady(usbU2FDevice);
        }
    }

    private final void detachDevice(UsbDevice device) {
        Latch detachLatch = (Latch) this.pendingDevices.remove(device.getDeviceName());
        if (detachLatch != null) {
            detachLatch.markDone();
        }
        // Fails waiters even when no latch was recorded, so a coroutine awaiting permission for an
        // unplugged device is resumed with false.
        this.permissionQueue.completeWaiters(device, false);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
