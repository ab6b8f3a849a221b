package net.minecraft;

/** Stand-in for the game's class_2797 (ChatMessageC2SPacket): the message a player typed. */
public record class_2797(String comp_945) {
}
