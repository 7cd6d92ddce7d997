/*
 * Converts packets to and from strings and joins several packets into one payload string. A packet
 * becomes a digit type code followed by its data text, or "b" plus Base64 when the data is bytes;
 * payload parts are separated by char 30. typeCodes and typeNames are inverse maps filled once in
 * the static block: encoding looks names up in typeCodes and decoding looks codes up in typeNames.
 * Parse failures return the shared errorPacket instead of throwing. Callbacks run synchronously
 * before each method returns.
 */
package app.engine.protocol;

import android.util.Base64;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class PacketCodec {
    private static final Map typeCodes;
    private static final Map typeNames;
    /**
     * Shared instance returned for every parse failure; decodePayload recognises it by comparing
     * type and data.
     */
    private static final Packet errorPacket = new Packet("error", "parser error");

    public interface EncodeCallback {
        void onEncoded(Object obj);
    }

    public interface DecodeCallback {
        boolean onPacket(Packet packet, int index, int total);
    }

    static {
        typeCodes = new HashMap() {
            {
                put("open", 0);
                put("close", 1);
                put("ping", 2);
                put("pong", 3);
                put("message", 4);
                put("upgrade", 5);
                put("noop", 6);
            }
        };
        // Built from typeCodes, so codes 0 to 6 map back to names; its size sets the upper bound
        // of valid codes in decodeText.
        typeNames = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) typeCodes.entrySet()) {
            typeNames.put(entry.getValue(), entry.getKey());
        }
    }

    public static Packet decodePacket(String str) {
        if (str == null) {
            return errorPacket;
        }
        // Empty strings go to decodeText, which turns them into errorPacket; only a leading 'b'
        // marks Base64 bytes.
        if (str.isEmpty() || str.charAt(0) != 'b') {
            return decodeText(str);
        }
        return new Packet("message", Base64.decode(str.substring(1), Base64.DEFAULT));
    }

    public static Packet decodeText(String str) {
        if (str == null) {
            return errorPacket;
        }
        // Stays -1 when the string is empty, because charAt(0) then throws. Letters give values of
        // 10 or more, so they also fail the range check.
        int numericValue = -1;
        try {
            numericValue = Character.getNumericValue(str.charAt(0));
        } catch (IndexOutOfBoundsException unused) {
        }
        // Example: "4hi" gives a message packet with data "hi", "2" alone gives ping with null
        // data, and "9x" gives errorPacket.
        return (numericValue < 0 || numericValue >= typeNames.size()) ? errorPacket : str.length() > 1 ? new Packet((String) typeNames.get(Integer.valueOf(numericValue)), str.substring(1)) : new Packet((String) typeNames.get(Integer.valueOf(numericValue)));
    }

    public static void decodePayload(String str, DecodeCallback decodeCallback) {
        if (str == null || str.length() == 0) {
            decodeCallback.onPacket(errorPacket, 0, 1);
            return;
        }
        // Example: "4a", then char 30, then "2" splits into a message packet with "a" and a ping.
        String[] parts = str.split(String.valueOf((char) 30));
        int length = parts.length;
        for (int i = 0; i < length; i++) {
            Packet decoded = decodePacket(parts[i]);
            // A failed part ends decoding and reports errorPacket as index 0 of 1, even though
            // earlier parts were already delivered.
            if (errorPacket.type.equals(decoded.type) && errorPacket.data.equals(decoded.data)) {
                decodeCallback.onPacket(errorPacket, 0, 1);
                return;
            } else if (!decodeCallback.onPacket(decoded, i, length)) {
                return;
            }
        }
    }

    public static void encodeText(Packet packet, EncodeCallback encodeCallback) {
        // Byte data is handed over as the raw array, not as text.
        if (packet.data instanceof byte[]) {
            encodeCallback.onEncoded(packet.data);
            return;
        }
        StringBuilder sb = new StringBuilder();
        // Example: Packet("ping") encodes to "2" and Packet("message", "hi") to "4hi".
        sb.append(typeCodes.get(packet.type));
        Object obj = packet.data;
        sb.append(obj != null ? String.valueOf(obj) : "");
        encodeCallback.onEncoded(sb.toString());
    }

    private static void encodeWithBinary(final Packet packet, EncodeCallback encodeCallback) {
        Object obj = packet.data;
        if (obj instanceof byte[]) {
            StringBuilder sb = new StringBuilder();
            sb.append("b");
            // Base64.DEFAULT may insert line breaks; decodePacket also decodes with DEFAULT.
            sb.append(Base64.encodeToString((byte[]) obj, Base64.DEFAULT));
            encodeCallback.onEncoded(sb.toString());
            return;
        }
        encodeText(packet, encodeCallback);
    }

    public static void encodePayload(Packet[] packets, EncodeCallback encodeCallback) {
        if (packets.length == 0) {
            encodeCallback.onEncoded("0:");
            return;
        }
        StringBuilder sb = new StringBuilder();
        int length = packets.length;
        for (int i = 0; i < length; i++) {
            // The separator goes only between packets, so no trailing separator is written after
            // the last one.
            boolean isLast = i == length - 1;
            encodeWithBinary(packets[i], new EncodeCallback() {
                @Override
                public void onEncoded(Object obj) {
                    write((String) obj);
                }

                public void write(String str) {
                    sb.append(str);
                    if (isLast) {
                        return;
                    }
                    sb.append((char) 30);
                }
            });
        }
        // sb is complete here only because encodeWithBinary calls its callback synchronously.
        encodeCallback.onEncoded(sb.toString());
    }

    public static Packet binaryPacket(byte[] bytes) {
        return new Packet("message", bytes);
    }
}
