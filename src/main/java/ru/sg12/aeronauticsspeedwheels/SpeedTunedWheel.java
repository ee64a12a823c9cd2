/*
 * Lets the tuner item step a wheel's multiplier and read it back without depending on the wheel
 * block entity class.
 */
package ru.sg12.aeronauticsspeedwheels;

public interface SpeedTunedWheel {
    double asw$adjustMultiplier(int direction);

    double asw$getMultiplier();
}
