// Stand-in for Minecraft's anvil, with the game's caps.
package net.minecraft;

import java.util.Map;
import net.fabricmc.fabric.api.item.v1.EnchantingContext;

public class class_1706 {
    public class_1799 left;
    public class_1799 right;
    /** Null at a level cost of 40 or more ("Too Expensive!"). */
    public class_1799 result;
    public int levelCost;

    public void method_24928() {
        class_1799 output = left.copy();
        int cost = 0;
        for (Map.Entry<class_6880<class_1887>, Integer> entry : right.enchantments.entrySet()) {
            class_6880<class_1887> enchantment = entry.getKey();
            boolean accepted = left.canBeEnchantedWith(enchantment, EnchantingContext.ACCEPTABLE);
            for (class_6880<class_1887> held : output.enchantments.keySet()) {
                accepted &= held.equals(enchantment) || class_1887.method_60033(held, enchantment);
            }
            if (!accepted) {
                cost++;
                continue;
            }
            int level = entry.getValue();
            int current = output.enchantments.getOrDefault(enchantment, 0);
            level = Math.min(current == level ? level + 1 : Math.max(current, level), enchantment.value().method_8183());
            output.enchantments.put(enchantment, level);
            // The cost is the new level alone; the game multiplies it by the enchantment's anvil
            // cost and adds prior-work and rename costs.
            cost += level;
        }
        levelCost = cost;
        result = cost >= 40 ? null : output;
    }
}
