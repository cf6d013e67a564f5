// Stand-in for Minecraft's item stack.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import net.fabricmc.fabric.api.item.v1.EnchantingContext;
import net.fabricmc.fabric.api.item.v1.EnchantmentEvents;
import net.fabricmc.fabric.api.util.TriState;

public final class class_1799 {
    /**
     * Just an item name and enchantments; the game's stacks also carry a count and components.
     */
    public final String item;
    public final Map<class_6880<class_1887>, Integer> enchantments = new LinkedHashMap<>();

    public class_1799(String item) {
        this.item = item;
    }

    public class_1799 copy() {
        class_1799 copy = new class_1799(item);
        copy.enchantments.putAll(enchantments);
        return copy;
    }

    public boolean canBeEnchantedWith(class_6880<class_1887> enchantment, EnchantingContext context) {
        TriState answer = EnchantmentEvents.ALLOW_ENCHANTING.invoker().allowEnchanting(enchantment, this, context);
        return answer == TriState.DEFAULT ? enchantment.value().items().contains(item) : answer == TriState.TRUE;
    }
}
