package net.minecraft;

/** Stand-in for the game's class_8792 (ConnectedClientData): the mod only names it. */
public class class_8792 {
}
