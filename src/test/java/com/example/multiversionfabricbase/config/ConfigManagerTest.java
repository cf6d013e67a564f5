package com.example.multiversionfabricbase.config;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.google.gson.JsonSyntaxException;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

public class ConfigManagerTest {
    public static final String DEFAULTS = "{\n  \"enableHeartbeatLog\": false,\n  \"enableClientBootstrapLog\": true\n}";

    @TempDir
    Path dir;

    @Test
    void missingOrEmptyFileGetsTheDefaults() throws Exception {
        Path missing = dir.resolve("config/missing.json");
        assertEquals(ModConfig.defaults(), ConfigManager.loadOrCreate(missing));
        assertEquals(DEFAULTS, Files.readString(missing));

        Path empty = Files.writeString(dir.resolve("empty.json"), "");
        assertEquals(ModConfig.defaults(), ConfigManager.loadOrCreate(empty));
        assertEquals(DEFAULTS, Files.readString(empty));
    }

    @Test
    void storedValuesAreReadBack() throws Exception {
        Path path = Files.writeString(dir.resolve("stored.json"), "{\"enableHeartbeatLog\":true,\"enableClientBootstrapLog\":false}");
        assertEquals(new ModConfig(true, false), ConfigManager.loadOrCreate(path));
    }

    @Test
    void malformedJsonReachesTheCaller() throws Exception {
        Path path = Files.writeString(dir.resolve("bad.json"), "{\"enableHeartbeatLog\": tru");
        assertThrows(JsonSyntaxException.class, () -> ConfigManager.loadOrCreate(path));
    }
}
