// Stand-in for Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException: a parse or command error with
// a readable message (and, when known, where in the input it happened).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String rawMessage;

    public CommandSyntaxException(String message) {
        super(message);
        this.rawMessage = message;
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message + " at position " + cursor + ": " + input.substring(0, Math.min(cursor, input.length())) + "<--[HERE]");
        this.rawMessage = message;
    }

    /** The message without the position. */
    public String getRawMessage() {
        return rawMessage;
    }
}
