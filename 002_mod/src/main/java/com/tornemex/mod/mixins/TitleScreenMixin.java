/*
 * Replaces both the setup and the drawing of the target screen. The init hook runs first, adds
 * five buttons positioned from the screen's width and height, and then cancels, so the original
 * init body never runs. The render hook draws a gradient, a logo that pulses in size, a tagline,
 * the player name, its own look for each button among the screen's children, and two footer lines.
 * It then cancels the original render.
 */
package com.tornemex.mod.mixins;

import com.tornemex.mod.gui.NovaSettingsScreen;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_526;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public class TitleScreenMixin extends class_437 {
    /**
     * Needed only so the class compiles against its superclass; Mixin merges the injected methods
     * into the target class and does not call this constructor.
     */
    protected TitleScreenMixin(class_2561 title) {
        super(title);
    }

    @Inject(at = @At("HEAD"), method = "init()V", cancellable = true)
    private void init(CallbackInfo info) {
        // Buttons start a quarter of the way down the screen plus 48 and are centred by
        // subtracting half their 200 width; for example, a 480x270 screen gives y = 67 + 48 = 115
        // and x = 240 - 100 = 140.
        int y = this.field_22790 / 4 + 48;
        int width = 200;
        int x = this.field_22789 / 2 - 100;

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Singleplayer"), button -> {
            this.field_22787.method_1507(new class_526(this));
        }).method_46434(x, y, width, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Multiplayer"), button -> {
            this.field_22787.method_1507(new class_500(this));
        }).method_46434(x, y + 24, width, 20).method_46431());

        // Two 98-wide buttons share the row at y + 54, separated by a 4-pixel gap, so together
        // they span the same 200 pixels as the full-width rows.
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Nova Settings"), button -> {
            this.field_22787.method_1507(new NovaSettingsScreen(this));
        }).method_46434(x, y + 54, 98, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Options"), button -> {
            this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690));
        }).method_46434(x + 102, y + 54, 98, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Quit Game"), button -> {
            this.field_22787.method_1592();
        }).method_46434(x, y + 85, width, 20).method_46431());

        // Cancelling skips the original init body, so these five buttons are the only ones the
        // screen gets.
        info.cancel();
    }

    @Inject(at = @At("HEAD"), method = "render(Lnet/minecraft/client/gui/DrawContext;IIF)V", cancellable = true)
    private void customRender(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo info) {
        // Simple Dark Business Gradient: Near-black Navy to Dark Slate
        long time = System.currentTimeMillis() / 50;
        int color1 = 0xFF080A0F; // Near-black Navy
        int color2 = 0xFF1B2735; // Dark Slate
        context.method_25296(0, 0, this.field_22789, this.field_22790, color1, color2);

        // Elegant Title, gently pulsing in size
        String logo = "TORNEMEX";
        int logoColor = 0xFF00AAFF; // Neon Blue
        context.method_51448().method_22903();
        // time counts 50 ms steps, so the sine advances 1 radian per second. The scale swings
        // between 2.9 and 3.1, completing a cycle about every 6.3 seconds.
        float scale = 3.0F + (float)Math.sin(time * 0.05f) * 0.1f;
        context.method_51448().method_46416(20, 20, 0);
        context.method_51448().method_22905(scale, scale, 1.0f);
        context.method_25303(this.field_22793, logo, 0, 0, logoColor);
        context.method_51448().method_22909();
        
        context.method_25303(this.field_22793, "THE NEXT GENERATION", 22, 55, 0x8000AAFF);

        // Player Info
        String playerInfo = "Playing as: §b" + this.field_22787.method_1548().method_1676();
        context.method_25303(this.field_22793, playerInfo, 22, 75, 0xFFEEEEEE);

        // Custom Buttons
        this.method_25396().forEach(element -> {
            if (element instanceof class_4185 button) {
                 // The left and top edges count as inside and the right and bottom edges as
                 // outside, so a cursor exactly at origin plus width is not hovering.
                 boolean isHovered = mouseX >= button.method_46426() && mouseY >= button.method_46427() && mouseX < button.method_46426() + button.method_25368() && mouseY < button.method_46427() + button.method_25364();
                 
                 // Semi-transparent blue fill, stronger on hover with a faint outline
                 int buttonBg = isHovered ? 0x9900AAFF : 0x5500AAFF; 
                 context.method_25294(button.method_46426(), button.method_46427(), button.method_46426() + button.method_25368(), button.method_46427() + button.method_25364(), buttonBg);
                 
                 if (isHovered) {
                     context.method_25294(button.method_46426() - 1, button.method_46427() - 1, button.method_46426() + button.method_25368() + 1, button.method_46427() + button.method_25364() + 1, 0x3300AAFF);
                 }

                 int textColor = isHovered ? 0xFFFFFFFF : 0xFFDDDDDD;
                 // The label is centred on the button's midpoint horizontally and vertically for
                 // 8-pixel-tall text; on a 20-pixel button it sits (20 - 8) / 2 = 6 pixels down.
                 context.method_27534(this.field_22793, button.method_25369(), button.method_46426() + button.method_25368() / 2, button.method_46427() + (button.method_25364() - 8) / 2, textColor);
            }
        });
        
        // Custom Credits
        String nameInfo = "TorneMex Build " + FabricLoader.getInstance().getModContainer("tornemex").map(c -> c.getMetadata().getVersion().getFriendlyString()).orElse("Dev-Ready") + " | MC 1.21.4";
        // The version comes from the metadata of the loaded mod with that id, and falls back to
        // the fixed "Dev-Ready" label when no such mod is found. It is drawn 15 pixels above the
        // bottom edge.
        context.method_25303(this.field_22793, nameInfo, 10, this.field_22790 - 15, 0x66AAAAAA);
        // Ends 10 pixels from the right edge, whatever the text's width.
        context.method_25303(this.field_22793, "Developed by Tobin Marsh", this.field_22789 - this.field_22793.method_1727("Developed by Tobin Marsh") - 10, this.field_22790 - 15, 0x44AAAAAA);
        
        info.cancel();
    }
}
