/*
 * Adds a single-stack speed tuner item, hooks common and client setup listeners, and registers the
 * server config that bounds the tuner's multiplier. On common setup it reaches into a registrate
 * class by reflection, adds the tuner to its tab item list and files it under the offroad section.
 * On client setup it attaches a standard Create item tooltip to the tuner. Both setup jobs are
 * queued with enqueueWork, so they run after the parallel setup phase, once the item holder is
 * resolved.
 */
package ru.sg12.aeronauticsspeedwheels;

import com.mojang.logging.LogUtils;
import com.simibubi.create.foundation.item.ItemDescription;
import com.simibubi.create.foundation.item.TooltipModifier;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import net.createmod.catnip.lang.FontHelper;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(AeronauticsSpeedWheels.MOD_ID)
public final class AeronauticsSpeedWheels {
    public static final String MOD_ID = "aeronautics_speed_wheels";
    private static final Logger LOGGER = LogUtils.getLogger();
    private static final DeferredRegister<Item> ITEMS = DeferredRegister.create(Registries.ITEM, MOD_ID);
    public static final DeferredHolder<Item, SpeedTunerItem> SPEED_TUNER = ITEMS.register("speed_tuner", () -> new SpeedTunerItem(new Item.Properties().stacksTo(1)));

    public AeronauticsSpeedWheels(IEventBus modBus, ModContainer modContainer) {
        // The deferred register must be attached to the mod bus before registration fires, or
        // SPEED_TUNER.get() would fail in both setup handlers.
        ITEMS.register(modBus);
        modBus.addListener(AeronauticsSpeedWheels::commonSetup);
        modBus.addListener(AeronauticsSpeedWheels::clientSetup);
        modContainer.registerConfig(ModConfig.Type.SERVER, SpeedWheelsConfig.SPEC);
    }

    private static void clientSetup(FMLClientSetupEvent event) {
        event.enqueueWork(() -> TooltipModifier.REGISTRY.register(
                        SPEED_TUNER.get(),
                        new ItemDescription.Modifier(SPEED_TUNER.get(), FontHelper.Palette.STANDARD_CREATE)));
    }

    private static void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            try {
                Class<?> registrate = Class.forName("dev.simulated_team.simulated.registrate.SimulatedRegistrate");
                // getField only finds public fields, and get(null) below reads them as static
                // fields.
                Field tabItemsField = registrate.getField("TAB_ITEMS");
                Field sectionsField = registrate.getField("ITEM_TO_SECTION");

                @SuppressWarnings("unchecked")
                List<Supplier<Item>> tabItems = (List<Supplier<Item>>) tabItemsField.get(null);
                @SuppressWarnings("unchecked")
                Map<ResourceLocation, ResourceLocation> sections =
                        (Map<ResourceLocation, ResourceLocation>) sectionsField.get(null);
                ResourceLocation itemId = BuiltInRegistries.ITEM.getKey(SPEED_TUNER.get());
                // A tuner already mapped to a section is not appended to the tab list again, which
                // avoids a duplicate entry; the section mapping is still overwritten.
                if (!sections.containsKey(itemId)) {
                    tabItems.add(SPEED_TUNER::get);
                }

                sections.put(itemId, ResourceLocation.fromNamespaceAndPath("offroad", "offroad"));
            } catch (ReflectiveOperationException exception) {
                LOGGER.error("Could not add the speed tuner to the Aeronautics Offroad section", exception);
            }
        });
    }
}
