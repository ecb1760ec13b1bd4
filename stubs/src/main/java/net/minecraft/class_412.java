// Stand-in for Minecraft's ConnectScreen (not the game or a game server): prints the connect and puts a
// player with some armour in game.
package net.minecraft;

import java.util.List;

public class class_412 {
    public static void method_36877(class_437 parent, class_310 client, class_639 address, class_642 info, boolean quickPlay, class_9112 cookies) {
        System.out.println("connect: " + address + " (" + info.field_3752 + ")");
        client.field_1724 = new class_746(List.of(new class_1799("iron_boots", 1), new class_1799("air", 0),
                new class_1799("diamond_chestplate", 1), new class_1799("iron_helmet", 1)));
        // Unlike Minecraft, no connecting screen opens; the current screen simply closes.
        client.method_1507(null);
    }
}
