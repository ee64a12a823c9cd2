/*
 * Right-clicking a block entity that implements SpeedTunedWheel steps its multiplier up, or down
 * while sneaking. On the server it then shows the new value on the action bar and plays a click.
 * The block entity clamps the multiplier and syncs it.
 */
package ru.sg12.aeronauticsspeedwheels;

import java.util.Locale;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class SpeedTunerItem extends Item {
    public SpeedTunerItem(Properties properties) {
        super(properties);
    }

    @Override
    public InteractionResult useOn(UseOnContext context) {
        Level level = context.getLevel();
        BlockEntity blockEntity = level.getBlockEntity(context.getClickedPos());
        // Returning PASS lets other use handlers act on blocks that are not tuned wheels.
        if (!(blockEntity instanceof SpeedTunedWheel wheel)) {
            return InteractionResult.PASS;
        }

        Player player = context.getPlayer();
        // Only the server changes the multiplier. The client just reports success so the arm swings.
        if (!level.isClientSide) {
            // Sneaking lowers the multiplier and anything else raises it. Without a player it always
            // raises.
            int direction = player != null && player.isShiftKeyDown() ? -1 : 1;
            double multiplier = wheel.asw$adjustMultiplier(direction);
            // Values are rounded to one decimal place, so a quarter step such as 0.75 is shown as
            // "0.8x".
            String value = String.format(Locale.ROOT, "%.1fx", multiplier);
            if (player != null) {
                // The same value fills three arguments of the translation key, and true sends it
                // to the action bar rather than chat.
                player.displayClientMessage(Component.translatable(
                        "message.aeronautics_speed_wheels.tuned",
                        value,
                        value,
                        value
                ).withStyle(ChatFormatting.GOLD), true);
            }
            // A null player makes the sound reach everyone nearby, including the clicker; the
            // pitch is higher on a raise (1.2) than on a lower (0.8).
            level.playSound(
                    null,
                    context.getClickedPos(),
                    SoundEvents.UI_BUTTON_CLICK.value(),
                    SoundSource.BLOCKS,
                    0.5F,
                    direction > 0 ? 1.2F : 0.8F
            );
        }
        // This gives SUCCESS on the client and CONSUME on the server.
        return InteractionResult.sidedSuccess(level.isClientSide);
    }
}
