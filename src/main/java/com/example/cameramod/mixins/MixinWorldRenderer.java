package com.example.cameramod.mixins;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_761;

import org.spongepowered.asm.mixin.Mixin;

/**
 * Declares no injections, so class_761 keeps its unmodified behavior.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_761.class)
public abstract class MixinWorldRenderer {
	// No injections; the camera override is applied in MixinCamera
}
