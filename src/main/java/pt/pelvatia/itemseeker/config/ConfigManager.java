/*
 * Reads and writes the settings as JSON through Gson and keeps them in one static field that every
 * caller shares. load must run before get, which returns null until then. save writes that same
 * object back, creating the config directory first, so edits made through get persist. IO failures
 * surface as UncheckedIOException.
 */
package pt.pelvatia.itemseeker.config;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import com.google.gson.Gson;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Keeps the one shared ModConfig, stored in itemseeker.json in Fabric's config directory.
 */
public final class ConfigManager {
    private static final Gson GSON = new Gson();
    private static ModConfig config;

    private ConfigManager() {
    }

    public static ModConfig get() {
        return config;
    }

    public static void load() {
        try {
            // Gson builds through ModConfig's no-argument constructor, so keys absent from the
            // file keep their initial values; a file naming only targetItemName still gets every
            // other default.
            config = Files.exists(file()) ? GSON.fromJson(Files.readString(file()), ModConfig.class) : new ModConfig();
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    public static void save() {
        try {
            Files.createDirectories(file().getParent());
            Files.writeString(file(), GSON.toJson(config));
        } catch (IOException exception) {
            throw new UncheckedIOException(exception);
        }
    }

    private static Path file() {
        return FabricLoader.getInstance().getConfigDir().resolve("itemseeker.json");
    }
}
