package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;

/** Stand-in for brigadier's ParseResults: a command line and the context it runs in. */
public class ParseResults<S> {
    final String input;
    private final CommandContext<S> context;

    ParseResults(String input, CommandContext<S> context) {
        this.input = input;
        this.context = context;
    }

    public CommandContext<S> getContext() {
        return context;
    }
}
