// Stand-in for Minecraft.
package net.minecraft.core;

public class Registry<T> extends java.util.HashMap<net.minecraft.resources.ResourceLocation, T> {
    /**
     * An unregistered value gives null, while Minecraft's item registry gives its default key.
     */
    public net.minecraft.resources.ResourceLocation getKey(T value) {
        for (var entry : entrySet()) if (entry.getValue() == value) return entry.getKey();
        return null;
    }
}
