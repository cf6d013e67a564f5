// Stand-in for Minecraft's enchantment.
package net.minecraft;

import java.util.Set;

public record class_1887(String name, int maxLevel, Set<String> items, String exclusiveGroup) {
    public int method_8183() {
        return maxLevel;
    }

    /** Whether two enchantments can be combined: not the same, not of one exclusive group. */
    public static boolean method_60033(class_6880<class_1887> first, class_6880<class_1887> second) {
        String group = first.value().exclusiveGroup();
        return !first.equals(second) && (group == null || !group.equals(second.value().exclusiveGroup()));
    }
}
