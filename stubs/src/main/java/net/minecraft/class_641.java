// Stand-in for Minecraft's ServerList (not the game): the saved servers, kept as JSON in servers.json of
// the run directory.
package net.minecraft;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class class_641 {
    private static final Path FILE = Path.of("servers.json");
    private final List<class_642> servers = new ArrayList<>();

    public class_641(class_310 client) {}

    /** load */
    public void method_2981() {
        servers.clear();
        try {
            if (!Files.exists(FILE)) return;
            // A read or JSON error propagates, where Minecraft logs a failed load and goes on.
            JSONArray array = new JSONArray(Files.readString(FILE));
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                servers.add(new class_642(entry.getString("name"), entry.getString("ip"), class_642.class_8678.field_45611));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** saveFile */
    public void method_2987() {
        JSONArray array = new JSONArray();
        for (class_642 server : servers) array.put(new JSONObject().put("name", server.field_3752).put("ip", server.field_3761));
        try {
            // Written in place; Minecraft writes a temp file and swaps it in.
            Files.writeString(FILE, array.toString(2));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int method_2984() { return servers.size(); }

    public class_642 method_2982(int index) { return servers.get(index); }

    /** add: the stand-in keeps hidden servers in the same list. */
    public void method_2988(class_642 server, boolean hidden) { servers.add(server); }
}
