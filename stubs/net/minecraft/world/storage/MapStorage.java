// Stand-in for the host class MapStorage.
package net.minecraft.world.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldSavedData;

public class MapStorage {

    private final File folder;
    private final Map<String, WorldSavedData> loaded = new HashMap<String, WorldSavedData>();

    public MapStorage(File folder) {
        this.folder = folder;
    }

    public WorldSavedData func_75742_a(Class<? extends WorldSavedData> type, String name) {
        WorldSavedData data = loaded.get(name);
        File file = new File(folder, name + ".dat");
        if (data != null || folder == null || !file.exists()) {
            return data;
        }
        // Reads a Java-serialized compound, not Minecraft's gzipped NBT file, and throws on
        // failure where Minecraft only prints the error.
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            data = type.getConstructor(String.class).newInstance(name);
            data.func_76184_a((NBTTagCompound) in.readObject());
        } catch (IOException | ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + name, e);
        }
        loaded.put(name, data);
        return data;
    }

    public void func_75745_a(String name, WorldSavedData data) {
        loaded.put(name, data);
    }

    public void func_75744_a() {
        folder.mkdirs();
        for (Map.Entry<String, WorldSavedData> entry : loaded.entrySet()) {
            if (entry.getValue().func_76188_b()) {
                NBTTagCompound nbt = new NBTTagCompound();
                entry.getValue().func_76187_b(nbt);
                // Writes with Java serialization, not gzipped NBT, and throws on errors that
                // Minecraft only prints.
                try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(folder, entry.getKey() + ".dat")))) {
                    out.writeObject(nbt);
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
                entry.getValue().func_76186_a(false);
            }
        }
    }
}
