package net.minecraft;

import java.util.UUID;

/** Stand-in for the game's class_1297 (Entity): its uuid and the two flags the mod changes. */
public class class_1297 {
    protected UUID field_6021;

    public UUID method_5667() {
        return field_6021;
    }

    /**
     * Fixed false here; the game returns the entity's invulnerable flag.
     */
    public boolean method_5655() {
        return false;
    }

    public boolean method_5767() {
        return false;
    }
}
