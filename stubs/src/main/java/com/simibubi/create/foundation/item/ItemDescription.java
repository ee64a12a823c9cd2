// Stand-in for Create.
package com.simibubi.create.foundation.item;

import java.util.List;
import net.minecraft.world.item.Item;

public class ItemDescription {
    public record Modifier(Item item, Object palette) implements TooltipModifier {
        public List<String> tooltip() {
            String id = net.minecraft.core.registries.BuiltInRegistries.ITEM.getKey(item).toString().replace(':', '.');
            return List.of(net.minecraft.network.chat.Component.translatable("item." + id + ".tooltip.summary").getString());
        }
    }
}
