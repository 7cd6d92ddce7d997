/*
 * A plain holder pairing a packet type name with optional data.
 */
package app.engine.protocol;

public class Packet {
    public Object data;
    public String type;

    public Packet(String type) {
        this(type, null);
    }

    public Packet(String type, Object data) {
        this.type = type;
        this.data = data;
    }
}
