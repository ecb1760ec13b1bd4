// Stand-in for Minecraft's ServerAddress (not the game).
package net.minecraft;

public final class class_639 {
    private final String host;
    private final int port;

    private class_639(String host, int port) {
        this.host = host;
        this.port = port;
    }

    /** parse: "host" or "host:port", the port 25565 when none is given. */
    public static class_639 method_2950(String address) {
        int colon = address.lastIndexOf(':');
        if (colon < 0) return new class_639(address, 25565);
        // A bad port throws NumberFormatException here; Minecraft's parse returns an invalid
        // address instead.
        return new class_639(address.substring(0, colon), Integer.parseInt(address.substring(colon + 1)));
    }

    /** getAddress: the host. */
    public String method_2952() { return host; }

    @Override
    public String toString() { return host + ":" + port; }
}
