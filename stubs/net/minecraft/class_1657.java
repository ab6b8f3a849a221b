package net.minecraft;

/** Stand-in for the game's class_1657 (PlayerEntity): the mod only names it. */
public class class_1657 extends class_1297 {
}
