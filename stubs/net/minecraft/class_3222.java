package net.minecraft;

import java.net.SocketAddress;
import java.util.UUID;

/** Stand-in for the game's class_3222 (ServerPlayerEntity): a named player who prints what is sent to it. */
public class class_3222 extends class_1657 {
    public final String name;
    public class_3244 field_13987;

    public class_3222(String name, UUID uuid, SocketAddress address) {
        this.name = name;
        this.field_6021 = uuid;
        this.field_13987 = new class_3244(this, address);
    }

    public void method_64398(class_2561 message) {
        System.out.println("[" + name + "] " + message);
    }
}
