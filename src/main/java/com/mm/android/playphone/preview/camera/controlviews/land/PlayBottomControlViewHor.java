/*
 * Modes of the landscape bottom control bar of the message play screens: the normal button row,
 * or one of the panels (rain brush, PIR, PTZ) that replace it while open.
 */
package com.mm.android.playphone.preview.camera.controlviews.land;

public class PlayBottomControlViewHor {

    public enum Mode {
        normal, rainbrush, pir, ptz
    }
}
