/*
 * Calls ConfigManager.loadOrCreate directly on files in a temporary directory, covering the empty
 * and malformed cases.
 */
package com.example.multiversionfabricbase.config;

import static org.junit.jupiter.api.Assertions.*;

import com.google.gson.JsonSyntaxException;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A missing file and stored values are tested through the launched mod. */
public class ConfigManagerTest {
    /**
     * The exact expected file text, with a two-space indent and no trailing newline; LaunchTest
     * compares the written config with it.
     */
    public static final String DEFAULTS = "{\n  \"enableHeartbeatLog\": false,\n  \"enableClientBootstrapLog\": true\n}";

    @TempDir
    Path dir;

    @Test
    void emptyFileIsRewrittenWithTheDefaults() throws Exception {
        // An empty file counts as no config: the defaults come back and are written over it.
        Path path = Files.writeString(dir.resolve("empty.json"), "");
        assertEquals(ModConfig.defaults(), ConfigManager.loadOrCreate(path));
        assertEquals(DEFAULTS, Files.readString(path));
    }

    @Test
    void malformedJsonReachesTheCaller() throws Exception {
        Path path = Files.writeString(dir.resolve("bad.json"), "{\"enableHeartbeatLog\": tru");
        // The syntax error is thrown rather than answered with defaults.
        assertThrows(JsonSyntaxException.class, () -> ConfigManager.loadOrCreate(path));
    }
}
