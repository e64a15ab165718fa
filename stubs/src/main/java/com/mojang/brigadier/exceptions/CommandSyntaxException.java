// Stand-in for Brigadier's com.mojang.brigadier.exceptions.CommandSyntaxException: a parse or command error with
// a readable message (and, when known, where in the input it happened: up to 10 characters before the cursor).
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    private final String rawMessage;
    private final int cursor;

    public CommandSyntaxException(String message) {
        super(message);
        this.rawMessage = message;
        this.cursor = -1;
    }

    public CommandSyntaxException(String message, String input, int cursor) {
        super(message + " at position " + cursor + ": " + (Math.min(cursor, input.length()) > 10 ? "..." : "")
                + input.substring(Math.max(0, Math.min(cursor, input.length()) - 10), Math.min(cursor, input.length())) + "<--[HERE]");
        this.rawMessage = message;
        this.cursor = cursor;
    }

    /** Where in the input the error is (-1 when not known). */
    public int getCursor() {
        return cursor;
    }

    /** The message without the position. */
    public String getRawMessage() {
        return rawMessage;
    }
}
