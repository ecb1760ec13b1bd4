package com.tornemex.mod;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.json.JSONObject;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import com.tornemex.mod.discord.DiscordIPCClient;
import com.tornemex.mod.hud.HUDManager;

/** The rules, branches and error paths the jobs rest on. */
class RulesTest {
    @TempDir Path dir;

    @Test
    void cpsCountsOnlyTheClicksOfTheLastSecond() throws Exception {
        for (int i = 0; i < 8; i++) {
            HUDManager.onLeftClick();
            Thread.sleep(250);
        }
        int cps = HUDManager.getCPS();
        assertTrue(cps >= 2 && cps <= 4, "CPS " + cps);
        Thread.sleep(1100);
        assertEquals(0, HUDManager.getCPS());
    }

    @Test
    void settingsClicksOnATabOrCardEdgeDoNothing() throws Exception {
        String out = Game.run(dir, "tick", "10", "press", "Nova Settings", "click", "160", "90", "shot", "edge.png", "click", "161", "90", "shot", "inside.png",
                "click", "50", "110", "shot", "tabedge.png", "click", "50", "111", "shot", "tab.png");
        assertTrue(Game.shot(out, 0).contains("text: Macht alles komplett hell.\n  text: OFF"), out);
        assertTrue(Game.shot(out, 1).contains("text: Macht alles komplett hell.\n  text: ON"), out);
        assertTrue(Game.shot(out, 2).contains("text: Fullbright") && !Game.shot(out, 2).contains("FPS Display"), out);
        assertTrue(Game.shot(out, 3).contains("text: FPS Display"), out);
    }

    @Test
    void partnerBodyWithAMissingFieldGivesNoServers() throws Exception {
        Game.partners("[{\"name\": \"Nova PvP\", \"ip\": \"localhost:25566\", \"desc\": \"PvP\"}, {\"name\": \"No address\", \"desc\": \"x\"}]");
        String out = Game.run(dir, "tick", "10", "press", "Multiplayer", "tick", "5", "press", "Partner", "tick", "40", "shot", "partner.png");
        assertTrue(Game.shot(out, 0).contains("text: Keine Server gefunden.") && !Game.shot(out, 0).contains("Nova PvP"), out);
        assertTrue(out.contains("JSONObject[\"ip\"] not found"), out);
    }

    @Test
    void discordFramesAreLittleEndianHandshakeFirstAndOnlyWhileConnected() throws Exception {
        Path pipe = Path.of("\\\\.\\pipe\\discord-ipc-0");
        Files.deleteIfExists(pipe);
        DiscordIPCClient.setPresence("before", "connect", 1);
        assertFalse(Files.exists(pipe));
        assertTrue(DiscordIPCClient.connect("42"));
        DiscordIPCClient.setPresence("Hauptmenü", "Bereit", 7);
        DiscordIPCClient.close();
        DiscordIPCClient.setPresence("after", "close", 1);
        ByteBuffer frames = ByteBuffer.wrap(Files.readAllBytes(pipe)).order(ByteOrder.LITTLE_ENDIAN);
        Files.delete(pipe);
        assertEquals(0, frames.getInt());
        JSONObject handshake = next(frames);
        assertEquals("{\"v\":1,\"client_id\":\"42\"}", handshake.toString());
        assertEquals(1, frames.getInt());
        JSONObject activity = next(frames).getJSONObject("args").getJSONObject("activity");
        assertEquals("Hauptmenü", activity.getString("state"));
        assertEquals(7, activity.getJSONObject("timestamps").getLong("start"));
        assertFalse(frames.hasRemaining());
    }

    /** Reads the payload length and then exactly that many UTF-8 bytes. */
    private static JSONObject next(ByteBuffer frames) {
        byte[] payload = new byte[frames.getInt()];
        frames.get(payload);
        String json = new String(payload, StandardCharsets.UTF_8);
        assertArrayEquals(json.getBytes(StandardCharsets.UTF_8), payload);
        return new JSONObject(json);
    }
}
