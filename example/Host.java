/*
 * Builds a small world from the stub registries, starts IDBanMod on it the way Forge would, and
 * then drives the mod from standard input. start fills the static fields server, steve, zombie and
 * creeper, which run, tick, equip and the tests all read, so it has to run first. Each input line
 * goes through run, which executes or tab-completes a registered command, and then through tick,
 * which posts the player tick and the attack and interact events the mod listens for. When input
 * ends, main calls the overworld storage method that the save test uses to persist the lists.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Arrays;

import com.github.ixdator.blacklist_mod.IDBanMod;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.BlockPos;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/**
 * Plays the host's part: registers the content, starts the mod as Forge does, logs in Steve, and
 * runs each console line from standard input as a command followed by one game tick.
 */
public class Host {

    /**
     * Bare entity classes registered under Zombie and Creeper, so that EntityList can name an
     * instance from its class alone.
     */
    public static class Zombie extends Entity {
        public Zombie(World world) {
            super(world);
        }
    }

    public static class Creeper extends Entity {
        public Creeper(World world) {
            super(world);
        }
    }

    /**
     * Set only by start and shared with run, tick, equip and the tests; they stay null until start
     * has run.
     */
    public static MinecraftServer server;
    public static EntityPlayerMP steve;
    public static Entity zombie, creeper;

    public static void main(String[] args) throws IOException {
        // World data goes to the folder given as the first argument, or else to target/world under
        // the working directory.
        start(new File(args.length > 0 ? args[0] : "target/world"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        // A tick follows every line, even an unknown or failed command, so inventory and contact
        // checks see a changed list at once.
        for (String line; (line = in.readLine()) != null; ) {
            run(line);
            tick();
        }
        // Reached only at end of input; the save test makes the same call before it reads the
        // lists back through a fresh World on the folder.
        server.func_130014_f_().func_175693_T().func_75744_a();
    }

    /**
     * Must run once before run, tick or equip. The order matters: registries first, then the world
     * and server, then the mod, and the player last.
     */
    public static void start(File worldFolder) {
        // Short ids become minecraft:diamond and so on through ResourceLocation, the form the mod
        // later shows in messages and completions. Item and block lookups by name give null until
        // these entries exist.
        Item.field_150901_e.func_82595_a(new ResourceLocation("diamond"), new Item("Diamond"));
        Item.field_150901_e.func_82595_a(new ResourceLocation("apple"), new Item("Apple"));
        Block.field_149771_c.func_82595_a(new ResourceLocation("stone"), new Block("Stone", false));
        Block.field_149771_c.func_82595_a(new ResourceLocation("web"), new Block("Cobweb", true));
        // EntityList names an entity by matching its class here, so the two Host classes report
        // Zombie and Creeper.
        EntityList.field_75625_b.put("Zombie", Zombie.class);
        EntityList.field_75625_b.put("Creeper", Creeper.class);

        // Spawn is 0,64,0 with stone under it at 0,63,0; the spawn-exemption test stands Steve
        // exactly there.
        World world = new World(false, worldFolder, new BlockPos(0, 64, 0));
        setBlock(world, 0, 63, 0, "stone");
        server = new MinecraftServer(world);

        // init runs before serverLoad, and serverLoad gets the server built above; the tests
        // expect both commands in server.commands afterwards.
        IDBanMod mod = new IDBanMod();
        mod.init(new FMLInitializationEvent());
        mod.serverLoad(new FMLServerStartingEvent(server));

        steve = new EntityPlayerMP(world, "Steve");
        zombie = new Zombie(world);
        creeper = new Creeper(world);
        // Stone just under Steve's spot at 5,64,5 and a cobweb at 5,65,5 inside his 1.8-high box;
        // the contact tests ban these two blocks.
        setBlock(world, 5, 63, 5, "stone");
        setBlock(world, 5, 65, 5, "web");
        equip();
        // Steve joins the player list before the login event, so broadcasts reach him; his chat
        // prints to standard output.
        server.func_71203_ab().field_72404_b.add(steve);
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(steve));
    }

    /** Puts Steve at 5,64,5 with full health and his three stacks. */
    public static void equip() {
        steve.func_70107_b(5, 64, 5);
        steve.func_70606_j(20);
        // Slot 0 holds diamond meta 0, slot 1 diamond meta 3 and slot 2 apple. Banning diamond:3
        // should clear only slot 1, and a bare diamond ban should clear slot 0 too.
        steve.field_71071_by.func_70299_a(0, new ItemStack(Item.func_111206_d("diamond"), 3, 0));
        steve.field_71071_by.func_70299_a(1, new ItemStack(Item.func_111206_d("diamond"), 1, 3));
        steve.field_71071_by.func_70299_a(2, new ItemStack(Item.func_111206_d("apple"), 5, 0));
    }

    private static void setBlock(World world, int x, int y, int z, String id) {
        // Every block placed here has meta 0, which the meta-ban test relies on: a stone 1 ban
        // spares Steve, and stone 0 does not.
        world.func_175656_a(new BlockPos(x, y, z), new IBlockState(Block.func_149684_b(id), 0));
    }

    /** Runs one console line; a line ending in a Tab prints the completions instead. */
    public static void run(String line) {
        // With a trailing Tab, inner and trailing spaces are kept, so "blacklist \t" splits into
        // blacklist and an empty word, and completion sees an empty last word. Plain lines are
        // trimmed and split on runs of whitespace.
        boolean complete = line.endsWith("\t");
        String text = complete ? line.substring(0, line.length() - 1) : line.trim();
        // The leading slash is optional, and limit -1 keeps a trailing empty word, which
        // completion needs.
        String[] words = text.replaceFirst("^/", "").split(complete ? " " : "\\s+", -1);
        CommandBase command = server.commands.get(words[0]);
        String[] args = Arrays.copyOfRange(words, 1, words.length);
        if (command == null) {
            System.out.println("Unknown command: " + words[0]);
        } else if (complete) {
            // Completion gets a null position, and the returned list prints in List.toString form,
            // such as [item, block, entity].
            System.out.println(command.func_180525_a(server, args, null));
        } else {
            try {
                // The server is the sender; a CommandException prints its message and the loop
                // goes on.
                command.func_71515_b(server, args);
            } catch (CommandException e) {
                System.out.println(e.getMessage());
            }
        }
    }

    /** One game tick for Steve; a dead player stands up again at the spawn point. */
    public static void tick() {
        // Both phases are posted; the tests' tickStart posts only START and still sees clears and
        // deaths.
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, steve));
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, steve));
        // Each tick Steve attacks and interacts with both entities, so a ban on either prints its
        // refusal once per tick.
        for (Entity target : new Entity[] {zombie, creeper}) {
            MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(steve, target));
            MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(steve, target));
        }
        // The stub does not clamp health, so death is tested as at or below zero. Steve goes back
        // to the world spawn rather than any bed, with health 20.
        if (steve.func_110143_aJ() <= 0) {
            BlockPos spawn = server.func_130014_f_().func_175694_M();
            steve.func_70107_b(spawn.x, spawn.y, spawn.z);
            steve.func_70606_j(20);
        }
    }
}
