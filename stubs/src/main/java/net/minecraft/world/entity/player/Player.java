// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

public class Player {
    private final boolean sneaking;
    public String actionBar;

    public Player(boolean sneaking) { this.sneaking = sneaking; }
    public boolean isShiftKeyDown() { return sneaking; }
    /**
     * Keeps the text even when overlay is false, where Minecraft would send it to chat.
     */
    public void displayClientMessage(net.minecraft.network.chat.Component message, boolean overlay) { actionBar = message.getString(); }
}
