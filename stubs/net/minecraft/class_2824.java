package net.minecraft;

/** Stand-in for the game's class_2824 (PlayerInteractEntityC2SPacket): the mod only names it. */
public class class_2824 {
}
