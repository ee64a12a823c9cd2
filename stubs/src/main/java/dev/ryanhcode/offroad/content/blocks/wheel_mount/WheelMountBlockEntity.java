// Stand-in for Offroad.
package dev.ryanhcode.offroad.content.blocks.wheel_mount;

import com.simibubi.create.content.kinetics.base.KineticBlockEntity;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;

public class WheelMountBlockEntity extends KineticBlockEntity {
    public WheelMountBlockEntity(BlockPos pos) { super(null, pos, null); }
    public void write(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {}
    public void read(CompoundTag tag, HolderLookup.Provider registries, boolean clientPacket) {}

    public Drive sable$physicsTick() {
        KineticBlockEntity kinetic = this;
        return new Drive(kinetic.getSpeed(), 1.75D);
    }

    public record Drive(float speed, double traction) {}
}
