// Stand-in for Simulated.
package dev.simulated_team.simulated.registrate;

import java.util.*;
import net.minecraft.resources.ResourceLocation;

public class SimulatedRegistrate {
    public static final List<java.util.function.Supplier<net.minecraft.world.item.Item>> TAB_ITEMS = new ArrayList<>();
    public static final Map<ResourceLocation, ResourceLocation> ITEM_TO_SECTION = new HashMap<>();
}
