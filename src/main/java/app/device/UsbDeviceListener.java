package app.device;

import app.usb.U2FDevice;

/** Receives each attached USB device that can be a U2F key. */
public interface UsbDeviceListener {
    void onDeviceReady(U2FDevice device);
}
