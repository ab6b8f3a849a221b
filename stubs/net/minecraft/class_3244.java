/*
 * Disconnecting only removes the player from StandInServer.ONLINE and prints the reason; no
 * connection is closed.
 */
package net.minecraft;

import java.net.SocketAddress;
import net.minecraft.server.StandInServer;

/** Stand-in for the game's class_3244 (ServerPlayNetworkHandler): a player's connection. */
public class class_3244 {
    public class_3222 field_14140;
    private final SocketAddress address;

    public class_3244(class_3222 player, SocketAddress address) {
        this.field_14140 = player;
        this.address = address;
    }

    public SocketAddress method_48107() {
        return address;
    }

    public void method_52396(class_2561 reason) {
        StandInServer.ONLINE.remove(field_14140.name);
        System.out.println(field_14140.name + " left: " + reason);
    }
}
