/*
 * Mixes the SpeedTunedWheel contract into the offroad wheel mount block entity and stores a
 * per-wheel multiplier in its NBT. The multiplier scales the traction constant and the speed read
 * inside the physics tick, and it also scales the stress the wheel applies. Every injector uses
 * require = 0, so a changed target method is skipped rather than failing the load.
 */
package ru.sg12.aeronauticsspeedwheels.mixin;

import com.llamalad7.mixinextras.injector.ModifyExpressionValue;
import com.simibubi.create.content.kinetics.base.KineticBlockEntity;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.util.Mth;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Pseudo;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Constant;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.ModifyConstant;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import ru.sg12.aeronauticsspeedwheels.SpeedTunedWheel;
import ru.sg12.aeronauticsspeedwheels.SpeedWheelsConfig;

@Pseudo
@Mixin(targets = "dev.ryanhcode.offroad.content.blocks.wheel_mount.WheelMountBlockEntity", remap = false)
public abstract class WheelMountBlockEntityMixin extends KineticBlockEntity implements SpeedTunedWheel {
    @Unique
    private static final String ASW_TAG = "AeronauticsSpeedWheelsMultiplier";

    @Unique
    private double asw$multiplier = 1.0D;

    @SuppressWarnings("unused")
    protected WheelMountBlockEntityMixin(final BlockEntityType<?> type, final BlockPos pos, final BlockState state) {
        super(type, pos, state);
    }

    @Override
    public double asw$adjustMultiplier(final int direction) {
        // The step is 0.25, snapped to quarter steps and then clamped. For example, 1.1 raised
        // becomes 1.35, times 4 is 5.4, which rounds to 5, giving 1.25. With a maximum of 4,
        // raising 4.0 gives 4.25, which is clamped back to 4.
        this.asw$multiplier = Mth.clamp(
                Math.round((this.asw$multiplier + direction * 0.25D) * 4.0D) / 4.0D,
                SpeedWheelsConfig.minimum(),
                SpeedWheelsConfig.maximum()
        );
        this.setChanged();
        if (this.level != null && !this.level.isClientSide) {
            if (this.hasNetwork()) {
                // The network's stored stress must be refreshed, because calculateStressApplied
                // depends on the multiplier.
                this.getOrCreateNetwork().updateStressFor(this, this.calculateStressApplied());
            }
            // This pushes the block entity to clients, whose copy is filled in by asw$read.
            this.level.sendBlockUpdated(this.getBlockPos(), this.getBlockState(), this.getBlockState(), Block.UPDATE_ALL);
        }
        return this.asw$multiplier;
    }

    @Override
    public double asw$getMultiplier() {
        return this.asw$multiplier;
    }

    @Inject(
            method = "write",
            at = @At("TAIL"),
            require = 0
    )
    private void asw$write(final CompoundTag tag, final HolderLookup.Provider registries, final boolean clientPacket, final CallbackInfo ci) {
        tag.putDouble(ASW_TAG, this.asw$multiplier);
    }

    @Inject(
            method = "read",
            at = @At("TAIL"),
            require = 0
    )
    private void asw$read(final CompoundTag tag, final HolderLookup.Provider registries, final boolean clientPacket, final CallbackInfo ci) {
        // Without the tag the current value stays. Clamping on load applies config bounds that
        // changed since the value was saved.
        if (tag.contains(ASW_TAG)) {
            this.asw$multiplier = Mth.clamp(
                    tag.getDouble(ASW_TAG),
                    SpeedWheelsConfig.minimum(),
                    SpeedWheelsConfig.maximum()
            );
        }
    }

    /**
     * The 1.75 literal in the physics tick is treated as traction and scaled by the multiplier.
     */
    @ModifyConstant(
            method = "sable$physicsTick",
            constant = @Constant(doubleValue = 1.75D),
            require = 0
    )
    private double asw$traction(final double original) {
        return original * this.asw$multiplier;
    }

    @ModifyExpressionValue(
            method = "sable$physicsTick",
            at = @At(
                    value = "INVOKE",
                    target = "Lcom/simibubi/create/content/kinetics/base/KineticBlockEntity;getSpeed()F"
            ),
            require = 0
    )
    private float asw$speed(final float original) {
        // Only getSpeed calls inside the physics tick are scaled, so the kinetic speed seen
        // elsewhere is unchanged.
        return (float) (original * this.asw$multiplier);
    }

    @Override
    public float calculateStressApplied() {
        // Stress grows linearly with the multiplier, so 2.0 doubles the stress the wheel applies.
        return (float) (super.calculateStressApplied() * this.asw$multiplier);
    }
}
