/*
 * Makes class_765's getBrightness return 1.0 whenever FullbrightManager's flag is on, so every
 * light level renders at full brightness; while the flag is off, the original method runs
 * unchanged.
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
    /**
     * Injecting at HEAD with cancellable set lets setReturnValue skip the original body entirely.
     */
    @Inject(method = "getBrightness(Lnet/minecraft/world/dimension/DimensionType;I)F", at = @At("HEAD"), cancellable = true)
    private static void onGetBrightness(class_2874 type, int lightLevel, CallbackInfoReturnable<Float> info) {
        if (FullbrightManager.isEnabled()) {
            info.setReturnValue(1.0f);
        }
    }
}
