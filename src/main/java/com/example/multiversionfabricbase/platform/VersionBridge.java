/*
 * Supplies the Minecraft version and mappings strings that bootstrap log lines print.
 */
package com.example.multiversionfabricbase.platform;

public interface VersionBridge {
    String minecraftVersion();

    String yarnMappings();
}
