/*
 * Writes a config that turns the heartbeat on and the client line off, launches, then reads stderr
 * from the buffer shared with LaunchTest.
 */
package com.example.multiversionfabricbase;

import static org.junit.jupiter.api.Assertions.*;

import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.launch.StandInLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod started on the client with a config file that flips both log switches. */
class StoredConfigTest {
    @BeforeAll
    static void launch(@TempDir Path gameDir) throws Exception {
        Path config = Files.createDirectories(gameDir.resolve("config"));
        // Written before launch so the mod loads these values instead of creating the defaults.
        Files.writeString(config.resolve("multiversionfabricbase.json"), "{\"enableHeartbeatLog\": true, \"enableClientBootstrapLog\": false}");
        System.setErr(new PrintStream(LaunchTest.LOG, true));
        StandInLauncher.launch(gameDir, true);
    }

    @Test
    void clientLineIsOff() {
        assertFalse(LaunchTest.LOG.toString().contains("Client bootstrap active"));
    }

    @Test
    void heartbeatEvery12000Ticks() throws Exception {
        // 24000 ticks give heartbeats at ticks 12000 and 24000, one for each 12000-tick interval.
        assertEquals(List.of("tick 12000.", "tick 24000."), LaunchTest.heartbeats("24000"));
    }
}
