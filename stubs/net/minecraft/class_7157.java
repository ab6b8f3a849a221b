package net.minecraft;

/** Stand-in for the game's class_7157 (CommandRegistryAccess): the mod only names it. */
public class class_7157 {
}
