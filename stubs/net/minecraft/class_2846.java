package net.minecraft;

/** Stand-in for the game's class_2846 (PlayerActionC2SPacket): the mod only names it. */
public class class_2846 {
}
