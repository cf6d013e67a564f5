/*
 * Each method asks FabricLoader.getInstance() afresh and keeps nothing, so every answer follows
 * whatever the loader reports at call time.
 */
package com.example.multiversionfabricbase.loader;

import com.example.multiversionfabricbase.platform.LoaderBridge;

import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

/**
 * Answers the bootstrap's loader questions through Fabric Loader's API.
 */
public final class FabricLoaderBridge implements LoaderBridge {
    @Override
    public String getLoaderVersion() {
        // Reads the version of the loader's own mod container; an empty Optional makes orElseThrow
        // throw NoSuchElementException rather than return a fallback.
        return FabricLoader.getInstance().getModContainer("fabricloader").orElseThrow()
            .getMetadata().getVersion().getFriendlyString();
    }

    @Override
    public boolean isDevelopmentEnvironment() {
        return FabricLoader.getInstance().isDevelopmentEnvironment();
    }

    @Override
    public Path getConfigDirectory() {
        return FabricLoader.getInstance().getConfigDir();
    }

    @Override
    public Path getGameDirectory() {
        return FabricLoader.getInstance().getGameDir();
    }
}
