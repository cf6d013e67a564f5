/*
 * Adds a per-server tick counter that goes up by one at the end of each method_3748 call. Every
 * 12000th count is passed to the shared heartbeat hook, which logs it only if enabled.
 */
package com.example.multiversionfabricbase.mixin;

import com.example.multiversionfabricbase.bootstrap.CommonBootstrap;

import java.util.function.BooleanSupplier;

import net.minecraft.server.MinecraftServer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(MinecraftServer.class)
public abstract class MinecraftServerMixin {
    @Unique
    private long multiversionfabricbase$heartbeatTicks;

    @Inject(method = "method_3748", at = @At("TAIL"))
    private void multiversionfabricbase$afterTick(BooleanSupplier shouldKeepTicking, CallbackInfo ci) {
        multiversionfabricbase$heartbeatTicks++;
        // Report a heartbeat every 12000 ticks.
        if (multiversionfabricbase$heartbeatTicks % 12000L == 0L) {
            CommonBootstrap.onServerHeartbeat(multiversionfabricbase$heartbeatTicks);
        }
    }
}
