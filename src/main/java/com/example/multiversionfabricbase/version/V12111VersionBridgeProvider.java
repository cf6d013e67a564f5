/*
 * Provider that returns fixed version and mappings strings; ServiceLoader can only find it when it
 * is registered as a service implementation.
 */
package com.example.multiversionfabricbase.version;

import com.example.multiversionfabricbase.platform.SimpleVersionBridge;
import com.example.multiversionfabricbase.platform.VersionBridge;
import com.example.multiversionfabricbase.platform.VersionBridgeProvider;

public final class V12111VersionBridgeProvider implements VersionBridgeProvider {
    @Override
    public VersionBridge create() {
        return new SimpleVersionBridge("1.21.11", "1.21.11+build.6");
    }
}
