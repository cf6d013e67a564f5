/*
 * Service interface that ServiceLoader looks up on each entrypoint to build a VersionBridge.
 */
package com.example.multiversionfabricbase.platform;

public interface VersionBridgeProvider {
    VersionBridge create();
}
