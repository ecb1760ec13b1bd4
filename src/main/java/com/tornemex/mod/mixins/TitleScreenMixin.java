/*
 * Replaces the title screen's setup and drawing with a custom layout. onInit cancels the original
 * init before it adds anything and builds five buttons around the screen centre. method_25394
 * paints a solid background and text before calling super, which draws on top of them. The buttons
 * open a class_526 screen, NovaMultiplayerScreen, NovaSettingsScreen or class_429, each given this
 * screen as its parent, or call method_1592.
 */
package com.tornemex.mod.mixins;

import com.tornemex.mod.gui.NovaMultiplayerScreen;
import com.tornemex.mod.gui.NovaSettingsScreen;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_4185;
import net.minecraft.class_429;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_526;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_442.class)
public abstract class TitleScreenMixin extends class_437 {
    protected TitleScreenMixin(class_2561 title) { super(title); }

    @Inject(method = "init", at = @At("HEAD"), cancellable = true)
    private void onInit(CallbackInfo ci) {
        // Vanilla-Buttons durch eigene ersetzen
        ci.cancel();

        int centerX = this.field_22789 / 2;
        // The buttons start 20 pixels above the vertical centre and step down 24 pixels each,
        // leaving 4 pixels between the 20-pixel buttons.
        int startY = this.field_22790 / 2 - 20;
        int btnW = 160;
        int btnH = 20;
        int spacing = 24;

        // --- HAUPT MENÜ BUTTONS ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("§fSingleplayer"), button -> {
            this.field_22787.method_1507(new class_526(this));
        }).method_46434(centerX - btnW / 2, startY, btnW, btnH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("§fMultiplayer"), button -> {
            this.field_22787.method_1507(new NovaMultiplayerScreen(this));
        }).method_46434(centerX - btnW / 2, startY + spacing, btnW, btnH).method_46431());

        // --- NOVA CLIENT BUTTON (Angepasst) ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("§b✨ Nova Settings ✨"), button -> {
            this.field_22787.method_1507(new NovaSettingsScreen(this));
        }).method_46434(centerX - btnW / 2, startY + spacing * 2, btnW, btnH).method_46431());

        // --- OPTIONEN & BEENDEN ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Options"), button -> {
            this.field_22787.method_1507(new class_429(this, this.field_22787.field_1690));
        }).method_46434(centerX - btnW / 2, startY + spacing * 3 + 10, btnW / 2 - 2, btnH).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Quit"), button -> {
            this.field_22787.method_1592();
        }).method_46434(centerX + 2, startY + spacing * 3 + 10, btnW / 2 - 2, btnH).method_46431());
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        // Filling the whole screen first means the text below and whatever super draws last appear
        // on top of this background.
        context.method_25294(0, 0, this.field_22789, this.field_22790, 0xFF0B0B0E);
        int centerX = this.field_22789 / 2;
        int logoY = this.field_22790 / 4;
        context.method_25300(this.field_22793, "§b§lTORNEMEX", centerX, logoY, 0xFFFFFF);
        context.method_25300(this.field_22793, "§7THE NEXT GENERATION EXPERIENCE", centerX, logoY + 12, 0x88AAAAAA);
        String userText = "§7Playing as: §b" + this.field_22787.method_1548().method_1676();
        context.method_25300(this.field_22793, userText, centerX, logoY + 24, 0xFFFFFF);
        context.method_25303(this.field_22793, "TorneMex Build 1.0.1+build.021 | MC 1.21.4", 10, this.field_22790 - 15, 0x44AAAAAA);
        context.method_25303(this.field_22793, "Developed by §bExampleDev", this.field_22789 - 150, this.field_22790 - 15, 0x88AAAAAA);
        super.method_25394(context, mouseX, mouseY, delta);
    }
}
