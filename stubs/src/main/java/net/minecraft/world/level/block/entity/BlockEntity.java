// Stand-in for Minecraft.
package net.minecraft.world.level.block.entity;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.block.state.BlockState;

public class BlockEntity {
    public net.minecraft.world.level.Level level;
    private final BlockPos pos;

    public BlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) { this.pos = pos; }
    public BlockPos getBlockPos() { return pos; }
    /**
     * Always null here, unlike Minecraft.
     */
    public BlockState getBlockState() { return null; }
    public void setChanged() {}
}
