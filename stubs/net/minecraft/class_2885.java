package net.minecraft;

/** Stand-in for the game's class_2885 (PlayerInteractBlockC2SPacket): the mod only names it. */
public class class_2885 {
}
