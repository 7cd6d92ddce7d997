package app.usb

import android.hardware.usb.UsbDeviceConnection
import android.hardware.usb.UsbEndpoint
import java.nio.ByteBuffer
import java.security.SecureRandom

/**
 * The U2FHID transport over a key's interrupt endpoints: 64-byte reports, each message split into an init packet
 * (channel id, command, length, 57 data bytes) and continuation packets (channel id, sequence, 59 data bytes).
 */
class UsbHidChannel(
    private val input: UsbEndpoint,
    private val output: UsbEndpoint,
    private val connection: UsbDeviceConnection,
    private val disconnectReporter: Latch
) {
    private var channelId = BROADCAST_CHANNEL

    /**
     * Pings the key with [length] random bytes, which it must echo. The first call first asks the key for a channel
     * id of its own (INIT with a random nonce, answered on the broadcast channel).
     */
    @Throws(U2FException::class, WaitInterruptedException::class)
    fun exchange(length: Int) {
        if (channelId == BROADCAST_CHANNEL) {
            val nonce = randomBytes(8)
            val answer = request(CMD_INIT, nonce)
            if (answer.size < 17 || !answer.copyOf(8).contentEquals(nonce)) throw U2FException()
            channelId = ByteBuffer.wrap(answer, 8, 4).int
        }
        val data = randomBytes(length)
        if (!request(CMD_PING, data).contentEquals(data)) throw U2FException()
    }

    fun release() {
        connection.close()
    }

    private fun request(command: Int, data: ByteArray): ByteArray {
        send(command, data)
        return receive(command)
    }

    private fun send(command: Int, data: ByteArray) {
        val first = ByteBuffer.allocate(REPORT_SIZE).putInt(channelId).put(command.toByte()).putShort(data.size.toShort())
        first.put(data, 0, minOf(data.size, INIT_DATA))
        write(first.array())
        var offset = INIT_DATA
        var sequence = 0
        while (offset < data.size) {
            val next = ByteBuffer.allocate(REPORT_SIZE).putInt(channelId).put(sequence++.toByte())
            next.put(data, offset, minOf(data.size - offset, CONT_DATA))
            write(next.array())
            offset += CONT_DATA
        }
    }

    private fun write(report: ByteArray) {
        if (connection.bulkTransfer(output, report, REPORT_SIZE, TIMEOUT_MS) != REPORT_SIZE) throw U2FException()
    }

    /** Reports on other channels and keep-alives are skipped; an error report or a wrong sequence fails. */
    private fun receive(command: Int): ByteArray {
        while (true) {
            val first = ByteBuffer.wrap(read())
            if (first.int != channelId) continue
            val answer = first.get().toInt() and 0xff
            if (answer == CMD_KEEPALIVE) continue
            if (answer != command) throw U2FException()
            val data = ByteArray(first.short.toInt() and 0xffff)
            first.get(data, 0, minOf(data.size, INIT_DATA))
            var offset = INIT_DATA
            var sequence = 0
            while (offset < data.size) {
                val next = ByteBuffer.wrap(read())
                if (next.int != channelId || (next.get().toInt() and 0xff) != sequence++) throw U2FException()
                next.get(data, offset, minOf(data.size - offset, CONT_DATA))
                offset += CONT_DATA
            }
            return data
        }
    }

    /** Waits in short slices, so a detach (the latch) ends the wait at once; no report in time fails. */
    private fun read(): ByteArray {
        val report = ByteArray(REPORT_SIZE)
        val deadline = System.currentTimeMillis() + TIMEOUT_MS
        while (true) {
            if (disconnectReporter.isDone()) throw WaitInterruptedException()
            if (connection.bulkTransfer(input, report, REPORT_SIZE, SLICE_MS) == REPORT_SIZE) return report
            if (System.currentTimeMillis() > deadline) throw U2FException()
        }
    }

    private fun randomBytes(count: Int) = ByteArray(count).also { random.nextBytes(it) }

    private companion object {
        const val REPORT_SIZE = 64
        const val INIT_DATA = REPORT_SIZE - 7
        const val CONT_DATA = REPORT_SIZE - 5
        const val BROADCAST_CHANNEL = -1
        const val CMD_PING = 0x81
        const val CMD_INIT = 0x86
        const val CMD_KEEPALIVE = 0xbb
        const val TIMEOUT_MS = 3000
        const val SLICE_MS = 100
        val random = SecureRandom()
    }
}
