/*
 * Hooks the end of the client camera's update so a camera manager can replace the final pose. Each
 * update first advances the manager's render state with the tick delta. When the client controller
 * reports an override, its render position and yaw/pitch are written through the shadowed setters.
 * Because the hook runs at TAIL, these values overwrite whatever the vanilla update computed.
 */
package com.example.cameramod.mixins;

import com.example.cameramod.camera.CameraManager;
import com.example.cameramod.camera.controller.CameraClientController;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1922;
import net.minecraft.class_243;
import net.minecraft.class_4184;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_4184.class)
public abstract class MixinCamera {

	@Shadow
	private class_243 field_18712;

	@Shadow
	private float field_18717;

	@Shadow
	private float field_18718;

	@Shadow
	protected abstract void method_19325(float yaw, float pitch);

	@Shadow
	protected abstract void method_19327(double x, double y, double z);

	@Inject(
			method = "update(Lnet/minecraft/world/BlockView;Lnet/minecraft/entity/Entity;ZZF)V",
			at = @At("TAIL")
	)
	private void cameramod$overrideCamera(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean invertedView, float tickDelta, CallbackInfo ci) {
		// Until the manager is initialized, the camera keeps the vanilla pose and no render update
		// runs.
		if (!CameraManager.getInstance().isInitialized()) {
			return;
		}
		// Render state advances even without an override, so the controller's values are current
		// when queried below.
		CameraManager.getInstance().updateRender(tickDelta);

		CameraClientController ctrl = CameraManager.getInstance().getClientController();
		if (!ctrl.isOverridingCamera()) {
			return;
		}

		class_243 overridePos = ctrl.getRenderPosition();
		this.method_19327(overridePos.field_1352, overridePos.field_1351, overridePos.field_1350);
		this.method_19325(ctrl.getRenderYaw(), ctrl.getRenderPitch());
	}
}
