/*
 * Connects Discord presence on a background thread named DiscordRPC-Init, so the pipe search and
 * handshake don't block the caller. On success it records the start time and sends an initial
 * main-menu status. updateStatus and stop pass straight through to DiscordIPCClient.
 */
package com.tornemex.mod.discord;

public class DiscordRPCManager {
    private static final String APP_ID = "YOUR_DISCORD_APP_ID";
    /**
     * Unix time in seconds. It is set only after a successful connect and is sent with every
     * status update.
     */
    private static long startTimestamp = 0;

    public static void start() {
        new Thread(() -> {
            if (DiscordIPCClient.connect(APP_ID)) {
                System.out.println("✅ Eigenes Discord RPC erfolgreich verbunden!");
                startTimestamp = System.currentTimeMillis() / 1000;
                updateStatus("Hauptmenü", "Bereit für Action");
            } else {
                System.err.println("❌ Discord konnte nicht gefunden werden (ist es gestartet?)");
            }
        }, "DiscordRPC-Init").start();
    }

    public static void updateStatus(String state, String details) {
        DiscordIPCClient.setPresence(state, details, startTimestamp);
    }

    public static void stop() {
        DiscordIPCClient.close();
    }
}
