/*
 * Patches method_13241 of class_3048. Calls there to method_8183 return Short.MAX_VALUE, which is
 * 32767. The class_1890.method_8201 check on the collection and the new holder always returns
 * true.
 */
package com.example.multiversionfabricbase.mixin;

import java.util.Collection;

import net.minecraft.class_1887;
import net.minecraft.class_3048;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_3048.class)
public class EnchantCommandMixin {
    @Redirect(method = "method_13241", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1887;method_8183()I"))
    private static int multiversionfabricbase$removeCommandLevelCap(class_1887 enchantment) {
        return Short.MAX_VALUE;
    }

    /**
     * Both arguments are ignored, so no entry already in the collection can block the new one.
     */
    @Redirect(method = "method_13241", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1890;method_8201(Ljava/util/Collection;Lnet/minecraft/class_6880;)Z"))
    private static boolean multiversionfabricbase$allowCommandIncompatibleEnchantments(Collection<class_6880<class_1887>> enchantments, class_6880<class_1887> enchantment) {
        return true;
    }
}
