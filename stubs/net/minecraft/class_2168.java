package net.minecraft;

/** Stand-in for the game's class_2168 (ServerCommandSource): a player, or the console when there is none. */
public class class_2168 {
    private final class_3222 player;
    private final int level;

    public class_2168(class_3222 player, int level) {
        this.player = player;
        this.level = level;
    }

    public class_3222 method_44023() {
        return player;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    public void method_45068(class_2561 message) {
        if (player != null) {
            player.method_64398(message);
        } else {
            System.out.println("[console] " + message);
        }
    }
}
