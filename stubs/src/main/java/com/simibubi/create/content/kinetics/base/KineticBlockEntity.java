// Stand-in for Create.
package com.simibubi.create.content.kinetics.base;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class KineticBlockEntity extends BlockEntity {
    private Network network;
    private float speed;

    public KineticBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { super(type, pos, state); }
    public float getSpeed() { return speed; }
    public void setSpeed(float speed) { this.speed = speed; }
    public float calculateStressApplied() { return 4; }
    public boolean hasNetwork() { return network != null; }
    /**
     * Gives null until Network.add has run, unlike Create, which creates a network when none
     * exists.
     */
    public Network getOrCreateNetwork() { return network; }

    public static class Network extends java.util.HashMap<KineticBlockEntity, Float> {
        public void add(KineticBlockEntity member) {
            member.network = this;
            updateStressFor(member, member.calculateStressApplied());
        }

        public void updateStressFor(KineticBlockEntity member, float stress) { put(member, stress); }
        public double getStress() { return values().stream().mapToDouble(stress -> stress).sum(); }
    }
}
