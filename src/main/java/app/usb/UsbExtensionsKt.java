/*
 * Helpers that list a USB interface's endpoints and a device's interfaces in index order, and read
 * the UsbDevice extra from a broadcast Intent using the typed lookup on API 33 and later.
 */
package app.usb;

import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbEndpoint;
import android.hardware.usb.UsbInterface;
import android.hardware.usb.UsbManager;
import android.os.Build;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public abstract class UsbExtensionsKt {
    public static final List<UsbEndpoint> getEndpoints(UsbInterface usbInterface) {
        Intrinsics.checkNotNullParameter(usbInterface, "<this>");
        Iterable indices = RangesKt.until(0, usbInterface.getEndpointCount());
        // Capacity is the range length, so a count of 3 gives indices 0, 1, 2 and a list of three;
        // a count of 0 gives an empty list.
        Collection endpoints = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator it = indices.iterator();
        while (it.hasNext()) {
            int index = ((IntIterator) it).nextInt();
            endpoints.add(usbInterface.getEndpoint(index));
        }
        return (List) endpoints;
    }

    public static final List<UsbInterface> getInterfaces(UsbDevice usbDevice) {
        Intrinsics.checkNotNullParameter(usbDevice, "<this>");
        Iterable indices = RangesKt.until(0, usbDevice.getInterfaceCount());
        // Same pattern as getEndpoints: one entry per index from 0 up to getInterfaceCount minus
        // one.
        Collection interfaces = new ArrayList(CollectionsKt.collectionSizeOrDefault(indices, 10));
        Iterator it = indices.iterator();
        while (it.hasNext()) {
            int index = ((IntIterator) it).nextInt();
            interfaces.add(usbDevice.getInterface(index));
        }
        return (List) interfaces;
    }

    public static final UsbDevice getUsbDevice(Intent intent) {
        Object parcelableExtra;
        Intrinsics.checkNotNullParameter(intent, "<this>");
        // API 33 added the class-checked getParcelableExtra; older releases use the untyped form
        // and a cast.
        if (Build.VERSION.SDK_INT >= 33) {
            parcelableExtra = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE, UsbDevice.class);
            // Both branches throw NullPointerException when EXTRA_DEVICE is absent, so callers
            // must expect an exception rather than null.
            Intrinsics.checkNotNull(parcelableExtra);
        } else {
            Parcelable legacyExtra = intent.getParcelableExtra(UsbManager.EXTRA_DEVICE);
            Intrinsics.checkNotNull(legacyExtra);
            parcelableExtra = (UsbDevice) legacyExtra;
        }
        Intrinsics.checkNotNullExpressionValue(parcelableExtra, "if (Build.VERSION.SDK_IN…sbManager.EXTRA_DEVICE)!!");
        return (UsbDevice) parcelableExtra;
    }
}
