// Stand-in for Minecraft's server pinger (not the game's network code): there is no game server to ask,
// so it prints each ping and leaves the server's status unanswered.
package net.minecraft;

import java.net.UnknownHostException;

public class class_644 {
    public void method_3003(class_642 server, Runnable saver, Runnable pingCallback) throws UnknownHostException {
        System.out.println("ping: " + server.field_3761);
    }

    public void method_3000() {}

    public void method_3004() {}
}
