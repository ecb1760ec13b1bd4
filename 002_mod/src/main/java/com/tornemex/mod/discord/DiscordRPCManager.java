/*
 * Wraps the Discord RPC library in static calls. start sets up a ready handler that prints the
 * user, initializes the library, records the start time and launches a thread that runs callbacks.
 * updateStatus then publishes presences that reuse that time, and stop shuts the library down.
 * start has to run before updateStatus, because startTimestamp stays 0 until start sets it.
 */
package com.tornemex.mod.discord;

import net.arikia.dev.drpc.DiscordEventHandlers;
import net.arikia.dev.drpc.DiscordRPC;
import net.arikia.dev.drpc.DiscordRichPresence;

public class DiscordRPCManager {

    // Discord Application ID
    private static final String APP_ID = "YOUR_DISCORD_APP_ID";
    /**
     * Seconds since the epoch, set by start and sent with every presence, so the elapsed time
     * shown counts from startup and not from each update.
     */
    private static long startTimestamp = 0;

    public static void start() {
        // Event-Handler für das Verbindungs-Setup
        DiscordEventHandlers handlers = new DiscordEventHandlers.Builder()
                .setReadyEventHandler((user) -> {
                    System.out.println("Discord RPC Bereit für: " + user.username + "#" + user.discriminator);
                })
                .build();

        // Initialisierung
        DiscordRPC.discordInitialize(APP_ID, handlers, true);

        // Startzeit für den "Vergehende Zeit"-Zähler merken
        startTimestamp = System.currentTimeMillis() / 1000;

        // Eigener Thread, der die Discord-Callbacks regelmäßig abarbeitet
        new Thread(() -> {
            // Callbacks run every 2 seconds until the thread is interrupted. An interrupt during
            // sleep ends the loop through the break, because the catch leaves the interrupt flag
            // cleared.
            while (!Thread.currentThread().isInterrupted()) {
                DiscordRPC.discordRunCallbacks();
                try {
                    Thread.sleep(2000);
                } catch (InterruptedException e) {
                    break;
                }
            }
        }, "DiscordRPC-Callback").start();
    }

    // Funktion, um das Statusfenster in Echtzeit zu ändern
    public static void updateStatus(String state, String details) {
        DiscordRichPresence presence = new DiscordRichPresence.Builder(state)
                .setDetails(details)
                .setStartTimestamps(startTimestamp)
                .setBigImage("nova_logo", "Minecraft 1.21.4 | TorneMex v1.0.1+build.004")
                .build();
        DiscordRPC.discordUpdatePresence(presence);
    }

    public static void stop() {
        DiscordRPC.discordShutdown();
    }
}
