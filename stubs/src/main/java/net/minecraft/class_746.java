// Stand-in for Minecraft's ClientPlayerEntity (not the game): prints the messages it is sent.
package net.minecraft;

import java.util.List;

public class class_746 {
    private final List<class_1799> armor;

    public class_746(List<class_1799> armor) { this.armor = armor; }

    /** sendMessage: to the action bar when overlay is set, else to the chat. */
    public void method_7353(class_2561 message, boolean overlay) {
        System.out.println((overlay ? "action bar: " : "chat: ") + class_327.strip(message.getString()));
    }

    /**
     * Always the list given at construction; Minecraft reads what the player wears.
     */
    public Iterable<class_1799> method_5661() { return armor; }
}
