/*
 * Patches three spots in method_24928 of class_1706 so that their limits stop applying. The int
 * constant 40 becomes Integer.MAX_VALUE. Each call to method_8183 on a class_1887 returns
 * Integer.MAX_VALUE, and each method_60033 check between two holders returns true.
 */
package com.example.multiversionfabricbase.mixin;

import net.minecraft.class_1706;
import net.minecraft.class_1887;
import net.minecraft.class_6880;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(class_1706.class)
public class AnvilMixin {
    @ModifyConstant(method = "method_24928", constant = @Constant(intValue = 40))
    private int multiversionfabricbase$removeTooExpensiveLimit(int constant) {
        return Integer.MAX_VALUE;
    }

    /**
     * The enchantment argument is ignored, so every enchantment gets the same value.
     */
    @Redirect(method = "method_24928", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1887;method_8183()I"))
    private int multiversionfabricbase$allowInfiniteLevelGrowth(class_1887 enchantment) {
        return Integer.MAX_VALUE;
    }

    @Redirect(method = "method_24928", at = @At(value = "INVOKE", target = "Lnet/minecraft/class_1887;method_60033(Lnet/minecraft/class_6880;Lnet/minecraft/class_6880;)Z"))
    private boolean multiversionfabricbase$allowIncompatibleCombinations(class_6880<class_1887> first, class_6880<class_1887> second) {
        return true;
    }
}
