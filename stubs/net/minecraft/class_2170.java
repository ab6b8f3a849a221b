package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Stand-in for the game's class_2170 (CommandManager): runs a parsed command and tells its source what failed. */
public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher;

    public class_2170(CommandDispatcher<class_2168> dispatcher) {
        this.dispatcher = dispatcher;
    }

    public void method_9249(ParseResults<class_2168> parseResults, String command) {
        try {
            // Unlike the game, other exceptions escape here.
            dispatcher.execute(parseResults);
        } catch (CommandSyntaxException e) {
            parseResults.getContext().getSource().method_45068(class_2561.method_43470(e.getMessage()));
        }
    }

    /** Stand-in for the game's class_2170.class_5364 (RegistrationEnvironment). */
    public enum class_5364 {
        DEDICATED
    }
}
