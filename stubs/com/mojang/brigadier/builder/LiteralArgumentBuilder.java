/*
 * accept is this stub's own; brigadier matches literals in LiteralCommandNode.
 */
package com.mojang.brigadier.builder;

import com.mojang.brigadier.context.CommandContext;

/** Stand-in for brigadier's LiteralArgumentBuilder: a node that takes one fixed word. */
public class LiteralArgumentBuilder<S> extends ArgumentBuilder<S, LiteralArgumentBuilder<S>> {
    private final String literal;

    private LiteralArgumentBuilder(String literal) {
        this.literal = literal;
    }

    public static <S> LiteralArgumentBuilder<S> literal(String name) {
        return new LiteralArgumentBuilder<>(name);
    }

    @Override
    protected LiteralArgumentBuilder<S> getThis() {
        return this;
    }

    @Override
    public boolean accept(String word, CommandContext<S> context) {
        return literal.equals(word);
    }
}
