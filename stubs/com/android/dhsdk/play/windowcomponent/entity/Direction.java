/*
 * Stand-in for the player SDK's PTZ directions (com.android.dhsdk.play.windowcomponent.entity).
 */
package com.android.dhsdk.play.windowcomponent.entity;

public enum Direction {
    DIRECTION_UP,
    DIRECTION_DOWN,
    DIRECTION_LEFT,
    DIRECTION_RIGHT,
    DIRECTION_UP_LEFT,
    DIRECTION_UP_RIGHT,
    DIRECTION_DOWN_LEFT,
    DIRECTION_DOWN_RIGHT
}
