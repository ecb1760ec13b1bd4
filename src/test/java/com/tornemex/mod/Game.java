package com.tornemex.mod;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import standin.PartnerServersStandIn;

/** Starts the game as the README's example does (stand-in loader, fabric.mod.json, mixins applied) and returns what it printed. */
final class Game {
    static final String[] IN_GAME = {"tick", "10", "press", "Multiplayer", "tick", "5", "press", "Hinzu", "type", "localhost:25570", "press", "Done", "tick", "10", "press", "Join"};
    private static Path partnerFile;

    static String run(Path dir, String... steps) throws Exception {
        Process game = start(dir, "net.fabricmc.loader.standin.Launcher", steps);
        String out = new String(game.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        game.waitFor();
        // The mod's Discord thread prints when it likes: its line would split the sequences the tests look for.
        return out.replaceAll("(?m)^.*Discord.*\n", "");
    }

    static String inGame(Path dir, String... steps) throws Exception { return run(dir, join(IN_GAME, steps)); }

    static String[] join(String[] first, String... then) {
        List<String> all = new ArrayList<>(List.of(first));
        all.addAll(List.of(then));
        return all.toArray(new String[0]);
    }

    static Process start(Path dir, String mainClass, String... args) throws IOException {
        List<String> command = new ArrayList<>(List.of(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"), mainClass));
        command.addAll(List.of(args));
        return new ProcessBuilder(command).directory(dir.toFile()).redirectErrorStream(true).start();
    }

    /** Reads a process's output until a line holds the text. */
    static String readUntil(Process process, String text) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        StringBuilder out = new StringBuilder();
        for (String line; (line = reader.readLine()) != null; ) {
            out.append(line).append('\n');
            if (line.contains(text)) break;
        }
        return out.toString();
    }

    /** The partner-server stand-in, started once in this JVM, serves this body from now on. */
    static synchronized void partners(String json) throws Exception {
        if (partnerFile == null) {
            partnerFile = Files.createTempFile("partners", ".json");
            PartnerServersStandIn.main(new String[] {partnerFile.toString()});
        }
        Files.writeString(partnerFile, json);
    }

    /** The printed text of the n-th shot (from 0). */
    static String shot(String out, int n) {
        String[] parts = out.split("\nshot ");
        return parts[n + 1].split("\n(?! )")[0];
    }

    static File file(Path dir, String name) { return dir.resolve(name).toFile(); }
}
