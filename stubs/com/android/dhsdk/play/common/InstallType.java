/*
 * Stand-in for the player SDK's fisheye mounting modes (com.android.dhsdk.play.common); getValue
 * gives the number the player takes for a mode.
 */
package com.android.dhsdk.play.common;

public enum InstallType {
    FISHEYEMOUNT_MODE_CEIL(1);

    private final int value;

    InstallType(int value) {
        this.value = value;
    }

    public static int getValue(InstallType type) {
        return type.value;
    }
}
