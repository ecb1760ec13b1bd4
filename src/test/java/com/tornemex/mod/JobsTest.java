package com.tornemex.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;

import javax.imageio.ImageIO;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** One test for each job of the mod, run in the stand-in game as the example runs it. */
class JobsTest {
    @TempDir Path dir;

    @Test
    void startLogsAndRegistersBothKeys() throws Exception {
        String out = Game.run(dir, "tick", "1");
        assertTrue(out.contains("INFO tornemex - 🚀 TorneMex Modul für 1.21.4 wird geladen!"), out);
        assertTrue(out.contains("INFO tornemex - ✅ TorneMex 1.21.4 ist bereit!"), out);
        assertTrue(out.contains("key binding: key.tornemex.zoom [C] in category.tornemex.general"), out);
        assertTrue(out.contains("key binding: key.tornemex.fullbright [G] in category.tornemex.general"), out);
        assertFalse(out.contains("mixin/WARN") || out.contains("mixin/ERROR"), out);
    }

    @Test
    void fullbrightKeyTogglesMessageAndBrightness() throws Exception {
        String out = Game.inGame(dir, "brightness", "3", "key", "G", "brightness", "3", "key", "G", "brightness", "3");
        assertTrue(out.contains("brightness 3: 0.2\naction bar: Fullbright: ON\nbrightness 3: 1.0\naction bar: Fullbright: OFF\nbrightness 3: 0.2\n"), out);
    }

    @Test
    void zoomGoesToAQuarterAndBackButNoFurther() throws Exception {
        String out = Game.inGame(dir, "fov", "hold", "C", "15", "fov", "hold", "C", "15", "fov", "tick", "15", "fov", "tick", "15", "fov");
        assertTrue(out.contains("fov: 70.0\nfov: 17.5\nfov: 17.5\nfov: 70.0\nfov: 70.0\n"), out);
    }

    @Test
    void hudShowsFpsClicksAndArmour() throws Exception {
        String out = Game.inGame(dir, "click", "5", "5", "click", "5", "5", "click", "5", "5", "shot", "hud.png"), shot = Game.shot(out, 0);
        assertTrue(out.contains("attack\nattack\nattack\nshot hud.png"), out);
        assertTrue(shot.matches("(?s).*text: FPS: \\d+.*"), shot);
        assertTrue(shot.contains("text: CPS: 3"), shot);
        assertTrue(shot.contains("text: Armor:\n  text: [item iron_boots]\n  text: [item diamond_chestplate]\n  text: [item iron_helmet]"), shot);
    }

    @Test
    void titleScreenButtonsLeadToTheirScreens() throws Exception {
        String out = Game.run(dir, "tick", "10", "shot", "title.png", "press", "Singleplayer", "key", "ESCAPE", "press", "Multiplayer", "key", "ESCAPE",
                "press", "Nova Settings", "key", "ESCAPE", "press", "Options", "key", "ESCAPE", "press", "Quit", "shot", "never.png");
        String title = Game.shot(out, 0);
        for (String button : new String[] {"Singleplayer at 347,220 160x20", "Multiplayer at 347,244 160x20", "✨ Nova Settings ✨ at 347,268 160x20",
                "Options at 347,302 78x20", "Quit at 429,302 78x20"}) assertTrue(title.contains("button: " + button), title);
        assertTrue(title.contains("text: Playing as: Player"), title);
        assertTrue(out.contains("screen: class_526 \"Select World\"\nscreen: class_442 \"Title Screen\"\n"
                + "screen: NovaMultiplayerScreen \"Nova Multiplayer\"\nscreen: class_442 \"Title Screen\"\n"
                + "screen: NovaSettingsScreen \"TorneMex Settings\"\nscreen: class_442 \"Title Screen\"\n"
                + "screen: class_429 \"Options\"\nscreen: class_442 \"Title Screen\"\nstop\n"), out);
        assertFalse(Files.exists(dir.resolve("never.png")));
    }

    @Test
    void settingsTabAndCardSwitchTheHud() throws Exception {
        String[] settings = {"tick", "10", "press", "Nova Settings", "shot", "general.png", "click", "50", "115", "click", "400", "90", "shot", "hud.png", "click", "500", "445"};
        String out = Game.run(dir, Game.join(Game.join(settings, Game.IN_GAME), "shot", "game.png"));
        String general = Game.shot(out, 0), hud = Game.shot(out, 1), game = Game.shot(out, 2);
        assertTrue(general.contains("text: Fullbright\n  text: Macht alles komplett hell.\n  text: OFF\n  text: Zoom") && !general.contains("CPS Counter"), general);
        assertTrue(hud.contains("text: CPS Counter\n  text: Zeigt Klicks pro Sekunde.\n  text: OFF") && hud.contains("text: FPS Display\n  text: Zeigt deine FPS an.\n  text: ON"), hud);
        assertTrue(out.contains("screen: NovaSettingsScreen \"TorneMex Settings\"\nshot general.png"), out);
        assertTrue(game.contains("text: FPS:") && !game.contains("CPS:"), game);
        assertEquals(0x0B0B0E, ImageIO.read(Game.file(dir, "general.png")).getRGB(70, 300) & 0xFFFFFF);
    }

    @Test
    void multiplayerListsPartnersAndAddedOwnServers() throws Exception {
        Game.partners(Files.readString(Path.of("../stubs/partner-servers.json")));
        String out = Game.run(dir, "tick", "10", "press", "Multiplayer", "tick", "10", "shot", "empty.png", "press", "Hinzu", "type", "localhost:25570", "press", "Done",
                "tick", "10", "press", "Aktualisieren", "press", "Aktualisieren", "tick", "10", "shot", "own.png", "press", "Partner", "tick", "40", "shot", "partner.png", "press", "Zurück", "press", "Multiplayer", "tick", "10", "press", "Join");
        assertTrue(Game.shot(out, 0).contains("text: Keine Server gefunden."), out);
        assertTrue(Game.shot(out, 1).contains("button: Join at 552,80 60x20") && !Game.shot(out, 1).contains("button: Join at 552,135") && Files.readString(dir.resolve("servers.json")).contains("localhost:25570"), out);
        String partner = Game.shot(out, 2);
        assertTrue(partner.contains("text: Nova PvP\n  text: Schnelle PvP-Runden, jeden Abend Turniere.") && partner.contains("text: Nova Minigames")
                && partner.contains("button: Join at 552,190 60x20"), partner);
        assertEquals(0x080A0F, ImageIO.read(Game.file(dir, "partner.png")).getRGB(5, 5) & 0xFFFFFF);
        assertTrue(out.contains("ping: localhost:25566\nping: localhost:25567\nping: localhost:25568"), out);
        assertTrue(out.contains("screen: class_442 \"Title Screen\"\nscreen: NovaMultiplayerScreen \"Nova Multiplayer\"\nping: localhost:25570\nconnect: localhost:25570 ("), out);
    }

    @Test
    void splashDrawsProgressThenMakesWayForTheTitle() throws Exception {
        String out = Game.run(dir, "shot", "start.png", "tick", "3", "shot", "half.png", "tick", "10", "shot", "title.png");
        BufferedImage start = ImageIO.read(Game.file(dir, "start.png")), half = ImageIO.read(Game.file(dir, "half.png"));
        assertEquals(0x080A0F, start.getRGB(5, 5) & 0xFFFFFF);
        assertEquals(0x00AAFF, start.getRGB(427, 200) & 0xFFFFFF);
        assertEquals(0x1B202C, start.getRGB(350, 292) & 0xFFFFFF);
        assertEquals(0x00AAFF, half.getRGB(350, 292) & 0xFFFFFF);
        assertEquals(0x1B202C, half.getRGB(500, 292) & 0xFFFFFF);
        assertFalse(Game.shot(out, 0).contains("text:"), out);
        assertTrue(Game.shot(out, 2).contains("text: Playing as: Player"), out);
    }

    @Test
    void discordGetsHandshakeThenPresence() throws Exception {
        Process discord = Game.start(dir, "standin.DiscordIpcStandIn");
        try {
            Game.readUntil(discord, "listening");
            Game.run(dir, "tick", "10", "press", "Quit");
            String frames = Game.readUntil(discord, "pipe closed");
            assertTrue(frames.contains("frame: opcode 0, length 41, {\"v\":1,\"client_id\":\"YOUR_DISCORD_APP_ID\"}"), frames);
            assertTrue(frames.matches("(?s).*frame: opcode 1, .*\"SET_ACTIVITY\".*"), frames);
            assertTrue(frames.matches("(?s).*\"timestamps\":\\{\"start\":\\d{10}}.*") && frames.contains("\"details\":\"Bereit für Action\",\"state\":\"Hauptmenü\""), frames);
        } finally {
            discord.destroy();
        }
    }
}
