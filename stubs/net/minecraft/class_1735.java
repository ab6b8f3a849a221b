package net.minecraft;

/** Stand-in for the game's class_1735 (Slot): the mod only names it. */
public class class_1735 {
}
