// Stand-in for Fabric Loader's launcher: calls each mod's entrypoints, then runs the server stand-in.
package net.fabricmc.loader.launch;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.server.MinecraftServer;

public final class StandInLauncher {
    private static boolean launched;

    /** Args: {@code client} or {@code server}, then how many ticks to run the server; the game dir is run/. */
    public static void main(String[] args) throws Exception {
        launch(Path.of("run"), args[0].equals("client"));
        MinecraftServer server = new MinecraftServer();
        for (int tick = Integer.parseInt(args[1]); tick > 0; tick--) {
            server.method_3748(() -> true);
        }
    }

    /** Once per JVM: calls each `main` entrypoint, then on the client each `client` entrypoint. */
    public static synchronized void launch(Path gameDir, boolean client) throws Exception {
        if (launched) {
            return;
        }
        launched = true;
        FabricLoader.init(gameDir);
        List<JsonObject> mods = new ArrayList<>();
        for (URL url : Collections.list(StandInLauncher.class.getClassLoader().getResources("fabric.mod.json"))) {
            try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                mods.add(JsonParser.parseReader(reader).getAsJsonObject());
            }
        }
        call(mods, "main");
        if (client) {
            call(mods, "client");
        }
    }

    private static void call(List<JsonObject> mods, String kind) throws Exception {
        for (JsonObject mod : mods) {
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(kind)) {
                Object entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
                if (entrypoint instanceof ModInitializer main) {
                    main.onInitialize();
                } else {
                    ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }
}
