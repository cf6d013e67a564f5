// Stand-in for Minecraft's registry entry: holds a value.
package net.minecraft;

public record class_6880<T>(T value) {
}
