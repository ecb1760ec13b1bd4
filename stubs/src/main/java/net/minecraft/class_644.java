// Stand-in for Minecraft's server pinger (not the game's network code): it resolves the host, as the game
// does before it connects; there is no game server to ask, so it prints each ping and leaves the status unanswered.
package net.minecraft;

import java.net.InetAddress;
import java.net.UnknownHostException;

public class class_644 {
    public void method_3003(class_642 server, Runnable saver, Runnable pingCallback) throws UnknownHostException {
        // saver and pingCallback are never run.
        InetAddress.getByName(class_639.method_2950(server.field_3761).method_2952());
        System.out.println("ping: " + server.field_3761);
    }

    public void method_3000() {}

    public void method_3004() {}
}
