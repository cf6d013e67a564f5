// Stand-in for Minecraft's /enchant command: the targets are the held stacks.
package net.minecraft;

import java.util.Collection;
import net.fabricmc.fabric.api.item.v1.EnchantingContext;

public final class class_3048 {
    public static int method_13241(Collection<class_1799> targets, class_6880<class_1887> enchantment, int level) {
        if (level > enchantment.value().method_8183()) {
            // Thrown as IllegalArgumentException; the game's command raises Brigadier's
            // CommandSyntaxException with this text.
            throw new IllegalArgumentException(level + " is higher than the maximum level of "
                + enchantment.value().method_8183() + " supported by that enchantment");
        }
        int count = 0;
        for (class_1799 target : targets) {
            if (target.canBeEnchantedWith(enchantment, EnchantingContext.ACCEPTABLE)
                && class_1890.method_8201(target.enchantments.keySet(), enchantment)) {
                target.enchantments.put(enchantment, level);
                count++;
            }
        }
        if (count == 0) {
            throw new IllegalArgumentException("Nothing changed. Targets either have no item in their hands or the enchantment could not be applied");
        }
        return count;
    }
}
