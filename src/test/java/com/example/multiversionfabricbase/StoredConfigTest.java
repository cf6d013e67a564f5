package com.example.multiversionfabricbase;

import static org.junit.jupiter.api.Assertions.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.launch.StandInLauncher;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod started on the client with a config file that turns both log switches the other way. */
class StoredConfigTest {
    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    @BeforeAll
    static void launch(@TempDir Path gameDir) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        Files.writeString(gameDir.resolve("config/multiversionfabricbase.json"),
            "{\"enableHeartbeatLog\": true, \"enableClientBootstrapLog\": false}");
        System.setErr(new PrintStream(LOG, true));
        StandInLauncher.launch(gameDir, true);
    }

    @Test
    void clientLineIsOff() {
        assertFalse(LOG.toString().contains("Client bootstrap active"), LOG::toString);
    }
}
