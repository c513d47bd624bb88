package com.example.cameramod.util;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_2168;
import net.minecraft.class_2277;
import net.minecraft.class_243;

/**
 * Shared coordinate resolution utilities for absolute, relative and local-relative
 * spatial arguments.
 */
public final class CoordinateUtil {

	/**
	 * Static helpers only; never instantiated.
	 */
	private CoordinateUtil() {}

	/**
	 * Resolve an absolute position from the standard coordinate argument (handles ~, ^).
	 */
	public static class_243 resolveVec3(CommandContext<class_2168> ctx, String argName) throws CommandSyntaxException {
		// Any CommandSyntaxException from parsing propagates to the command caller.
		return class_2277.method_9736(ctx, argName);
	}

	/**
	 * Resolve a position as an offset relative to an origin position.
	 */
	public static class_243 resolveRelative(class_243 origin, double dx, double dy, double dz) {
		// A plain world-axis offset; the origin's facing is ignored.
		return new class_243(origin.field_1352 + dx, origin.field_1351 + dy, origin.field_1350 + dz);
	}

	/**
	 * Resolve a position using local-space coordinates relative to the focus frame.
	 * The forward/right/up basis is built from the supplied yaw+pitch.
	 */
	public static class_243 resolveLocal(class_243 origin, float yaw, float pitch, double localX, double localY, double localZ) {
		double yawRad = Math.toRadians(yaw);
		double pitchRad = Math.toRadians(pitch);

		// Pitch in degrees, positive looks down: pitch 90 gives forward (0, -1, 0). Yaw 0 gives
		// forward (0, 0, 1); yaw 90 gives (-1, 0, 0).
		double forwardX = -Math.sin(yawRad) * Math.cos(pitchRad);
		double forwardY = -Math.sin(pitchRad);
		double forwardZ = Math.cos(yawRad) * Math.cos(pitchRad);
		// Right stays horizontal whatever the pitch. At yaw 0 it is (1, 0, 0), so localX = 1
		// subtracts 1 from x.
		double rightX = Math.cos(yawRad);
		double rightY = 0.0;
		double rightZ = Math.sin(yawRad);
		double upX = forwardY * rightZ - forwardZ * rightY;
		double upY = forwardZ * rightX - forwardX * rightZ;
		double upZ = forwardX * rightY - forwardY * rightX;

		return new class_243(
				origin.field_1352 + forwardX * localZ - rightX * localX + upX * localY,
				origin.field_1351 + forwardY * localZ - rightY * localX + upY * localY,
				origin.field_1350 + forwardZ * localZ - rightZ * localX + upZ * localY
		);
	}
}
