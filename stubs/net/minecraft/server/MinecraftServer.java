// Stand-in for Minecraft's MinecraftServer.
package net.minecraft.server;

import java.util.function.BooleanSupplier;

public class MinecraftServer {
    /**
     * Empty, unlike the game's tick, which runs the server.
     */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
    }
}
