/*
 * Loader queries the bootstrap needs: version, dev flag, config and game directories.
 */
package com.example.multiversionfabricbase.platform;

import java.nio.file.Path;

public interface LoaderBridge {
    String getLoaderVersion();

    boolean isDevelopmentEnvironment();

    Path getConfigDirectory();

    Path getGameDirectory();
}
