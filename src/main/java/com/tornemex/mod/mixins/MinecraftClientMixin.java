package com.tornemex.mod.mixins;

import com.tornemex.mod.hud.HUDManager;

import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_310.class)
public class MinecraftClientMixin {
    
    /**
     * Runs at the start of every input-handling pass. A press is recorded once per pass in which
     * method_1436 returns true, timestamped with wall-clock time.
     */
    @Inject(at = @At("HEAD"), method = "handleInputEvents()V")
    private void onHandleInput(CallbackInfo info) {
        class_310 client = (class_310) (Object) this;
        
        // This is a simple way to track clicks for the HUD
        if (client.field_1690.field_1886.method_1436()) {
            HUDManager.onLeftClick();
        }
        if (client.field_1690.field_1904.method_1436()) {
            HUDManager.onRightClick();
        }
    }
}
