// Stand-in for Brigadier's com.mojang.brigadier.arguments.StringArgumentType: a single word or a "quoted string" ('single' quotes too).
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class StringArgumentType implements ArgumentType<String> {
    private final boolean quotable;

    /**
     * This stub has only these two kinds; Brigadier's greedyString(), which takes the rest of the
     * line, has no counterpart.
     */
    private StringArgumentType(boolean quotable) {
        this.quotable = quotable;
    }

    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    public static StringArgumentType string() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        return quotable ? reader.readString() : reader.readUnquotedString();
    }
}
