/*
 * Describes a timed full-screen color fade as three phase durations in seconds plus red, green and
 * blue components. These are encoded as six floats in a fixed order under the
 * camera-mod:camera_fade id. The client handler passes all six unchanged to the fade manager, so
 * no range or sign checks happen here.
 */
package com.example.cameramod.camera.network;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9139;

/**
 * S2C: Start a screen fade sequence (fade in, hold, fade out) with a color.
 */
public record FadePacket(
        float fadeInSeconds,
        float holdSeconds,
        float fadeOutSeconds,
        float red, float green, float blue
) implements class_8710 {

    public static final class_8710.class_9154<FadePacket> ID = new class_8710.class_9154<>(
            class_2960.method_60655("camera-mod", "camera_fade")
    );

    public static final class_9139<class_2540, FadePacket> CODEC =
            class_9139.method_56438(FadePacket::write, FadePacket::read);

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }

    public void write(class_2540 buf) {
        buf.method_52941(fadeInSeconds);
        buf.method_52941(holdSeconds);
        buf.method_52941(fadeOutSeconds);
        buf.method_52941(red);
        buf.method_52941(green);
        buf.method_52941(blue);
    }

    /**
     * Reads the floats in the same order write emits them. Swapping two lines on either side would
     * silently exchange, for example, the hold and fade-out times.
     */
    public static FadePacket read(class_2540 buf) {
        float fadeIn = buf.readFloat();
        float hold = buf.readFloat();
        float fadeOut = buf.readFloat();
        float red = buf.readFloat();
        float green = buf.readFloat();
        float blue = buf.readFloat();

        return new FadePacket(fadeIn, hold, fadeOut, red, green, blue);
    }
}
