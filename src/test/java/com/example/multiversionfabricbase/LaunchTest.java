/*
 * Launches the mod once for the class on a temporary game directory, with stderr captured in LOG.
 * The tests then check the default config, the startup lines, and the enchanting, anvil and
 * /enchant behaviour the mod produces. The heartbeats helper runs more ticks and reads back from
 * that same buffer.
 */
package com.example.multiversionfabricbase;

import static org.junit.jupiter.api.Assertions.*;

import com.example.multiversionfabricbase.config.ConfigManagerTest;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.fabric.api.item.v1.EnchantingContext;
import net.fabricmc.loader.launch.StandInLauncher;
import net.minecraft.class_1706;
import net.minecraft.class_1799;
import net.minecraft.class_1887;
import net.minecraft.class_3048;
import net.minecraft.class_6880;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** The mod started on the client with no config file. Mixin targets are named in method bodies only. */
class LaunchTest {
    static final String INIT = "[Ultimate Enchant] Initialized for Minecraft 1.21.11 using mappings 1.21.11+build.6"
        + " and Fabric Loader 0.0.0+stand-in (dev=false).";
    /**
     * Both share the group "damage" and a maximum of 5, limits the tests below expect to be
     * lifted.
     */
    static final class_6880<class_1887> SHARPNESS = new class_6880<>(new class_1887("sharpness", 5, Set.of("sword"), "damage"));
    static final class_6880<class_1887> SMITE = new class_6880<>(new class_1887("smite", 5, Set.of("sword"), "damage"));
    static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    @TempDir
    static Path gameDir;

    @BeforeAll
    static void launch() throws Exception {
        System.setErr(new PrintStream(LOG, true));
        // launch does nothing if a game directory is already set, so this only takes effect when
        // no other class launched earlier in this JVM.
        StandInLauncher.launch(gameDir, true);
    }

    /** The mod is launched already, so main only runs the server. */
    static List<String> heartbeats(String ticks) throws Exception {
        StandInLauncher.main(new String[] {"client", ticks});
        // Keeps the text from "tick" onward, such as "tick 12000.", from every heartbeat line
        // logged so far in the shared buffer.
        return LOG.toString().lines().filter(line -> line.contains("heartbeat")).map(line -> line.substring(line.indexOf("tick"))).toList();
    }

    @Test
    void commonStartWritesTheDefaultConfigAndLogsTheVersions() throws Exception {
        assertEquals(ConfigManagerTest.DEFAULTS, Files.readString(gameDir.resolve("config/multiversionfabricbase.json")));
        assertTrue(LOG.toString().contains(INIT));
    }

    @Test
    void clientStartLogsAfterASingleInit() {
        String log = LOG.toString();
        // Equal first and last indexes mean INIT was logged exactly once, and it must come before
        // the client line.
        assertTrue(log.indexOf(INIT) == log.lastIndexOf(INIT) && log.indexOf(INIT) < log.indexOf("Client bootstrap active on 1.21.11."));
    }

    @Test
    void anyEnchantmentIsAllowedOnAnyItem() {
        assertTrue(new class_1799("stick").canBeEnchantedWith(SHARPNESS, EnchantingContext.ACCEPTABLE));
    }

    @Test
    void anvilKeepsNoCaps() {
        var anvil = new class_1706();
        anvil.left = new class_1799("sword");
        anvil.left.enchantments.put(SHARPNESS, 5);
        anvil.right = new class_1799("book");
        anvil.right.enchantments.putAll(Map.of(SHARPNESS, 5, SMITE, 35));
        // Sharpness 5 meeting 5 must become 6, past its maximum of 5, and Smite 35 must join
        // despite the shared group. The cost 6 + 35 = 41 is past the anvil's limit of 40, yet a
        // result is expected.
        anvil.method_24928();
        assertEquals(Map.of(SHARPNESS, 6, SMITE, 35), anvil.result.enchantments);
        assertEquals(41, anvil.levelCost);
    }

    @Test
    void enchantCommandTakesLevelsUpTo32767AndClashingEnchantments() {
        var sword = new class_1799("sword");
        sword.enchantments.put(SHARPNESS, 1);
        // One changed stack gives 1. Level 32767 must pass the level check, while 32768 is refused
        // with 32767 named as the maximum.
        assertEquals(1, class_3048.method_13241(List.of(sword), SMITE, 32767));
        assertEquals(Map.of(SHARPNESS, 1, SMITE, 32767), sword.enchantments);
        var refused = assertThrows(IllegalArgumentException.class, () -> class_3048.method_13241(List.of(sword), SMITE, 32768));
        assertEquals("32768 is higher than the maximum level of 32767 supported by that enchantment", refused.getMessage());
    }

    @Test
    void heartbeatIsOffByDefault() throws Exception {
        // StoredConfigTest gets one heartbeat per 12000 ticks, so with the switch on this run
        // would have logged one.
        assertEquals(List.of(), heartbeats("12000"));
    }
}
