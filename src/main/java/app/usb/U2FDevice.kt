package app.usb

/** A U2F security key that can be opened as a HID channel. */
interface U2FDevice {
    @Throws(U2FException::class)
    suspend fun connect(): UsbHidChannel
}
