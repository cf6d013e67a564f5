/*
 * Reads the mod's settings from a pretty-printed UTF-8 JSON file with Gson. When the file is
 * missing or empty, it creates the parent directories and writes the defaults. Both methods wrap
 * any IOException in an IllegalStateException, so callers only ever see an unchecked failure.
 */
package com.example.multiversionfabricbase.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

public final class ConfigManager {
    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().disableHtmlEscaping().create();

    private ConfigManager() {
    }

    public static ModConfig loadOrCreate(Path path) {
        try {
            // path.getParent() must be non-null, so the path needs a directory part; directories
            // that already exist are left as they are.
            Files.createDirectories(path.getParent());
            if (Files.notExists(path)) {
                var defaults = ModConfig.defaults();
                save(path, defaults);
                return defaults;
            }

            try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                var loaded = GSON.fromJson(reader, ModConfig.class);
                // An empty file deserializes to null; rewrite it with the defaults.
                if (loaded == null) {
                    var defaults = ModConfig.defaults();
                    save(path, defaults);
                    return defaults;
                }
                return loaded;
            }
        } catch (IOException exception) {
            throw new IllegalStateException("Failed to load config from " + path, exception);
        }
    }

    public static void save(Path path, ModConfig config) {
        // The default open options create or truncate the file, so each save replaces the whole
        // content.
        try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
            GSON.toJson(config, writer);
        } catch (IOException exception) {
            throw new IllegalStateException("Failed to save config to " + path, exception);
        }
    }
}
