/*
 * Runs IDBanMod through Host against the stub game: commands, tab completion, inventory clearing,
 * contact deaths, entity protection, saving and client sync. The world and mod start once for the
 * whole class in a JUnit temporary folder, so state carries over between tests. Each test
 * therefore begins by emptying the server and client lists, re-equipping Steve and clearing his
 * bed. Standard output is swapped for a buffer per test, and chat() returns what the players and
 * commands printed during that test.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.*;
import org.junit.jupiter.api.io.TempDir;

import com.github.ixdator.blacklist_mod.BlacklistData;
import com.github.ixdator.blacklist_mod.CommandBlacklist;
import com.github.ixdator.blacklist_mod.CommandUnlist;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.EntityInteractEvent;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.gameevent.PlayerEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;

/** The mod as the example host starts it: Steve on the server, the client's copy behind the wire. */
class IDBanModTest {

    @TempDir
    static File worldFolder;

    /**
     * JUnit makes one instance per test method by default, so each test gets an empty buffer.
     */
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private PrintStream console;

    @BeforeAll
    static void start() {
        Host.start(worldFolder);
    }

    @BeforeEach
    void reset() {
        // Both copies are emptied by hand, because the server, world and client live on in static
        // fields across tests.
        server().setAllData(set(), set(), set());
        client().setAllData(set(), set(), set());
        Host.equip();
        // Clears the bed that the spawn test sets, so later tests see only the world spawn.
        Host.steve.setSpawnChunk(null, false, 0);
        console = System.out;
        // Autoflush is on; restore puts the real stream back after each test.
        System.setOut(new PrintStream(out, true));
    }

    @AfterEach
    void restore() {
        System.setOut(console);
    }

    /**
     * The copy kept for the server's overworld; client() reads the copy kept for the stub client's
     * world, which is remote.
     */
    private static BlacklistData server() {
        return BlacklistData.get(Host.server.func_130014_f_());
    }

    private static BlacklistData client() {
        return BlacklistData.get(Minecraft.func_71410_x().field_71441_e);
    }

    private static Set<String> set(String... entries) {
        return new HashSet<String>(Arrays.asList(entries));
    }

    private String chat() {
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static ItemStack slot(int index) {
        return Host.steve.field_71071_by.func_70301_a(index);
    }

    /**
     * Posts START alone, with neither the attack events nor tick's respawn, so a killed Steve
     * keeps health at or below zero for the assertion.
     */
    private static void tickStart() {
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, Host.steve));
    }

    @Test
    void loadRegistersBothCommandsByName() {
        assertTrue(Host.server.commands.get("blacklist") instanceof CommandBlacklist);
        assertTrue(Host.server.commands.get("unlist") instanceof CommandUnlist);
    }

    @Test
    void blacklistItemStoresRegistryNameWithMetaPushesAndAnnounces() {
        Host.run("/blacklist item diamond 3");
        assertEquals(set("minecraft:diamond:3"), server().getBannedItems());
        assertEquals(set("minecraft:diamond:3"), client().getBannedItems());
        assertTrue(chat().contains("[Steve] \u00a76Banned Item: minecraft:diamond:3"));
    }

    @Test
    void blacklistBlockStoresRegistryName() {
        Host.run("blacklist block minecraft:web");
        assertEquals(set("minecraft:web"), client().getBannedBlocks());
        assertTrue(chat().contains("[Steve] \u00a76Banned Block: minecraft:web"));
    }

    @Test
    void blacklistEntityRetriesCapitalisedAndTakesNoMeta() {
        // Lowercase zombie is not a key in EntityList, yet Zombie is stored, and the trailing 2 is
        // dropped.
        Host.run("blacklist entity zombie 2");
        assertEquals(set("Zombie"), client().getBannedEntities());
        assertTrue(chat().contains("[Steve] \u00a76Banned Entity: Zombie"));
    }

    @Test
    void unlistRemovesExactlyTheEntryAndAlwaysPushesAndAnnounces() {
        // Bare diamond and diamond:3 are separate entries; unlisting the bare id removes only that
        // exact text.
        Host.run("blacklist item diamond");
        Host.run("blacklist item diamond 3");
        Host.run("unlist item diamond");
        assertEquals(set("minecraft:diamond:3"), server().getBannedItems());
        // The stale client entry shows that unlist pushes the whole server list, even for stone,
        // which was never listed.
        client().setAllData(set("stale"), set(), set());
        Host.run("unlist block stone");
        assertEquals(set("minecraft:diamond:3"), client().getBannedItems());
        assertTrue(chat().contains("[Steve] \u00a76Unlisted Block: minecraft:stone"));
    }

    @Test
    void commandMistakesGiveTheirMessageAndChangeNothing() {
        Host.run("blacklist item diamond");
        // Each line below runs while one diamond ban exists; each has to print its message and
        // leave all three sets as they were.
        String[][] mistakes = {
            {"blacklist item", "/blacklist <item|block|entity> <id> [metadata]"},
            {"unlist item diamond x", "Metadata must be a number"},
            {"blacklist item ruby", "Item not found: ruby"},
            {"unlist block glass", "Block not found: glass"},
            {"blacklist entity pig", "Entity not found: pig"},
            {"unlist potion diamond", "Unknown item, block, or entity."}};
        for (String[] mistake : mistakes) {
            Host.run(mistake[0]);
            assertTrue(chat().contains(mistake[1]), mistake[0]);
        }
        assertEquals(set("minecraft:diamond"), server().getBannedItems());
        assertEquals(set(), server().getBannedBlocks());
        assertEquals(set(), server().getBannedEntities());
    }

    @Test
    void tabCompletesTheTypeThenTheRegistryNames() {
        Host.run("blacklist \t");
        Host.run("unlist item ap\t");
        Host.run("blacklist block w\t");
        Host.run("unlist entity cr\t");
        // %n matches println's line separator. ap matches minecraft:apple by the part after the
        // colon, w matches minecraft:web, and cr matches Creeper regardless of case.
        assertEquals(String.format("[item, block, entity]%n[minecraft:apple]%n[minecraft:web]%n[Creeper]%n"), chat());
    }

    @Test
    void tickClearsBannedStacksBareNameForEveryMeta() {
        // Slot 39 is the last of the 40 stub slots; its diamond meta 7 survives the meta-3 ban and
        // goes only under the bare ban.
        Host.steve.field_71071_by.func_70299_a(39, new ItemStack(Item.func_111206_d("diamond"), 1, 7));
        Host.run("blacklist item diamond 3");
        Host.tick();
        assertNotNull(slot(0));
        assertNull(slot(1));
        assertNotNull(slot(39));
        assertTrue(chat().contains("[Steve] \u00a75Diamond was cleared from your inventory"));
        Host.run("blacklist item diamond");
        Host.tick();
        assertNull(slot(0));
        assertNull(slot(39));
        // The apple in slot 2 is never banned, so it must stay.
        assertNotNull(slot(2));
    }

    @Test
    void touchingABannedPassableBlockKills() {
        Host.run("blacklist block web");
        // equip has put Steve at 5,64,5, with the cobweb at 5,65,5 inside his box.
        tickStart();
        assertTrue(Host.steve.func_110143_aJ() <= 0);
        assertTrue(chat().contains("[Steve] \u00a75You touched Cobweb and died"));
    }

    @Test
    void oneDeathATickAndMetaBansOnlyThatMeta() {
        Host.run("blacklist block stone 1");
        tickStart();
        assertEquals(20, Host.steve.func_110143_aJ());
        Host.run("blacklist block stone 0");
        // Stone under his feet and the web inside his box are both banned now, yet one START tick
        // may report only one death.
        Host.run("blacklist block web");
        tickStart();
        // split with -1 keeps a trailing piece, so the piece count minus one is how many times
        // "died" appears.
        assertEquals(1, chat().split("died", -1).length - 1);
    }

    @Test
    void spawnPointAndTheBlockUnderItAreExemptTheBedBeforeTheWorldSpawn() {
        Host.run("blacklist block stone");
        // At the world spawn 0,64,0, standing on the stone at 0,63,0, he is exempt and keeps 20
        // health.
        Host.steve.func_70107_b(0, 64, 0);
        tickStart();
        assertEquals(20, Host.steve.func_110143_aJ());
        // Once a bed at 5,64,5 is set, it takes the exemption from the world spawn, so the same
        // spot on banned stone now kills.
        Host.steve.setSpawnChunk(new BlockPos(5, 64, 5), false, 0);
        tickStart();
        assertTrue(Host.steve.func_110143_aJ() <= 0);
        // equip restores 20 health and moves Steve onto the bed spot, where the stone below him is
        // exempt again.
        Host.equip();
        tickStart();
        assertEquals(20, Host.steve.func_110143_aJ());
    }

    @Test
    void attackingABannedEntityIsCanceled() {
        Host.run("blacklist entity zombie");
        // EventBus.post returns true when a handler canceled the event; the creeper is not banned,
        // so that attack goes through.
        assertTrue(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(Host.steve, Host.zombie)));
        assertFalse(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(Host.steve, Host.creeper)));
        assertTrue(chat().contains("[Steve] \u00a75You cannot deal damage to Zombie."));
    }

    @Test
    void interactingWithABannedEntityIsCanceled() {
        Host.run("blacklist entity creeper");
        assertTrue(MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(Host.steve, Host.creeper)));
        assertFalse(MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(Host.steve, Host.zombie)));
        assertTrue(chat().contains("[Steve] \u00a75You cannot interact with Creeper."));
    }

    @Test
    void listsAreSavedWithTheWorldAndLoadedOnTheNextStart() {
        Host.run("blacklist entity creeper");
        // Saves through the overworld's map storage; a new World on the same folder has to load
        // the same entity list.
        Host.server.func_130014_f_().func_175693_T().func_75744_a();
        assertEquals(set("Creeper"), BlacklistData.get(new World(false, worldFolder, null)).getBannedEntities());
    }

    @Test
    void loadingReplacesWhatWasHeldRatherThanMerging() {
        // saved is written into nbt, then read by held, which already has other bans; the read has
        // to leave only the apple.
        BlacklistData saved = new BlacklistData();
        saved.addItemBan("minecraft:apple");
        NBTTagCompound nbt = new NBTTagCompound();
        saved.func_76187_b(nbt);
        BlacklistData held = new BlacklistData();
        held.addItemBan("minecraft:diamond");
        held.addEntityBan("Zombie");
        held.func_76184_a(nbt);
        assertEquals(set("minecraft:apple"), held.getBannedItems());
        assertEquals(set(), held.getBannedEntities());
    }

    @Test
    void everyPushReplacesTheClientCopyEachSetInItsPlace() {
        // Stale text in all three client sets shows that one entity ban pushes items and blocks
        // too, each set replaced by its own server set.
        client().setAllData(set("stale"), set("stale"), set("stale"));
        server().setAllData(set("minecraft:apple"), set("minecraft:stone"), set());
        Host.run("blacklist entity creeper");
        assertEquals(set("minecraft:apple"), client().getBannedItems());
        assertEquals(set("minecraft:stone"), client().getBannedBlocks());
        assertEquals(set("Creeper"), client().getBannedEntities());
    }

    @Test
    void aJoiningPlayerGetsTheFullLists() {
        server().addBlockBan("minecraft:web");
        // Only the login event is posted, with no command, and it alone must bring the server's
        // block ban to the client.
        FMLCommonHandler.instance().bus().post(new PlayerEvent.PlayerLoggedInEvent(Host.steve));
        assertEquals(set("minecraft:web"), client().getBannedBlocks());
    }

    @Test
    void handlersDoNothingInARemoteWorld() {
        // The stub client's world is remote: Alex there keeps his banned diamond, neither event is
        // canceled and nothing prints.
        World remote = Minecraft.func_71410_x().field_71441_e;
        client().setAllData(set("minecraft:diamond"), set(), set("Zombie"));
        EntityPlayerMP visitor = new EntityPlayerMP(remote, "Alex");
        visitor.field_71071_by.func_70299_a(0, new ItemStack(Item.func_111206_d("diamond"), 1, 0));
        FMLCommonHandler.instance().bus().post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, visitor));
        assertNotNull(visitor.field_71071_by.func_70301_a(0));
        assertFalse(MinecraftForge.EVENT_BUS.post(new AttackEntityEvent(visitor, new Host.Zombie(remote))));
        assertFalse(MinecraftForge.EVENT_BUS.post(new EntityInteractEvent(visitor, new Host.Zombie(remote))));
        assertEquals("", chat());
    }
}
