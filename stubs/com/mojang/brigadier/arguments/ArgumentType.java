package com.mojang.brigadier.arguments;

/** Stand-in for brigadier's ArgumentType: parses one word, or throws CommandSyntaxException. */
public interface ArgumentType<T> {
    T parse(String word);
}
