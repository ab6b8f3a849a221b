package net.minecraft;

/** Stand-in for the game's class_3324 (PlayerManager): the mod only names it. */
public class class_3324 {
}
