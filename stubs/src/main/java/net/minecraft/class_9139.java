// Stand-in for the game (Minecraft 1.21.1, not available here): a packet codec.
package net.minecraft;

/** Writes a value of type V to a buffer of type B and reads it back. */
public interface class_9139<B, V> {

    void encode(B buf, V value);

    V decode(B buf);

    /** A codec from a value-first encoder and a decoder. */
    static <B, V> class_9139<B, V> method_56438(Encoder<B, V> encoder, Decoder<B, V> decoder) {
        return new class_9139<>() {
            @Override
            public void encode(B buf, V value) { encoder.encode(value, buf); }

            @Override
            public V decode(B buf) { return decoder.decode(buf); }
        };
    }

    /** Writes a value into a buffer. */
    @FunctionalInterface
    interface Encoder<B, V> {
        void encode(V value, B buf);
    }

    /** Reads a value from a buffer. */
    @FunctionalInterface
    interface Decoder<B, V> {
        V decode(B buf);
    }
}
