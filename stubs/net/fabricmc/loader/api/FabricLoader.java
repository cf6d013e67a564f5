// Stand-in for Fabric Loader's FabricLoader: answers with the game dir that the stand-in launcher was given.
package net.fabricmc.loader.api;

import java.nio.file.Path;
import java.util.Optional;

public final class FabricLoader {
    private static final ModContainer LOADER = () -> () -> () -> "0.0.0+stand-in";
    private static FabricLoader instance;
    private final Path gameDir;

    private FabricLoader(Path gameDir) {
        this.gameDir = gameDir;
    }

    public static void init(Path gameDir) {
        instance = new FabricLoader(gameDir);
    }

    public static FabricLoader getInstance() {
        return instance;
    }

    public Optional<ModContainer> getModContainer(String id) {
        return id.equals("fabricloader") ? Optional.of(LOADER) : Optional.empty();
    }

    public boolean isDevelopmentEnvironment() {
        return Boolean.getBoolean("fabric.development");
    }

    public Path getGameDir() {
        return gameDir;
    }

    public Path getConfigDir() {
        return gameDir.resolve("config");
    }
}
