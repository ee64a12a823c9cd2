// Stand-in for Minecraft.
package net.minecraft.sounds;

public enum SoundEvents {
    UI_BUTTON_CLICK;

    public SoundEvents value() { return this; }
}
