// Stand-in for Fabric Loader's FabricLoader: the game dir is the launcher's.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Optional;

import net.fabricmc.loader.launch.StandInLauncher;

public interface FabricLoader {
    static FabricLoader getInstance() {
        return StandInLauncher::gameDir;
    }

    Path getGameDir();

    default Path getConfigDir() {
        return getGameDir().resolve("config");
    }

    default boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }

    default Optional<ModContainer> getModContainer(String id) {
        // Fixed version; other ids give empty, unlike Fabric Loader's real lookup.
        ModContainer loader = () -> () -> () -> "0.0.0+stand-in";
        return id.equals("fabricloader") ? Optional.of(loader) : Optional.empty();
    }
}
