// Stand-in for Minecraft's AddServerScreen (not the game): a field for the address, Done and Cancel.
package net.minecraft;

import it.unimi.dsi.fastutil.booleans.BooleanConsumer;

/**
 * Typed text goes to a plain buffer, not Minecraft's text fields, and there is no name field.
 */
public class class_422 extends class_437 {
    private final BooleanConsumer callback;
    private final class_642 server;
    private final StringBuilder address;

    public class_422(class_437 parent, BooleanConsumer callback, class_642 server) {
        super(class_2561.method_43471("addServer.title"));
        this.callback = callback;
        this.server = server;
        this.address = new StringBuilder(server.field_3761);
    }

    @Override
    protected void method_25426() {
        method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> {
            server.field_3761 = address.toString();
            callback.accept(true);
        }).method_46434(field_22789 / 2 - 102, field_22790 / 2 + 40, 100, 20).method_46431());
        method_37063(class_4185.method_46430(class_2561.method_43470("Cancel"), button -> callback.accept(false))
                .method_46434(field_22789 / 2 + 2, field_22790 / 2 + 40, 100, 20).method_46431());
    }

    @Override
    public boolean method_25400(char chr, int modifiers) {
        // Chars are only appended, with no deletion, and Done accepts an empty address.
        address.append(chr);
        return true;
    }

    @Override
    public void method_25394(class_332 context, int mouseX, int mouseY, float delta) {
        super.method_25394(context, mouseX, mouseY, delta);
        context.method_25303(field_22793, "Server Address", field_22789 / 2 - 100, field_22790 / 2 - 20, 0xA0A0A0);
        context.method_25294(field_22789 / 2 - 100, field_22790 / 2 - 8, field_22789 / 2 + 100, field_22790 / 2 + 12, 0xFF000000);
        context.method_25303(field_22793, address.toString(), field_22789 / 2 - 96, field_22790 / 2 - 2, 0xE0E0E0);
    }

    @Override
    public void method_25419() { callback.accept(false); }
}
