// Stand-in for Discord's IPC pipe (not Discord): replaces whatever is at the pipe's name in the current
// directory with a FIFO and prints every frame written to it: an 8-byte little-endian header (opcode,
// payload length) and the UTF-8 JSON payload. Runs until it is stopped.
package standin;

import java.io.DataInputStream;
import java.io.EOFException;
import java.io.FileInputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class DiscordIpcStandIn {
    public static void main(String[] args) throws Exception {
        Path pipe = Path.of("\\\\.\\pipe\\discord-ipc-0");
        Files.deleteIfExists(pipe);
        if (new ProcessBuilder("mkfifo", pipe.toString()).inheritIO().start().waitFor() != 0) throw new IllegalStateException("mkfifo failed");
        System.out.println("discord stand-in: listening on " + pipe.toAbsolutePath());
        while (true) {
            // Reopened after each EOF, so a client may connect again.
            try (DataInputStream in = new DataInputStream(new FileInputStream(pipe.toFile()))) {
                byte[] header = new byte[8];
                while (true) {
                    in.readFully(header);
                    ByteBuffer fields = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
                    int opcode = fields.getInt();
                    byte[] payload = new byte[fields.getInt()];
                    in.readFully(payload);
                    // Nothing is written back, whereas Discord answers a handshake with a READY
                    // frame.
                    System.out.println("frame: opcode " + opcode + ", length " + payload.length + ", " + new String(payload, StandardCharsets.UTF_8));
                }
            } catch (EOFException closed) {
                System.out.println("discord stand-in: pipe closed");
            }
        }
    }
}
