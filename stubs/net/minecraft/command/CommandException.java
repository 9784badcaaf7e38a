// Stand-in for the host class CommandException.
package net.minecraft.command;

public class CommandException extends Exception {

    public CommandException(String message) {
        super(message);
    }
}
