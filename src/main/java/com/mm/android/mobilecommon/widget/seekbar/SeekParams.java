/*
 * What an IndicatorSeekBar reports while it moves: the bar, its progress (whole and exact) and
 * whether the user moved it.
 */
package com.mm.android.mobilecommon.widget.seekbar;

public class SeekParams {

    public final IndicatorSeekBar seekBar;
    public final int progress;
    public final float progressFloat;
    public final boolean fromUser;

    public SeekParams(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUser) {
        this.seekBar = seekBar;
        this.progress = progress;
        this.progressFloat = progressFloat;
        this.fromUser = fromUser;
    }
}
