// Stand-in for the partner-server service (not the real one): serves the JSON file given as the first
// argument at http://localhost:8080/partner-servers, read anew on every request.
package standin;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import com.sun.net.httpserver.HttpServer;

/**
 * Any request method or path under /partner-servers gets status 200 and the file's current bytes
 * as JSON.
 */
public final class PartnerServersStandIn {
    public static void main(String[] args) throws Exception {
        Path file = Path.of(args[0]);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8080), 0);
        server.createContext("/partner-servers", exchange -> {
            byte[] body = Files.readAllBytes(file);
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("partner servers stand-in: serving " + file.toAbsolutePath() + " at http://localhost:8080/partner-servers");
    }
}
