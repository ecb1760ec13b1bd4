/*
 * Sends JSON messages to a local Discord client over a Windows named pipe. connect has to succeed
 * first: it opens the first pipe it can among indices 0 to 9 and sends a handshake frame with
 * opcode 0. setPresence then sends a SET_ACTIVITY command with opcode 1 on that same static pipe,
 * and close releases it. Nothing is read back from the pipe.
 */
package com.tornemex.mod.discord;

import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;

import org.json.JSONObject;

public class DiscordIPCClient {
    /**
     * Shared by every method; null means no open pipe, and setPresence then returns without doing
     * anything.
     */
    private static RandomAccessFile pipe = null;

    public static boolean connect(String clientId) {
        try {
            // Pipe names discord-ipc-0 to discord-ipc-9 are tried in order; failed opens are
            // skipped and the first one that opens is kept.
            for (int i = 0; i < 10; i++) {
                try {
                    pipe = new RandomAccessFile("\\\\.\\pipe\\discord-ipc-" + i, "rw");
                    break;
                } catch (Exception ignored) {}
            }
            if (pipe == null) return false;

            JSONObject handshake = new JSONObject();
            handshake.put("v", 1);
            handshake.put("client_id", clientId);

            sendPacket(0, handshake);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // Closing resets pipe to null, so a failed handshake leaves later setPresence calls as
            // no-ops.
            close();
            return false;
        }
    }


    public static void setPresence(String state, String details, long startTimestamp) {
        if (pipe == null) return;
        try {

            JSONObject activity = new JSONObject();
            activity.put("state", state);
            activity.put("details", details);

            JSONObject timestamps = new JSONObject();
            timestamps.put("start", startTimestamp);
            activity.put("timestamps", timestamps);


            JSONObject assets = new JSONObject();
            assets.put("large_image", "nova_logo");
            assets.put("large_text", "TorneMex v1.0.1");
            activity.put("assets", assets);
            JSONObject args = new JSONObject();
            // The current JVM's process id goes with the activity.
            args.put("pid", ProcessHandle.current().pid());
            args.put("activity", activity);

            JSONObject packet = new JSONObject();
            packet.put("cmd", "SET_ACTIVITY");
            packet.put("args", args);
            // Each command gets a new random UUID as its nonce.
            packet.put("nonce", UUID.randomUUID().toString());

            sendPacket(1, packet);
        } catch (Exception e) {
            System.err.println("Fehler beim Senden der Presence: " + e.getMessage());
        }
    }

    // Frame: little-endian opcode and payload length, followed by the UTF-8 JSON payload
    private static void sendPacket(int opcode, JSONObject json) throws Exception {
        byte[] content = json.toString().getBytes("UTF-8");
        // The header is two 4-byte ints: a 50-byte payload gives a 58-byte frame.
        ByteBuffer buffer = ByteBuffer.allocate(8 + content.length);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putInt(opcode);
        buffer.putInt(content.length);
        buffer.put(content);
        pipe.write(buffer.array());
    }

    public static void close() {
        try {
            // Setting pipe to null after closing lets connect start fresh, and setPresence returns
            // early until then.
            if (pipe != null) { pipe.close(); pipe = null; }
        } catch (Exception ignored) {}
    }
}
