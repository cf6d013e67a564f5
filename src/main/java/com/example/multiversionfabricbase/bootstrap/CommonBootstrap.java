/*
 * Runs the one-time startup shared by both entrypoints, then decides whether the client-ready and
 * server heartbeat lines are logged, based on the loaded config flags. Call initialize first:
 * until it does, the other two methods read the defaults, with heartbeat logging off and client
 * logging on. The config sits in a volatile static, so a value written during startup is seen by
 * the thread that later calls onServerHeartbeat.
 */
package com.example.multiversionfabricbase.bootstrap;

import com.example.multiversionfabricbase.ModConstants;
import com.example.multiversionfabricbase.config.ConfigManager;
import com.example.multiversionfabricbase.config.ModConfig;
import com.example.multiversionfabricbase.platform.LoaderBridge;
import com.example.multiversionfabricbase.platform.VersionBridge;

import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicBoolean;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class CommonBootstrap {
    private static final Logger LOGGER = LoggerFactory.getLogger(ModConstants.MOD_ID);
    /**
     * Set once by compareAndSet, so repeated or concurrent calls cannot load the config twice.
     */
    private static final AtomicBoolean INITIALIZED = new AtomicBoolean(false);
    private static volatile ModConfig config = ModConfig.defaults();

    private CommonBootstrap() {
    }

    public static void initialize(LoaderBridge loaderBridge, VersionBridge versionBridge) {
        // Both the common and the client entrypoint call this; only the first call takes effect.
        if (!INITIALIZED.compareAndSet(false, true)) {
            return;
        }

        // If loadOrCreate throws IllegalStateException here, INITIALIZED is already true, so a
        // later call will not retry the load.
        Path configPath = loaderBridge.getConfigDirectory().resolve(ModConstants.CONFIG_FILE);
        config = ConfigManager.loadOrCreate(configPath);

        LOGGER.info(
            "[{}] Initialized for Minecraft {} using mappings {} and Fabric Loader {} (dev={}).",
            ModConstants.MOD_NAME,
            versionBridge.minecraftVersion(),
            versionBridge.yarnMappings(),
            loaderBridge.getLoaderVersion(),
            loaderBridge.isDevelopmentEnvironment()
        );
    }

    public static void onClientReady(VersionBridge versionBridge) {
        if (config.enableClientBootstrapLog()) {
            LOGGER.info("[{}] Client bootstrap active on {}.", ModConstants.MOD_NAME, versionBridge.minecraftVersion());
        }
    }

    /**
     * The line is logged at debug level, so it needs both the config flag and the logger's debug
     * level enabled to appear.
     */
    public static void onServerHeartbeat(long tickCounter) {
        if (config.enableHeartbeatLog()) {
            LOGGER.debug("[{}] Server heartbeat tick {}.", ModConstants.MOD_NAME, tickCounter);
        }
    }
}
