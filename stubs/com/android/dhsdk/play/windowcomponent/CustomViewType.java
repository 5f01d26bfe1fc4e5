/*
 * Stand-in for the player SDK's custom-view layers (com.android.dhsdk.play.windowcomponent): over
 * the video surface of a cell, over a whole cell, or over the whole play window.
 */
package com.android.dhsdk.play.windowcomponent;

public enum CustomViewType {
    IN_SURFACE_WINDOW,
    IN_CELL_WINDOW,
    IN_PLAY_WINDOW
}
