/*
 * Immutable version bridge whose record accessors satisfy the interface; a null string throws
 * NullPointerException.
 */
package com.example.multiversionfabricbase.platform;

import java.util.Objects;

public record SimpleVersionBridge(String minecraftVersion, String yarnMappings) implements VersionBridge {
    public SimpleVersionBridge {
        Objects.requireNonNull(minecraftVersion, "minecraftVersion");
        Objects.requireNonNull(yarnMappings, "yarnMappings");
    }
}
