package app.usb

/** The descriptors a USB device reports, as Android's getRawDescriptors gives them. */
class UsbDescriptors(val configurations: List<ConfigurationDescriptor>)

class ConfigurationDescriptor(val interfaces: List<InterfaceDescriptor>)

/** One interface (or alternate setting) with its endpoints and, for HID, the length of its report descriptor. */
class InterfaceDescriptor(
    val number: Int,
    val interfaceClass: Int,
    val interfaceSubclass: Int,
    val interfaceProtocol: Int,
    val endpoints: List<EndpointDescriptor>,
    val reportDescriptor: ReportDescriptorInfo?
)

class EndpointDescriptor(val address: Int, val attributes: Int)

/** Where a HID descriptor points at the report descriptor: only its length is needed to read it. */
class ReportDescriptorInfo(val length: Int)

object DescriptorParser {
    private const val CONFIGURATION = 2
    private const val INTERFACE = 4
    private const val ENDPOINT = 5
    private const val HID = 0x21
    private const val REPORT = 0x22

    /**
     * Walks the descriptors one by one (each starts with its length and type). Interfaces belong to the configuration
     * before them, endpoints and HID descriptors to the interface before them. A length that runs past the end
     * ends the walk.
     */
    fun parse(raw: ByteArray): UsbDescriptors {
        val configurations = mutableListOf<MutableList<InterfaceBuilder>>()
        var offset = 0
        while (offset + 2 <= raw.size) {
            val length = raw[offset].toInt() and 0xff
            if (length < 2 || offset + length > raw.size) break
            val type = raw[offset + 1].toInt() and 0xff
            fun byte(index: Int) = if (index < length) raw[offset + index].toInt() and 0xff else 0
            val current = configurations.lastOrNull()?.lastOrNull()

            when (type) {
                CONFIGURATION -> configurations.add(mutableListOf())
                INTERFACE -> configurations.lastOrNull()?.add(InterfaceBuilder(byte(2), byte(5), byte(6), byte(7)))
                ENDPOINT -> current?.endpoints?.add(EndpointDescriptor(byte(2), byte(3)))
                HID -> {
                    // bNumDescriptors at 5, then (type, 16-bit length) for each
                    for (i in 0 until byte(5)) {
                        val at = 6 + 3 * i
                        if (byte(at) == REPORT) current?.reportLength = byte(at + 1) or (byte(at + 2) shl 8)
                    }
                }
            }
            offset += length
        }
        return UsbDescriptors(configurations.map { interfaces -> ConfigurationDescriptor(interfaces.map { it.build() }) })
    }

    private class InterfaceBuilder(val number: Int, val interfaceClass: Int, val subclass: Int, val protocol: Int) {
        val endpoints = mutableListOf<EndpointDescriptor>()
        var reportLength: Int? = null

        fun build() = InterfaceDescriptor(
            number, interfaceClass, subclass, protocol, endpoints.toList(), reportLength?.let { ReportDescriptorInfo(it) }
        )
    }
}
