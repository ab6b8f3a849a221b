package net.minecraft;

/** Stand-in for the game's class_2886 (PlayerInteractItemC2SPacket): the mod only names it. */
public class class_2886 {
}
