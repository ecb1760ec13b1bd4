/*
 * Client entry point that starts Discord presence with a main-menu status and registers the zoom
 * and fullbright keys. It hooks both managers into the end of each client tick and HUDManager into
 * HUD rendering, and adds a shutdown hook that stops Discord. The keys are registered before the
 * tick hook, so the managers' key fields are set before their tick methods read them.
 */
package com.tornemex.mod;

import com.tornemex.mod.discord.DiscordRPCManager;
import com.tornemex.mod.features.FullbrightManager;
import com.tornemex.mod.features.ZoomManager;
import com.tornemex.mod.hud.HUDManager;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.rendering.v1.HudRenderCallback;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TorneMexMod implements ClientModInitializer {
    public static final Logger LOGGER = LoggerFactory.getLogger("tornemex");

    @Override
    public void onInitializeClient() {
        LOGGER.info("🚀 TorneMex Modul für 1.21.4 wird geladen!");

        // Discord RPC starten
        try {
            DiscordRPCManager.start();
            DiscordRPCManager.updateStatus("Hauptmenü", "Wartet auf Action...");
        } catch (Exception e) {
            LOGGER.warn("Discord RPC konnte nicht gestartet werden: " + e.getMessage());
        }

        // Features initialisieren (Hotkeys registrieren)
        ZoomManager.init();
        FullbrightManager.init();

        // Tick-Events registrieren
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            ZoomManager.tick();
            FullbrightManager.tick(client);
        });
        HudRenderCallback.EVENT.register((context, tickCounter) -> HUDManager.render(context, tickCounter.method_60637(true)));

        // Sauberes Beenden von Discord, wenn das Spiel schließt
        Runtime.getRuntime().addShutdownHook(new Thread(DiscordRPCManager::stop));

        LOGGER.info("✅ TorneMex 1.21.4 ist bereit!");
    }
}
