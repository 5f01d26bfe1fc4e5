/*
 * Stand-in for the player SDK's layout of a window's cells (com.android.dhsdk.play): one picture,
 * or a main and a child picture side by side, stacked, or one inside the other.
 */
package com.android.dhsdk.play;

public enum CellWindowMode {
    Normal,
    TopBottom,
    ReverseTopBottom,
    LeftRight,
    PicInPic,
    ReversePicInPic
}
