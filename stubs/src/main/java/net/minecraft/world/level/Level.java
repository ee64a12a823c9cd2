// Stand-in for Minecraft.
package net.minecraft.world.level;

import java.util.*;
import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.entity.BlockEntity;

public class Level extends HashMap<BlockPos, BlockEntity> {
    public boolean isClientSide;
    public final List<String> sent = new ArrayList<>();

    public BlockEntity getBlockEntity(BlockPos pos) { return get(pos); }

    public void setBlockEntity(BlockEntity blockEntity) {
        blockEntity.level = this;
        put(blockEntity.getBlockPos(), blockEntity);
    }

    /**
     * Both methods only log a line, whereas Minecraft notifies clients and plays the sound.
     */
    public void sendBlockUpdated(BlockPos pos, Object oldState, Object newState, int flags) { sent.add("block update " + pos); }
    public void playSound(Object player, BlockPos pos, Object sound, Object source, float volume, float pitch) { sent.add("sound " + sound + " pitch " + pitch); }
}
