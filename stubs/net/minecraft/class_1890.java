// Stand-in for Minecraft's enchantment helper.
package net.minecraft;

import java.util.Collection;

public final class class_1890 {
    public static boolean method_8201(Collection<class_6880<class_1887>> others, class_6880<class_1887> enchantment) {
        return others.stream().allMatch(other -> class_1887.method_60033(other, enchantment));
    }
}
