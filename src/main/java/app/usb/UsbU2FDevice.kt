/*
 * Finds a USB HID interface that speaks U2F and opens a channel to it. The companion create checks
 * Android's interface list for a HID interface with subclass 0, protocol 0 and exactly two
 * endpoints, one interrupt IN and one interrupt OUT, and returns null if none fits. connect waits
 * for permission, opens the device and hands the connection to openChannel. openChannel repeats
 * the check on the parsed raw descriptors, reads each candidate's HID report descriptor and takes
 * the first one whose descriptor passes isU2F. The channel completes two exchanges before it is
 * returned.
 */
package app.usb

import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbInterface
import android.hardware.usb.UsbManager
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.withContext

class UsbU2FDevice(
    val device: UsbDevice,
    private val permissionRequestManager: UsbPermissionWaiter,
    private val usbManager: UsbManager,
    private val disconnectReporter: Latch
) : U2FDevice {
    companion object {
        fun create(
            device: UsbDevice,
            permissionRequestManager: UsbPermissionWaiter,
            usbManager: UsbManager,
            disconnectReporter: Latch
        ): UsbU2FDevice? {
            // This check needs only the device object, so it runs before any permission or
            // connection; openChannel repeats it on the parsed descriptors.
            for (iface in UsbExtensionsKt.getInterfaces(device)) {
                if (iface.interfaceClass != UsbConstants.USB_CLASS_HID) continue
                if (iface.interfaceSubclass != 0) continue
                if (iface.interfaceProtocol != 0) continue
                if (iface.endpointCount != 2) continue

                // An endpoint counts when the transfer-type bits of its attributes say interrupt;
                // direction comes from the direction property here, but from the address bits in
                // openChannel.
                val hasInput = UsbExtensionsKt.getEndpoints(iface).any {
                    (it.attributes and UsbConstants.USB_ENDPOINT_XFERTYPE_MASK) == UsbConstants.USB_ENDPOINT_XFER_INT && it.direction == UsbConstants.USB_DIR_IN
                }
                val hasOutput = UsbExtensionsKt.getEndpoints(iface).any {
                    (it.attributes and UsbConstants.USB_ENDPOINT_XFERTYPE_MASK) == UsbConstants.USB_ENDPOINT_XFER_INT && it.direction == UsbConstants.USB_DIR_OUT
                }
                if (!hasInput || !hasOutput) continue

                // The matching interface is not stored, so openChannel has to find it again.
                return UsbU2FDevice(device, permissionRequestManager, usbManager, disconnectReporter)
            }

            return null
        }
    }

    @Throws(U2FException::class)
    override suspend fun connect(): UsbHidChannel {
        // awaitPermission suspends until an answer arrives; its result is cast to Boolean, and
        // false fails before the device is opened.
        if (!(permissionRequestManager.awaitPermission(device) as Boolean)) {
            throw U2FException()
        }

        val connection = usbManager.openDevice(device) ?: throw U2FException()

        // For any exception other than WaitInterruptedException, the connection is closed before
        // the error is rethrown.
        try {
            return openChannel(connection)
        } catch (_: WaitInterruptedException) {
            throw U2FException()
        } catch (err: Exception) {
            connection.close()
            throw err
        }
    }

    private suspend fun openChannel(connection: UsbDeviceConnection): UsbHidChannel {
        val rawDescriptors = connection.getRawDescriptors()

        // Only the first configuration is searched; a descriptor set with no configurations fails
        // here.
        val parsed = DescriptorParser.parse(rawDescriptors)
        val configurations = parsed.configurations
        if (configurations.isEmpty()) {
            throw U2FException()
        }
        val interfaces = configurations.first().interfaces

        var iface: InterfaceDescriptor? = null
        var inputEndpointIndex = -1
        var outputEndpointIndex = -1

        for (candidate in interfaces) {
            // A null reportDescriptor is also skipped, so readReportDescriptor can take its length
            // with !!.
            val hidCandidate = if (candidate.interfaceClass != UsbConstants.USB_CLASS_HID) continue
            else if (candidate.interfaceSubclass != 0) continue
            else if (candidate.interfaceProtocol != 0) continue
            else if (candidate.endpoints.size != 2) continue
            else if (candidate.reportDescriptor == null) continue
            else candidate

            // Direction here is read from the endpoint address masked with USB_ENDPOINT_DIR_MASK.
            val inputCandidate = hidCandidate.endpoints.firstOrNull {
                it.attributes and UsbConstants.USB_ENDPOINT_XFERTYPE_MASK == UsbConstants.USB_ENDPOINT_XFER_INT && (it.address and UsbConstants.USB_ENDPOINT_DIR_MASK) == UsbConstants.USB_DIR_IN
            } ?: continue
            val outputCandidate = hidCandidate.endpoints.firstOrNull {
                it.attributes and UsbConstants.USB_ENDPOINT_XFERTYPE_MASK == UsbConstants.USB_ENDPOINT_XFER_INT && (it.address and UsbConstants.USB_ENDPOINT_DIR_MASK) == UsbConstants.USB_DIR_OUT
            } ?: continue

            // These indices are set before the U2F check. The loop breaks right after a match, so
            // whenever iface is non-null they belong to it. They are later passed to getEndpoint
            // on the Android interface, so the parsed list and Android's list must order endpoints
            // the same way.
            inputEndpointIndex = hidCandidate.endpoints.indexOf(inputCandidate)
            outputEndpointIndex = hidCandidate.endpoints.indexOf(outputCandidate)

            // The report descriptor is read on the USB executor
            val reportDescriptor = withContext(U2FThread.usb.asCoroutineDispatcher()) {
                readReportDescriptor(connection, hidCandidate)
            }

            val parsedDescriptor = ReportDescriptor.parse(reportDescriptor)
            if (parsedDescriptor.isU2F()) {
                iface = hidCandidate
                break   // Even if there are several interfaces which match, we select the first interface with a U2F Report descriptor
            }
        }

        if (iface == null) {
            throw U2FException()
        }

        // The interface number is used as the index into the device's interface list.
        val androidInterface: UsbInterface = device.getInterface(iface.number)
        val inputEndpoint = androidInterface.getEndpoint(inputEndpointIndex)
        val outputEndpoint = androidInterface.getEndpoint(outputEndpointIndex)

        val channel = UsbHidChannel(inputEndpoint, outputEndpoint, connection, disconnectReporter)

        // Two initial exchanges before the channel is handed out; the channel is released if either fails
        try {
            channel.exchange(16)
            channel.exchange(128)
        } catch (err: Exception) {
            channel.release()
            throw err
        }

        return channel
    }

    @Throws(U2FException::class)
    private fun readReportDescriptor(connection: UsbDeviceConnection, iface: InterfaceDescriptor): ByteArray {
        // The buffer is sized exactly to the length declared in the parsed HID descriptor.
        val reportLength: Int = iface.reportDescriptor!!.length
        val reportDescriptor: ByteArray = ByteArray(reportLength);

        // With force set to true, claiming may detach a kernel driver bound to the interface; the
        // claim is not released in this method.
        if (!connection.claimInterface(device.getInterface(iface.number), true)) {
            throw U2FException()
        }

        // Standard request, device-to-host, interface recipient (0x01)
        val requestType: Int = UsbConstants.USB_TYPE_STANDARD + UsbConstants.USB_DIR_IN + 0x01
        // GET_DESCRIPTOR
        val request: Int = 6
        // HID report descriptor type (0x22) in the high byte, descriptor index 0
        val value: Int = (0x22 shl 8) + 0
        val index: Int = iface.number
        val timeout: Int = 100

        // controlTransfer returns the number of bytes moved, or a negative value on failure. A
        // short read is rejected too. Worked values: requestType 0 + 0x80 + 0x01 = 0x81, value
        // 0x2200, timeout 100 ms.
        if (connection.controlTransfer(requestType, request, value, index, reportDescriptor, reportLength, timeout) != reportLength) {
            throw U2FException()
        }

        return reportDescriptor
    }

    /**
     * Equality compares all four constructor values, matching the fields combined in hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UsbU2FDevice) return false

        if (device != other.device) return false
        if (permissionRequestManager != other.permissionRequestManager) return false
        if (usbManager != other.usbManager) return false
        if (disconnectReporter != other.disconnectReporter) return false

        return true
    }

    /**
     * Each field's hash is folded in with multiplier 31, in the same order that equals compares
     * them.
     */
    override fun hashCode(): Int {
        var result = device.hashCode()
        result = 31 * result + permissionRequestManager.hashCode()
        result = 31 * result + usbManager.hashCode()
        result = 31 * result + disconnectReporter.hashCode()
        return result
    }

    override fun toString(): String {
        return "UsbU2FDevice(device=$device, permissionRequestManager=$permissionRequestManager, usbManager=$usbManager, disconnectReporter=$disconnectReporter)"
    }
}
