/*
 * Boots the mod once for the class, then checks the registered tuner and config, the server
 * limits, a repeated setup, the tooltip, the tuning messages, the scaling, and save and load,
 * mostly through the list that Example.World.play returns. Host, the registries and the config are
 * static and shared by all tests, while each play call builds its own wheel.
 */
package ru.sg12.aeronauticsspeedwheels;

import static org.junit.jupiter.api.Assertions.*;
import static ru.sg12.aeronauticsspeedwheels.AeronauticsSpeedWheels.SPEED_TUNER;
import static ru.sg12.aeronauticsspeedwheels.Example.World.play;

import host.Host;

import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.*;

// Names no class that a mixin targets, so the host can boot Mixin before the first test.
class SpeedWheelsTest {
    @BeforeAll
    static void loadTheMod() throws Exception {
        Host.start(AeronauticsSpeedWheels.class);
    }

    @Test
    void modLoadRegistersTheTunerAndTheServerConfig() {
        // Item.Properties starts at 64, so 1 means the tuner's properties set a stack size of 1.
        assertEquals(1, SPEED_TUNER.get().maxStackSize);
        assertEquals(List.of(SpeedWheelsConfig.SPEC), List.copyOf(Host.container.configs().values()));
    }

    @Test
    void serverLimitsComeFromTheFileAndStayValidWrittenBackwards() {
        assertEquals("0.5 4.0", SpeedWheelsConfig.minimum() + " " + SpeedWheelsConfig.maximum());
        Host.loadServerConfig(Path.of("src/test/resources/backwards"));
        assertEquals("0.75 3.0", SpeedWheelsConfig.minimum() + " " + SpeedWheelsConfig.maximum());
        // Puts back the default limits for the tests that run later, but it does not run if an
        // assertion above fails.
        Host.loadServerConfig(Path.of("serverconfig"));
    }

    @Test
    void setupRunTwiceListsTheTunerOnceInTheOffroadSection() {
        // Host.start already posted both setup events, so this is the second run, and the tuner
        // must still appear once with one tab item.
        Host.setup();
        assertTrue(play().contains("Offroad section {aeronautics_speed_wheels:speed_tuner=offroad:offroad} 1"));
    }

    @Test
    void tooltipIsTheLangFileSummary() {
        assertTrue(play().contains("tooltip [Speeds a wheel mount up, or down when sneaking.]"));
    }

    @Test
    void tuningRaisesOrBySneakingLowersAndTellsThePlayer() {
        String update = "block update BlockPos[x=0, y=64, z=0]";
        // subList(1, 8) skips the fresh-wheel line and stops before the final state. A raise
        // leaves 1.25, which the message shows rounded as 1.3x.
        assertEquals(List.of(update, "sound UI_BUTTON_CLICK pitch 1.2", "raise: CONSUME, Wheel speed 1.3x, traction 1.3x, stress 1.3x", update,
                "sound UI_BUTTON_CLICK pitch 0.8", "lower: CONSUME, Wheel speed 1.0x, traction 1.0x, stress 1.0x", "other: PASS, null"),
                play("raise", "lower", "other").subList(1, 8));
    }

    @Test
    void stressAndPhysicsTickAreScaled() {
        List<String> seen = play("raise", "raise");
        // Index 7 follows the fresh line and three lines per raise. Two raises give 1.5, so stress
        // goes from 4 to 6, speed from 16 to 24 and traction from 1.75 to 2.625.
        assertEquals(List.of("fresh wheel 1.0, stress 4.0, Drive[speed=16.0, traction=1.75]", "tuned wheel 1.5, stress 6.0, Drive[speed=24.0, traction=2.625]"),
                List.of(seen.get(0), seen.get(7)));
    }

    @Test
    void theMultiplierIsSavedAndLoaded() {
        assertTrue(play("raise").contains("saved and loaded 1.25"));
    }
}
