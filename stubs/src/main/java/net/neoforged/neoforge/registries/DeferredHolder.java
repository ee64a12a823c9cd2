// Stand-in for NeoForge.
package net.neoforged.neoforge.registries;

public record DeferredHolder<R, T extends R>(net.minecraft.core.Registry<R> registry, net.minecraft.resources.ResourceLocation id) {
    /**
     * Gives null before registration, where NeoForge throws.
     */
    public T get() { return (T) registry.get(id); }
}
