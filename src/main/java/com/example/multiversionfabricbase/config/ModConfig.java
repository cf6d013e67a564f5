/*
 * Two logging switches; defaults: heartbeat logging off, client bootstrap logging on.
 */
package com.example.multiversionfabricbase.config;

public record ModConfig(boolean enableHeartbeatLog, boolean enableClientBootstrapLog) {
    public static ModConfig defaults() {
        return new ModConfig(false, true);
    }
}
