package net.minecraft;

/** Stand-in for the game's class_2828 (PlayerMoveC2SPacket): the mod only names it. */
public class class_2828 {
}
