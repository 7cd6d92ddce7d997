/*
 * Round-trips packets through the engine codec under Robolectric. The helpers encodePayload and
 * decodePayload wrap the codec's callback APIs. The encoder hands its result to a sink whose first
 * item is the payload string, and the decoder calls back once per packet with its index and the
 * total. The tests pin the wire form of text, binary and batched packets, and how decoding reacts
 * to bad input and to a callback that returns false.
 */
package app.engine.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PacketCodecTest {
    /**
     * Collects what the encoder emits and returns the first item as the payload string.
     */
    private static String encodePayload(Packet... packets) {
        List<Object> out = new ArrayList<>();
        PacketCodec.encodePayload(packets, out::add);
        return (String) out.get(0);
    }

    private static List<Packet> decodePayload(String payload) {
        List<Packet> packets = new ArrayList<>();
        // The lambda returns add's true, so decoding goes on through every packet.
        PacketCodec.decodePayload(payload, (packet, index, total) -> packets.add(packet));
        return packets;
    }

    @Test
    public void payloadOfTextAndBinaryPacketsRoundTrips() {
        String payload = encodePayload(new Packet("ping"), new Packet("message", "hi"),
                PacketCodec.binaryPacket(new byte[] {1, 2, 3}));
        assertEquals("2\u001e4hi\u001ebAQID\n", payload);

        List<Packet> packets = decodePayload(payload);
        assertEquals(3, packets.size());
        assertEquals("ping", packets.get(0).type);
        assertNull(packets.get(0).data);
        assertEquals("message", packets.get(1).type);
        assertEquals("hi", packets.get(1).data);
        // A binary packet decodes as a message packet whose data is the byte array.
        assertEquals("message", packets.get(2).type);
        assertArrayEquals(new byte[] {1, 2, 3}, (byte[]) packets.get(2).data);
    }

    @Test
    public void textPacketsOfEachType() {
        String[] types = {"open", "close", "ping", "pong", "message", "upgrade", "noop"};
        // The array index is the type code, so ping is 2 and message is 4, matching the payload
        // above; each text packet is the code digit followed by its data.
        for (int code = 0; code < types.length; code++) {
            List<Object> out = new ArrayList<>();
            PacketCodec.encodeText(new Packet(types[code], "x"), out::add);
            assertEquals(code + "x", out.get(0));
            Packet packet = PacketCodec.decodeText((String) out.get(0));
            assertEquals(types[code], packet.type);
            assertEquals("x", packet.data);
        }
    }

    @Test
    public void unreadablePacketsGiveTheErrorPacketAndStopThePayload() {
        // Null, empty, an out-of-range code and a non-digit all decode to the same error packet.
        for (String bad : new String[] {null, "", "9", "x"}) {
            assertEquals("parser error", PacketCodec.decodePacket(bad).data);
        }
        // an empty segment ends the payload with the error packet
        List<Packet> packets = decodePayload("2\u001e\u001e4hi");
        // The segments are "2", an empty one and "4hi"; the empty one yields the error packet, and
        // "4hi" is never delivered.
        assertEquals(2, packets.size());
        assertEquals("ping", packets.get(0).type);
        assertEquals("error", packets.get(1).type);
        // the callback's false stops decoding
        List<Packet> first = new ArrayList<>();
        // add returns true, so the && false makes the callback return false after the ping, and
        // the "3" segment is not delivered.
        PacketCodec.decodePayload("2\u001e3", (packet, index, total) -> first.add(packet) && false);
        assertEquals(1, first.size());
    }
}
