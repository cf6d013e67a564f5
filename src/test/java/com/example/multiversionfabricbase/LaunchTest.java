package com.example.multiversionfabricbase;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.example.multiversionfabricbase.config.ConfigManagerTest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.launch.StandInLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod as the stand-in loader starts it on the client, with no config file yet. */
class LaunchTest {
    static final String INIT = "[Ultimate Enchant] Initialized for Minecraft 1.21.11 using mappings 1.21.11+build.6"
        + " and Fabric Loader 0.0.0+stand-in (dev=false).";
    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    @TempDir
    static Path gameDir;

    @BeforeAll
    static void launch() throws Exception {
        System.setErr(new PrintStream(LOG, true));
        StandInLauncher.launch(gameDir, true);
    }

    @Test
    void commonStartWritesTheDefaultConfigAndLogsTheVersions() throws Exception {
        assertEquals(ConfigManagerTest.DEFAULTS, Files.readString(gameDir.resolve("config/multiversionfabricbase.json")));
        assertTrue(LOG.toString().contains(INIT), LOG::toString);
    }

    @Test
    void clientStartLogsOnceAfterASingleInit() {
        String log = LOG.toString();
        int client = log.indexOf("[Ultimate Enchant] Client bootstrap active on 1.21.11.");
        assertTrue(log.indexOf(INIT) == log.lastIndexOf(INIT) && log.indexOf(INIT) < client, log);
    }
}
