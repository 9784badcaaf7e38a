// Stand-in for the host class WrongUsageException.
package net.minecraft.command;

public class WrongUsageException extends CommandException {

    public WrongUsageException(String message) {
        super(message);
    }
}
