/*
 * Common entrypoint. It picks the first VersionBridgeProvider that ServiceLoader finds and runs
 * the shared bootstrap with it. It then registers an enchanting callback that answers TRUE for
 * every enchantment, target and context.
 */
package com.example.multiversionfabricbase.fabric;

import com.example.multiversionfabricbase.bootstrap.CommonBootstrap;
import com.example.multiversionfabricbase.loader.FabricLoaderBridge;
import com.example.multiversionfabricbase.platform.VersionBridge;
import com.example.multiversionfabricbase.platform.VersionBridgeProvider;

import java.util.ServiceLoader;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.item.v1.EnchantmentEvents;
import net.fabricmc.fabric.api.util.TriState;

public final class MultiVersionFabricBaseFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        var versionBridge = resolveVersionBridge();
        CommonBootstrap.initialize(new FabricLoaderBridge(), versionBridge);

        // Allow any enchantment to be applied to any item.
        EnchantmentEvents.ALLOW_ENCHANTING.register((enchantment, target, context) -> TriState.TRUE);
    }

    private static VersionBridge resolveVersionBridge() {
        // ServiceLoader's discovery order decides which provider wins, and only the first one
        // found is used. If none is registered, startup aborts with the exception below.
        return ServiceLoader.load(VersionBridgeProvider.class)
            .findFirst()
            .orElseThrow(() -> new IllegalStateException("No VersionBridgeProvider found for this module."))
            .create();
    }
}
