/*
 * Boots the mod through Host, then uses the speed tuner item on a wheel mount in a small Level and
 * prints each message the Level collects. play puts a wheel with speed 16 on a stress network,
 * next to a plain block entity. It applies each click name in order, saves the wheel to a tag and
 * reads the tag into a new wheel. It then appends the wheel's state, the Offroad section map and
 * the tuner's tooltip, and the tests read this list by index.
 */
package ru.sg12.aeronauticsspeedwheels;

import static ru.sg12.aeronauticsspeedwheels.AeronauticsSpeedWheels.SPEED_TUNER;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import com.simibubi.create.foundation.item.TooltipModifier;

import dev.ryanhcode.offroad.content.blocks.wheel_mount.WheelMountBlockEntity;
import dev.simulated_team.simulated.registrate.SimulatedRegistrate;

import host.Host;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

// Loads the mod on the stand-in host and plays the clicks: raise, lower (sneaking), other (plain block).
public final class Example {
    public static void main(String[] args) throws Exception {
        Host.start(AeronauticsSpeedWheels.class);
        World.play(args).forEach(System.out::println);
    }

    // The only class that names the wheel mount: it may be loaded only once Mixin is booted.
    static final class World {
        static String describe(WheelMountBlockEntity wheel) {
            // The cast succeeds only after mixins have been applied to the wheel mount. A fresh
            // wheel reads 1.0, stress 4.0, Drive[speed=16.0, traction=1.75].
            return ((SpeedTunedWheel) wheel).asw$getMultiplier() + ", stress " + wheel.getOrCreateNetwork().getStress() + ", " + wheel.sable$physicsTick();
        }

        static List<String> play(String... clicks) {
            Level level = new Level();
            BlockPos pos = new BlockPos(0, 64, 0);
            BlockPos plain = new BlockPos(1, 64, 0);
            WheelMountBlockEntity wheel = new WheelMountBlockEntity(pos);
            wheel.setSpeed(16);
            // Without a network, getOrCreateNetwork gives null and describe fails.
            new KineticBlockEntity.Network().add(wheel);
            level.setBlockEntity(wheel);
            level.setBlockEntity(new BlockEntity(null, plain, null));
            level.sent.add("fresh wheel " + describe(wheel));
            for (String click : clicks) {
                Player player = new Player(click.equals("lower"));
                // Any click other than "other" targets the wheel, and only "lower" sneaks.
                Object result = SPEED_TUNER.get().useOn(new UseOnContext(level, click.equals("other") ? plain : pos, player));
                // The action bar stays null when the click sent no message, as with "other".
                level.sent.add(click + ": " + result + ", " + player.actionBar);
            }
            CompoundTag saved = new CompoundTag();
            wheel.write(saved, null, false);
            // A new entity reads the tag, so the loaded multiplier shows what the tag carried
            // rather than the tuned wheel's field.
            WheelMountBlockEntity loaded = new WheelMountBlockEntity(pos);
            loaded.read(saved, null, false);
            level.sent.addAll(List.of("tuned wheel " + describe(wheel),
                    "saved and loaded " + ((SpeedTunedWheel) loaded).asw$getMultiplier(),
                    "Offroad section " + SimulatedRegistrate.ITEM_TO_SECTION + " " + SimulatedRegistrate.TAB_ITEMS.size(),
                    "tooltip " + TooltipModifier.REGISTRY.get(SPEED_TUNER.get()).tooltip()));
            return level.sent;
        }
    }
}
