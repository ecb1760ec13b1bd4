/*
 * Takes over the drawing of the loading overlay. Each frame it first checks whether the tracked
 * reload has finished; if so, it clears the overlay from the client and returns without
 * cancelling, so the original render still runs. Otherwise it fills a dark background, spins a
 * two-layer square logo and draws a progress bar. Before drawing the bar, it copies the reload's
 * progress into the shadowed field, then cancels the original render.
 */
package com.tornemex.mod.mixins;

import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_4011;
import net.minecraft.class_425;
import net.minecraft.class_7833;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_425.class)
public abstract class SplashOverlayMixin {
    @Shadow private float field_17770;
    @Shadow @Final private class_310 field_18217;
    @Shadow private boolean field_18219;
    @Shadow @Final private class_4011 field_17767;

    @Inject(at = @At("HEAD"), method = "render(Lnet/minecraft/client/gui/DrawContext;IIF)V", cancellable = true)
    private void renderCustomSplash(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo info) {
        if (this.field_17767.method_18787()) {
            // Once the reload is complete, remove the overlay so the client moves on
            field_18217.method_18502(null);
            return;
        }

        int width = context.method_51421();
        int height = context.method_51443();

        // Background: Pure Business Dark
        context.method_25294(0, 0, width, height, 0xFF080A0F);

        // Centered logo: rotating square
        int centerX = width / 2;
        int centerY = height / 2 - 40;
        int logoSize = 40;
        
        // Rotation angle taken from the clock
        long time = System.currentTimeMillis() / 5;
        context.method_51448().method_22903();
        context.method_51448().method_46416(centerX, centerY, 0);
        // time counts 5 ms steps, so the square turns 200 degrees per second, and the modulo keeps
        // the angle within 0 to 359.
        context.method_51448().method_22907(class_7833.field_40718.rotationDegrees(time % 360));
        
        // Both squares are centred on the translated origin, the outer one spanning -20 to 20 and
        // the inner one -10 to 10, so the rotation turns them about their shared centre.
        context.method_25294(-logoSize/2, -logoSize/2, logoSize/2, logoSize/2, 0x8000AAFF); // Blue Glow
        context.method_25294(-logoSize/4, -logoSize/4, logoSize/4, logoSize/4, 0xFF00AAFF); // Inner Neon Blue
        context.method_51448().method_22909();

        // Horizontal Progress Bar
        this.field_17770 = this.field_17767.method_18229();
        this.renderProgressBar(context, width, height, this.field_17770);

        info.cancel();
    }

    private void renderProgressBar(class_332 context, int width, int height, float progress) {
        int barWidth = 300;
        int barHeight = 6;
        // The bar is centred horizontally; on a 480-wide screen, x = 240 - 150 = 90. It sits 50
        // pixels below the middle, which is 90 pixels below the logo's centre.
        int x = width / 2 - barWidth / 2;
        int y = height / 2 + 50;

        // Container Glow
        context.method_25294(x - 2, y - 2, x + barWidth + 2, y + barHeight + 2, 0x3300AAFF); 
        
        // Progress Track
        context.method_25294(x, y, x + barWidth, y + barHeight, 0xFF1B202C);
        
        // Active Progress
        int progressWidth = (int) (barWidth * progress);
        // The fill width is truncated, so a progress of 0.25 gives 75 pixels, 0.999 gives 299, and
        // the full 300 is reached only at 1.0.
        context.method_25294(x, y, x + progressWidth, y + barHeight, 0xFF00AAFF);
    }
}
