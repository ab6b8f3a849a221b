/*
 * In this stub parse only keeps the line and execute walks the tree word by word; brigadier's
 * parse does the walking itself.
 */
package com.mojang.brigadier;

import com.mojang.brigadier.builder.ArgumentBuilder;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for brigadier's CommandDispatcher: walks a command line word by word down the registered
 * tree and runs the command of the node it ends on.
 */
public class CommandDispatcher<S> {
    private final List<ArgumentBuilder<S, ?>> roots = new ArrayList<>();

    public void register(LiteralArgumentBuilder<S> command) {
        roots.add(command);
    }

    public ParseResults<S> parse(String command, S source) {
        return new ParseResults<>(command, new CommandContext<>(source));
    }

    public int execute(ParseResults<S> parse) {
        CommandContext<S> context = parse.getContext();
        List<ArgumentBuilder<S, ?>> nodes = roots;
        ArgumentBuilder<S, ?> node = null;
        for (String word : parse.input.trim().split(" +")) {
            node = null;
            CommandSyntaxException bad = null;
            for (ArgumentBuilder<S, ?> child : nodes) {
                if (!child.getRequirement().test(context.getSource())) {
                    continue;
                }
                try {
                    if (child.accept(word, context)) {
                        node = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    bad = e;
                }
            }
            if (node == null) {
                throw bad != null ? bad : unknown(parse.input);
            }
            nodes = node.getArguments();
        }
        if (node == null || node.getCommand() == null) {
            throw unknown(parse.input);
        }
        return node.getCommand().run(context);
    }

    private static CommandSyntaxException unknown(String input) {
        return new CommandSyntaxException("Unknown or incomplete command: " + input);
    }
}
