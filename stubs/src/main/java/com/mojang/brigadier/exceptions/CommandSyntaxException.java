// Stand-in: a command that cannot be parsed or run, with a readable message.
package com.mojang.brigadier.exceptions;

public class CommandSyntaxException extends Exception {
    /**
     * Brigadier builds this from an exception type and a message, not a string.
     */
    public CommandSyntaxException(String message) {
        super(message);
    }
}
