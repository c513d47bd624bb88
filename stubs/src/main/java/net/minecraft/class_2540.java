// Stand-in for the game (Minecraft 1.21.1, not available here): the packet byte buffer.
package net.minecraft;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.UUID;

/** Bytes a payload is written to and read back from, in order. */
public class class_2540 {
    private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    private final DataOutputStream out = new DataOutputStream(bytes);
    private DataInputStream in;

    private interface Io<T> { T run() throws IOException; }

    private <T> T io(Io<T> action) {
        try {
            return action.run();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private DataInputStream in() {
        // Reading uses a snapshot taken on the first read, so later writes go unread, unlike the
        // game's buffer, which shares one store.
        if (in == null) in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
        return in;
    }

    /**
     * Strings are written with Java's two-byte length prefix, unlike the game, which writes a
     * VarInt length.
     */
    public void method_10814(String value) { io(() -> { out.writeUTF(value); return null; }); }

    public String method_19772() { return io(() -> in().readUTF()); }

    public void method_52964(boolean value) { io(() -> { out.writeBoolean(value); return null; }); }

    public boolean readBoolean() { return io(() -> in().readBoolean()); }

    public void method_52940(double value) { io(() -> { out.writeDouble(value); return null; }); }

    public double readDouble() { return io(() -> in().readDouble()); }

    public void method_52941(float value) { io(() -> { out.writeFloat(value); return null; }); }

    public float readFloat() { return io(() -> in().readFloat()); }

    public void method_52997(int value) { io(() -> { out.writeByte(value); return null; }); }

    public byte readByte() { return io(() -> in().readByte()); }

    public void method_10797(UUID value) {
        io(() -> {
            out.writeLong(value.getMostSignificantBits());
            out.writeLong(value.getLeastSignificantBits());
            return null;
        });
    }

    public UUID method_10790() { return io(() -> new UUID(in().readLong(), in().readLong())); }
}
