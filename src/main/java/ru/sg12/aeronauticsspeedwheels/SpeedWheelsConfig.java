/*
 * Defines the server-side lower and upper bounds for the wheel multiplier, each kept within 0.05
 * to 64.
 */
package ru.sg12.aeronauticsspeedwheels;

import net.neoforged.neoforge.common.ModConfigSpec;

public final class SpeedWheelsConfig {
    private static final ModConfigSpec.Builder BUILDER = new ModConfigSpec.Builder();

    public static final ModConfigSpec.DoubleValue MIN_SPEED_MULTIPLIER = BUILDER
            .comment("Minimum wheel speed/traction/stress multiplier.")
            .translation("config.aeronautics_speed_wheels.min_speed_multiplier")
            .defineInRange("minimumSpeedMultiplier", 0.5, 0.05D, 64.0D);
    public static final ModConfigSpec.DoubleValue MAX_SPEED_MULTIPLIER = BUILDER
            .comment("Maximum wheel speed/traction/stress multiplier.")
            .translation("config.aeronautics_speed_wheels.max_speed_multiplier")
            .defineInRange("maximumSpeedMultiplier", 4.0, 0.05D, 64.0D);
    public static final ModConfigSpec SPEC = BUILDER.build();

    private SpeedWheelsConfig() {
    }

    /**
     * minimum() and maximum() sort the two values, so clamp bounds never invert. For example, min
     * 3 and max 1 yield 1 and 3.
     */
    public static double minimum() {
        return Math.min(MIN_SPEED_MULTIPLIER.get(), MAX_SPEED_MULTIPLIER.get());
    }

    public static double maximum() {
        return Math.max(MIN_SPEED_MULTIPLIER.get(), MAX_SPEED_MULTIPLIER.get());
    }
}
