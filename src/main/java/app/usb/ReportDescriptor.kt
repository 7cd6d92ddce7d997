package app.usb

/** A HID report descriptor, read down to the usages of its top-level application collections. */
class ReportDescriptor(private val applications: List<Int>) {

    /** True when one application collection is the FIDO alliance page's U2F authenticator (0xF1D0, usage 1). */
    fun isU2F(): Boolean = applications.contains(U2F_AUTHENTICATOR)

    companion object {
        private const val U2F_AUTHENTICATOR = (0xF1D0 shl 16) or 0x01

        /**
         * Reads the short items (a prefix byte: size in bits 0-1, where 3 means 4 bytes; type in bits 2-3; tag in
         * bits 4-7) and skips long items. Usage Page is global, Usage is local and cleared by each main item; an
         * Application collection opened at depth 0 records page and usage.
         */
        fun parse(raw: ByteArray): ReportDescriptor {
            val applications = mutableListOf<Int>()
            var usagePage = 0
            var usage: Int? = null
            var depth = 0
            var offset = 0
            while (offset < raw.size) {
                val prefix = raw[offset].toInt() and 0xff
                if (prefix == 0xfe) {
                    // long item: data size in the next byte, then its tag
                    val size = if (offset + 1 < raw.size) raw[offset + 1].toInt() and 0xff else 0
                    offset += 3 + size
                    continue
                }
                val size = intArrayOf(0, 1, 2, 4)[prefix and 3]
                var data = 0
                for (i in 0 until size) {
                    if (offset + 1 + i < raw.size) data = data or ((raw[offset + 1 + i].toInt() and 0xff) shl (8 * i))
                }
                val typeAndTag = prefix and 0xfc
                when (typeAndTag) {
                    0x04 -> usagePage = data
                    0x08 -> usage = if (size == 4) data else (usagePage shl 16) or data
                    0xa0 -> {
                        if (depth == 0 && data == 1) usage?.let { applications.add(it) }
                        depth++
                    }
                    0xc0 -> if (depth > 0) depth--
                }
                if (typeAndTag and 0x0c == 0) usage = null
                offset += 1 + size
            }
            return ReportDescriptor(applications)
        }
    }
}
