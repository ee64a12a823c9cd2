// Stand-in for Minecraft.
package net.minecraft.core.registries;

public class Registries {
    /**
     * This is the registry itself, unlike Minecraft, where Registries.ITEM is only a registry key.
     */
    public static final net.minecraft.core.Registry<net.minecraft.world.item.Item> ITEM = BuiltInRegistries.ITEM;
}
