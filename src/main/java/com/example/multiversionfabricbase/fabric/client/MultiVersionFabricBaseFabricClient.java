/*
 * Client entrypoint. It resolves the version bridge the same way as the common entrypoint and
 * calls the shared initialize, which does nothing if it has already run. It then logs client
 * readiness if the config allows it.
 */
package com.example.multiversionfabricbase.fabric.client;

import com.example.multiversionfabricbase.bootstrap.CommonBootstrap;
import com.example.multiversionfabricbase.loader.FabricLoaderBridge;
import com.example.multiversionfabricbase.platform.VersionBridge;
import com.example.multiversionfabricbase.platform.VersionBridgeProvider;

import java.util.ServiceLoader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class MultiVersionFabricBaseFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        var versionBridge = resolveVersionBridge();
        CommonBootstrap.initialize(new FabricLoaderBridge(), versionBridge);
        // Must come after initialize so the flag is read from the loaded config, not the defaults.
        CommonBootstrap.onClientReady(versionBridge);
    }

    private static VersionBridge resolveVersionBridge() {
        return ServiceLoader.load(VersionBridgeProvider.class)
            .findFirst()
            .orElseThrow(() -> new IllegalStateException("No VersionBridgeProvider found for this module."))
            .create();
    }
}
