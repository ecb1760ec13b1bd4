/*
 * Shows a card list of servers, taken either from the game's saved list or from a partner list
 * fetched as JSON over HTTP, with a Join button on each card. refreshView clears the list and
 * loads on a background thread, then hands the results back to the client thread. There they fill
 * servers, mark the data loaded, set needsPingRefresh and rebuild the Join buttons. The next
 * method_25393 call pings each entry into its class_642 object, which method_25394 reads when
 * drawing. Buttons and cards share one layout: x at width/2-200, y from 65 in steps of 55.
 */
package com.tornemex.mod.gui;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_412;
import net.minecraft.class_4185;
import net.minecraft.class_422;
import net.minecraft.class_437;
import net.minecraft.class_5481;
import net.minecraft.class_639;
import net.minecraft.class_641;
import net.minecraft.class_642;
import net.minecraft.class_644;

import org.json.JSONArray;
import org.json.JSONObject;

public class NovaMultiplayerScreen extends class_437 {
    private final class_437 parent;
    private boolean showPartners = false;
    /**
     * CopyOnWriteArrayList lets render and tick iterate over a snapshot while a load clears and
     * refills the list.
     */
    private final List<ServerDisplayInfo> servers = new CopyOnWriteArrayList<>();
    /**
     * Tracks only the Join buttons, so rebuildButtons can remove them without touching the tabs or
     * the bottom buttons.
     */
    private final List<class_4185> serverSpecificButtons = new ArrayList<>();
    /**
     * Created on the first own-servers load and reused after that. While it is null, the Add
     * callback saves nothing.
     */
    private class_641 vanillaServerList;
    /**
     * One pinger per screen, ticked in method_25393 and stopped through method_3004 on each reload
     * and in method_25432.
     */
    private final class_644 pinger = new class_644();
    /**
     * False while a load is pending. It picks between the loading and empty messages and decides
     * whether method_25426 starts a new load.
     */
    private boolean isDataLoaded = false;
    private boolean needsPingRefresh = false; // Flag, um Pinging sicher zu triggern
    /** Counts the loads started, so only the newest one publishes its results. */
    private int loadGeneration = 0;

    public NovaMultiplayerScreen(class_437 parent) {
        super(class_2561.method_43470("Nova Multiplayer"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        // The tabs are two 140-wide buttons 4 px apart around the center. The bottom row is three
        // 100-wide buttons at x-152, x-50 and x+52, 2 px apart.
        int x = this.field_22789 / 2;
        int bottomY = this.field_22790 - 35;

        // --- TABS ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Eigene Server"), button -> {
            this.showPartners = false;
            this.isDataLoaded = false;
            refreshView();
        }).method_46434(x - 142, 30, 140, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Partner Server"), button -> {
            this.showPartners = true;
            this.isDataLoaded = false;
            refreshView();
        }).method_46434(x + 2, 30, 140, 20).method_46431());

        // --- UNTERE BUTTONS ---
        this.method_37063(class_4185.method_46430(class_2561.method_43470("Hinzufügen"), button -> {
            // The new entry starts with an empty address. The callback returns to this screen
            // whether or not it was confirmed and reloads the current tab.
            class_642 newServer = new class_642(class_2561.method_43471("addServer.title").getString(), "", class_642.class_8678.field_45611);
            this.field_22787.method_1507(new class_422(this, confirmed -> {
                if (confirmed && vanillaServerList != null) {
                    this.vanillaServerList.method_2988(newServer, false);
                    this.vanillaServerList.method_2987();
                }
                this.field_22787.method_1507(this);
                this.isDataLoaded = false;
                refreshView();
            }, newServer));
        }).method_46434(x - 152, bottomY, 100, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Aktualisieren"), button -> {
            this.isDataLoaded = false;
            refreshView();
        }).method_46434(x - 50, bottomY, 100, 20).method_46431());

        this.method_37063(class_4185.method_46430(class_2561.method_43470("Zurück"), button -> {
            this.field_22787.method_1507(this.parent);
        }).method_46434(x + 52, bottomY, 100, 20).method_46431());

        // Only a screen without finished data starts a load. Otherwise the existing list keeps its
        // cards and just gets new Join buttons.
        if (!this.isDataLoaded) refreshView();
        else rebuildButtons();
    }

    private void refreshView() {
        this.isDataLoaded = false;
        this.servers.clear();
        // Each call takes a new generation number that its loader captures. For example, switching
        // tabs twice starts loads 1 and 2. If load 1 finishes after load 2 started, it finds
        // loadGeneration 2 and drops its results.
        int generation = ++this.loadGeneration;

        // Laufende Pings auf dem Main-Thread abbrechen
        this.field_22787.execute(pinger::method_3004);

        new Thread(() -> {
            try {
                List<ServerDisplayInfo> loaded = new ArrayList<>();
                if (this.showPartners) {
                    // Connecting and waiting for the response each time out after 5 seconds. Every
                    // array element needs name, ip and desc strings, and one missing key aborts
                    // the whole load through the catch below.
                    HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();
                    HttpRequest req = HttpRequest.newBuilder().uri(URI.create("http://localhost:8080/partner-servers")).timeout(Duration.ofSeconds(5)).build();
                    HttpResponse<String> res = http.send(req, HttpResponse.BodyHandlers.ofString());
                    JSONArray array = new JSONArray(res.body());
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject obj = array.getJSONObject(i);
                        class_642 info = new class_642(obj.getString("name"), obj.getString("ip"), class_642.class_8678.field_45611);
                        loaded.add(new ServerDisplayInfo(obj.getString("name"), obj.getString("ip"), class_2561.method_43470(obj.getString("desc")), info));
                    }
                } else {
                    // WICHTIG: ServerList-Erstellung ist nicht Thread-safe, also kurz zum Main-Thread
                    this.field_22787.execute(() -> {
                        // The list object is created, and method_2981 called on it, only on the
                        // first own-servers load; later loads copy entries from the same object.
                        if (this.vanillaServerList == null) {
                            this.vanillaServerList = new class_641(this.field_22787);
                            this.vanillaServerList.method_2981();
                        }
                        for (int i = 0; i < this.vanillaServerList.method_2984(); i++) {
                            class_642 info = this.vanillaServerList.method_2982(i);
                            // The record copies three fields of the saved class_642 object and
                            // keeps the object itself, which the pinger later writes into.
                            loaded.add(new ServerDisplayInfo(info.field_3752, info.field_3761, info.field_3757, info));
                        }
                    });
                    // Warte kurz, bis die Liste im Main-Thread geladen wurde
                    Thread.sleep(100);
                }

                // Results are published on the client thread, unless a newer load has started, and
                // the ping flag makes the next tick ping each entry once.
                this.field_22787.execute(() -> {
                    if (generation != this.loadGeneration) return;
                    this.servers.addAll(loaded);
                    this.isDataLoaded = true;
                    this.needsPingRefresh = true;
                    rebuildButtons();
                });
            } catch (Exception e) {
                e.printStackTrace();
                // On failure the loading text gives way to the empty message, unless a newer load
                // has started since.
                this.field_22787.execute(() -> { if (generation == this.loadGeneration) this.isDataLoaded = true; });
            }
        }, "NovaMultiplayer-Loader").start();
    }

    private void rebuildButtons() {
        // Removing the previous Join buttons first keeps repeated rebuilds from stacking
        // duplicates.
        for (class_4185 btn : serverSpecificButtons) this.method_37066(btn);
        serverSpecificButtons.clear();
        int startY = 65;
        for (ServerDisplayInfo server : servers) {
            // These positions mirror the card layout in method_25394. The 60x20 button sits at
            // card x+325, y+15 inside the 400x50 card, above the player count drawn at y+36.
            int cardX = this.field_22789 / 2 - 200;
            class_4185 joinBtn = class_4185.method_46430(class_2561.method_43470("Join"), button -> {
                class_639 address = class_639.method_2950(server.ip());
                class_412.method_36877(this, this.field_22787, address, server.info(), false, null);
            }).method_46434(cardX + 325, startY + 15, 60, 20).method_46431();
            serverSpecificButtons.add(joinBtn);
            this.method_37063(joinBtn);
            startY += 55;
        }
    }

    @Override
    public void method_25393() {
        // WICHTIG: Halte den Pinger am Leben und verarbeite Antworten
        pinger.method_3000();

        if (needsPingRefresh) {
            // Cleared before looping, so each load sends one ping per server. A server whose ping
            // throws shows the game's cannot-connect text, and the others still get pinged.
            needsPingRefresh = false;
            for (ServerDisplayInfo s : servers) {
                try {
                    // Leere Callbacks, die Antworten landen direkt im ServerInfo
                    pinger.method_3003(s.info(), () -> {}, () -> {});
                } catch (Exception e) {
                    s.info().field_3757 = class_2561.method_43471("multiplayer.status.cannot_connect");
                }
            }
        }
    }

    @Override
    public void method_25432() {
        // WICHTIG: Beende den Pinger sauber beim Verlassen, um Leaks zu vermeiden
        pinger.method_3004();
    }

    /** The gradient drawn in method_25394 is this screen's background, so the base one is left out. */
    @Override
    public void method_25420(class_332 context, int mouseX, int mouseY, float delta) {}

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        context.method_25296(0, 0, this.field_22789, this.field_22790, 0xFF080A0F, 0xFF161B22);
        context.method_25300(this.field_22793, "NOVA MULTIPLAYER", this.field_22789 / 2, 8, 0xFF00AAFF);

        // The loading text shows only while the list is empty and no load has finished. A finished
        // load with no entries, failed or not, shows the empty message instead.
        if (servers.isEmpty() && !isDataLoaded) {
            context.method_25300(this.field_22793, "§bLade Server...", this.field_22789 / 2, this.field_22790 / 2, 0xFFFFFFFF);
        } else if (servers.isEmpty()) {
            context.method_25300(this.field_22793, "§7Keine Server gefunden.", this.field_22789 / 2, this.field_22790 / 2, 0xFFFFFFFF);
        }

        int startY = 65;
        for (ServerDisplayInfo server : servers) {
            int cardX = this.field_22789 / 2 - 200;
            // The bounds are inclusive, so a pointer on any edge, for example mouseX equal to
            // cardX+400, counts as hovering.
            boolean hovered = mouseX >= cardX && mouseX <= cardX + 400 && mouseY >= startY && mouseY <= startY + 50;
            int cardColor1 = hovered ? 0x991A2233 : 0x660E121A;
            int cardColor2 = hovered ? 0x6600AAFF : 0x440E121A;
            int borderColor = hovered ? 0xFF00AAFF : 0x881A2233;

            context.method_25296(cardX, startY, cardX + 400, startY + 50, cardColor1, cardColor2);
            context.method_25292(cardX, cardX + 400, startY, borderColor);
            context.method_25292(cardX, cardX + 400, startY + 50, borderColor);
            context.method_25301(cardX, startY, startY + 50, borderColor);
            context.method_25301(cardX + 400, startY, startY + 50, borderColor);

            // A 30x30 dark square with a one-pixel outline, centered at card x+25, y+25, holds a
            // short centered label.
            context.method_25294(cardX + 10, startY + 10, cardX + 40, startY + 40, 0x99000000);
            context.method_25292(cardX + 10, cardX + 40, startY + 10, 0xFF00AAFF);
            context.method_25292(cardX + 10, cardX + 40, startY + 40, 0xFF00AAFF);
            context.method_25301(cardX + 10, startY + 10, startY + 40, 0xFF00AAFF);
            context.method_25301(cardX + 40, startY + 10, startY + 40, 0xFF00AAFF);
            context.method_25300(this.field_22793, "§bN", cardX + 25, startY + 20, 0xFFFFFFFF);

            context.method_25303(this.field_22793, "§f" + server.name(), cardX + 50, startY + 8, 0xFFFFFFFF);

            // MOTD anzeigen, bis zur ersten Ping-Antwort ein Platzhalter
            class_2561 motdText = server.info().field_3757 != null ? server.info().field_3757 : server.motd() != null ? server.motd() : class_2561.method_43470("§8Pinging...");
            List<class_5481> lines = this.field_22793.method_1728(motdText, 270);
            int lineY = startY + 18;
            for (int i = 0; i < Math.min(lines.size(), 2); i++) {
                context.method_35720(this.field_22793, lines.get(i), cardX + 50, lineY, 0xFFFFFFFF);
                lineY += 10;
            }

            // Falls back to a placeholder while field_3753 is null.
            String players = server.info().field_3753 != null ? server.info().field_3753.getString() : "§8[?] Online";
            context.method_25303(this.field_22793, "§7" + players, cardX + 325, startY + 36, 0xFFFFFFFF);
            startY += 55;
        }

        // Called after the cards, so whatever the base method draws lands on top of them.
        super.method_25394(context, mouseX, mouseY, delta);
    }

    /**
     * Holds the name, address and description as loaded, plus the class_642 object that the pinger
     * and the join call both use.
     */
    private record ServerDisplayInfo(String name, String ip, class_2561 motd, class_642 info) {}
}
