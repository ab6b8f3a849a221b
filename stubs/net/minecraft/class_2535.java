package net.minecraft;

/** Stand-in for the game's class_2535 (ClientConnection): the mod only names it. */
public class class_2535 {
}
