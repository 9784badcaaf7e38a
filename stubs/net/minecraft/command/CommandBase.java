// Stand-in for the host class CommandBase.
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;

public abstract class CommandBase {

    public abstract String func_71517_b();

    public abstract String func_71518_a(ICommandSender sender);

    public abstract int func_82362_a();

    public abstract void func_71515_b(ICommandSender sender, String[] args) throws CommandException;

    public abstract List<String> func_180525_a(ICommandSender sender, String[] args, BlockPos pos);

    public static List<String> func_71530_a(String[] args, String... options) {
        return func_175762_a(args, Arrays.asList(options));
    }

    public static List<String> func_175762_a(String[] args, Collection<?> options) {
        String last = args[args.length - 1].toLowerCase();
        List<String> matches = new ArrayList<String>();
        for (Object option : options) {
            String text = option.toString().toLowerCase();
            // Matches full name or path in one pass; Minecraft tries paths only when no full name
            // matches.
            if (text.startsWith(last) || option instanceof ResourceLocation && text.substring(text.indexOf(':') + 1).startsWith(last)) {
                matches.add(option.toString());
            }
        }
        return matches;
    }
}
