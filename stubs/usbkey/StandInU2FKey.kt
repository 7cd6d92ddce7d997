// Stand-in for a USB U2F security key (a device, not to be had here). It describes itself as Android sees a key:
// one HID interface with an interrupt IN and an interrupt OUT endpoint; it hands out its raw USB descriptors and its
// HID report descriptor, and answers U2FHID INIT and PING messages in 64-byte reports as a key does.
package usbkey

import android.hardware.usb.IUsbSerialReader
import android.hardware.usb.UsbConfiguration
import android.hardware.usb.UsbConstants
import android.hardware.usb.UsbDevice
import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import android.hardware.usb.UsbInterface
import java.nio.ByteBuffer
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

class StandInU2FKey(private val reportDescriptor: ByteArray = U2F_REPORT_DESCRIPTOR) {
    private val input = UsbEndpoint(0x81, UsbConstants.USB_ENDPOINT_XFER_INT, REPORT_SIZE, 5)
    private val output = UsbEndpoint(0x01, UsbConstants.USB_ENDPOINT_XFER_INT, REPORT_SIZE, 5)

    val device: UsbDevice = UsbDevice.Builder(
        "/dev/bus/usb/001/002", 0x1209, 0x0001, 0, 0, 0, "stand-in", "U2F key", "1.0",
        arrayOf(UsbConfiguration(1, null, 0x80, 50).apply {
            setInterfaces(arrayOf(UsbInterface(0, 0, null, UsbConstants.USB_CLASS_HID, 0, 0).apply {
                setEndpoints(arrayOf(input, output))
            }))
        }),
        "0001", false, false, false, false, false
    ).build(object : IUsbSerialReader.Stub() {
        override fun getSerial(packageName: String?) = "0001"
    })

    fun open(): UsbDeviceConnection = Connection()

    private inner class Connection : UsbDeviceConnection(device) {
        private val answers = LinkedBlockingQueue<ByteArray>()
        private var message: ByteBuffer? = null
        private var messageChannel = 0
        private var messageCommand = 0
        private var nextChannel = 1
        private var open = true

        /** Device descriptor, then the configuration with its interface, HID descriptor and two endpoints. */
        override fun getRawDescriptors(): ByteArray = bytes(
            18, 1, 0x00, 0x02, 0, 0, 0, REPORT_SIZE, 0x09, 0x12, 0x01, 0x00, 0x00, 0x01, 1, 2, 3, 1,
            9, 2, 41, 0, 1, 1, 0, 0x80, 50,
            9, 4, 0, 0, 2, UsbConstants.USB_CLASS_HID, 0, 0, 0,
            9, 0x21, 0x11, 0x01, 0, 1, 0x22, reportDescriptor.size and 0xff, reportDescriptor.size shr 8,
            7, 5, 0x81, 3, REPORT_SIZE, 0, 5,
            7, 5, 0x01, 3, REPORT_SIZE, 0, 5
        )

        override fun claimInterface(intf: UsbInterface, force: Boolean) = open

        /** Answers GET_DESCRIPTOR for the HID report descriptor of interface 0; anything else stalls. */
        override fun controlTransfer(
            requestType: Int, request: Int, value: Int, index: Int, buffer: ByteArray?, length: Int, timeout: Int
        ): Int {
            if (!open || buffer == null || requestType != 0x81 || request != 6 || value != 0x2200 || index != 0) return -1
            val count = minOf(length, reportDescriptor.size)
            reportDescriptor.copyInto(buffer, 0, 0, count)
            return count
        }

        override fun bulkTransfer(endpoint: UsbEndpoint, buffer: ByteArray, length: Int, timeout: Int): Int {
            if (!open) return -1
            if (endpoint.direction == UsbConstants.USB_DIR_OUT) {
                // Only the first 64 bytes of buffer are taken, zero-padded when shorter, yet
                // length is returned as sent; Android would send all length bytes.
                receive(buffer.copyOf(REPORT_SIZE))
                return length
            }
            // A zero timeout returns -1 at once unless an answer is queued, whereas Android's
            // bulkTransfer treats 0 as waiting without limit.
            val answer = answers.poll(timeout.toLong(), TimeUnit.MILLISECONDS) ?: return -1
            answer.copyInto(buffer, 0, 0, minOf(length, REPORT_SIZE))
            return minOf(length, REPORT_SIZE)
        }

        override fun close() {
            open = false
        }

        /** Collects an init packet and its continuations into one message, then answers it. */
        private fun receive(report: ByteArray) {
            val packet = ByteBuffer.wrap(report)
            val channel = packet.int
            val command = packet.get().toInt() and 0xff
            if (command and 0x80 != 0) {
                messageChannel = channel
                messageCommand = command
                // Any declared length up to 65535 is accepted; a U2FHID key answers a length over
                // 7609 bytes with an invalid-length error.
                message = ByteBuffer.allocate(packet.short.toInt() and 0xffff)
            } else if (channel != messageChannel) {
                return
            }
            // Continuation sequence bytes are never checked, so packets are appended in arrival
            // order; a U2FHID key rejects out-of-order ones with an invalid-sequence error.
            val current = message ?: return
            val count = minOf(current.remaining(), packet.remaining())
            current.put(report, packet.position(), count)
            if (current.hasRemaining()) return
            message = null
            answer(messageChannel, messageCommand, current.array())
        }

        private fun answer(channel: Int, command: Int, data: ByteArray) = when (command) {
            CMD_INIT -> send(channel, CMD_INIT, ByteBuffer.allocate(17).put(data, 0, 8).putInt(nextChannel++)
                .put(bytes(2, 1, 0, 0, 0)).array())
            CMD_PING -> send(channel, CMD_PING, data)
            else -> send(channel, CMD_ERROR, bytes(1))
        }

        private fun send(channel: Int, command: Int, data: ByteArray) {
            val first = ByteBuffer.allocate(REPORT_SIZE).putInt(channel).put(command.toByte()).putShort(data.size.toShort())
            first.put(data, 0, minOf(data.size, first.remaining()))
            answers.add(first.array())
            var offset = REPORT_SIZE - 7
            var sequence = 0
            while (offset < data.size) {
                val next = ByteBuffer.allocate(REPORT_SIZE).putInt(channel).put(sequence++.toByte())
                val count = minOf(data.size - offset, next.remaining())
                next.put(data, offset, count)
                answers.add(next.array())
                offset += count
            }
        }
    }

    companion object {
        private const val REPORT_SIZE = 64
        private const val CMD_PING = 0x81
        private const val CMD_INIT = 0x86
        private const val CMD_ERROR = 0xbf

        /** FIDO page (0xF1D0), U2F authenticator usage, one application collection of 64-byte input and output reports. */
        val U2F_REPORT_DESCRIPTOR = bytes(
            0x06, 0xd0, 0xf1, 0x09, 0x01, 0xa1, 0x01,
            0x09, 0x20, 0x15, 0x00, 0x26, 0xff, 0x00, 0x75, 0x08, 0x95, 0x40, 0x81, 0x02,
            0x09, 0x21, 0x15, 0x00, 0x26, 0xff, 0x00, 0x75, 0x08, 0x95, 0x40, 0x91, 0x02,
            0xc0
        )

        private fun bytes(vararg values: Int) = ByteArray(values.size) { values[it].toByte() }
    }
}
