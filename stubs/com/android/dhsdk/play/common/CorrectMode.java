/*
 * Stand-in for the player SDK's fisheye correction modes (com.android.dhsdk.play.common); getValue
 * gives the number the player takes for a mode.
 */
package com.android.dhsdk.play.common;

public enum CorrectMode {
    FISHEYECALIBRATE_MODE_OFF(0),
    FISHEYECALIBRATE_MODE_PHONE(1),
    FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_THREE_EPTZ_REGION(2);

    private final int value;

    CorrectMode(int value) {
        this.value = value;
    }

    public static int getValue(CorrectMode mode) {
        return mode.value;
    }
}
