package com.mojang.brigadier.exceptions;

/** Stand-in for brigadier's CommandSyntaxException: a command line that can't run, and why. */
public class CommandSyntaxException extends RuntimeException {
    /**
     * Unchecked here; brigadier's CommandSyntaxException is checked.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
