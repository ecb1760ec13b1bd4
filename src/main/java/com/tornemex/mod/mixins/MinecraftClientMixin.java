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
     * Runs each time the game's own input handling attacks for a press of the attack key, so the
     * press is counted without being taken from the game; timestamped with wall-clock time.
     */
    @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/client/MinecraftClient;doAttack()Z"), method = "handleInputEvents()V")
    private void onAttack(CallbackInfo info) {
        // This is a simple way to track clicks for the HUD
        HUDManager.onLeftClick();
    }

    /** The same for the use key, each time the game uses an item. */
    @Inject(at = @At(value = "INVOKE", target = "Lnet/minecraft/client/MinecraftClient;doItemUse()V"), method = "handleInputEvents()V")
    private void onItemUse(CallbackInfo info) {
        HUDManager.onRightClick();
    }
}
