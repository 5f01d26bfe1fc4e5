/*
 * Changes of an IndicatorSeekBar: each move (onSeeking) and the start and end of a drag.
 */
package com.mm.android.mobilecommon.widget.seekbar;

public interface OnSeekChangeListener {

    void onSeeking(SeekParams seekParams);

    void onStartTrackingTouch(IndicatorSeekBar seekBar);

    void onStopTrackingTouch(IndicatorSeekBar seekBar);
}
