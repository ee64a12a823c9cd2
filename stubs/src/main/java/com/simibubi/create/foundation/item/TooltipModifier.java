// Stand-in for Create.
package com.simibubi.create.foundation.item;

import net.minecraft.world.item.Item;

public interface TooltipModifier {
    Registry REGISTRY = new Registry();

    java.util.List<String> tooltip();

    class Registry extends java.util.HashMap<Item, TooltipModifier> {
        public void register(Item item, TooltipModifier modifier) { put(item, modifier); }
    }
}
