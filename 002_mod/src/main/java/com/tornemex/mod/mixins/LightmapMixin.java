/*
 * Intercepts the start of the target's static getBrightness(DimensionType, int) method and, while
 * FullbrightManager.isActive() is true, supplies the result itself, ignoring both the dimension
 * type and the light level.
 */
package com.tornemex.mod.mixins;

import com.tornemex.mod.features.FullbrightManager;

import net.minecraft.class_2874;
import net.minecraft.class_765;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_765.class)
public class LightmapMixin {
    // Returns full brightness for every light level while fullbright is active
    @Inject(at = @At("HEAD"), method = "getBrightness(Lnet/minecraft/world/dimension/DimensionType;I)F", cancellable = true)
    private static void onGetBrightness(class_2874 type, int lightLevel, CallbackInfoReturnable<Float> info) {
        if (FullbrightManager.isActive()) {
            // Setting a return value on a cancellable callback also cancels the call, so none of
            // the original lighting calculation runs.
            info.setReturnValue(1.0f);
        }
    }
}
