/*
 * A seek bar over the range min..max (floats) that snaps to tickCount steps when set and shows
 * the current value above the thumb. getProgress gives the value rounded to a whole number.
 */
package com.mm.android.mobilecommon.widget.seekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * The platform SeekBar only holds whole steps from 0 to its max, so the exact float value is kept
 * in progress and the bar holds a step index. Every setter first adjusts progress and then calls
 * updateSteps to move the bar to match.
 */
public class IndicatorSeekBar extends LinearLayout {

    /**
     * Step count used when tickCount is 0, so the range is cut finely; for min 0 and max 100 each
     * step is 0.1.
     */
    private static final int FINE_STEPS = 1000;

    private final SeekBar seekBar;
    private final TextView indicator;
    private float min = 0f;
    private float max = 100f;
    private int tickCount;
    /**
     * Exact value; every setter keeps it at or inside the bound it changes, and getProgress rounds
     * it.
     */
    private float progress;
    private OnSeekChangeListener listener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar = new SeekBar(context);
        addView(seekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int value, boolean fromUser) {
                // Only a user move recomputes progress from the step index. Moves made by
                // updateSteps come from progress itself, and recomputing it would snap it to the
                // step grid. The listener still hears both kinds of move, with fromUser passed
                // along.
                if (fromUser) {
                    progress = fromSteps(value);
                    showIndicator();
                }
                if (listener != null) {
                    listener.onSeeking(new SeekParams(IndicatorSeekBar.this, getProgress(), progress, fromUser));
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
        updateSteps();
    }

    private int steps() {
        // A tickCount of 0 means fine steps.
        return tickCount > 0 ? tickCount : FINE_STEPS;
    }

    private float fromSteps(int value) {
        // Maps a step index back to a value: min 0, max 10, tickCount 4 and index 3 give 0 + 10 *
        // 3 / 4 = 7.5.
        return min + (max - min) * value / steps();
    }

    private void updateSteps() {
        // The bar's max is set before its progress, so the index below is checked against the new
        // step count.
        seekBar.setMax(steps());
        float range = max - min;
        // Inverse of fromSteps, rounded to the nearest step: progress 7.5 over 0..10 with 4 steps
        // gives 7.5 / 10 * 4 = 3. An empty or reversed range puts the bar at 0.
        int value = range > 0 ? Math.round((progress - min) / range * steps()) : 0;
        // The index is clamped to 0..steps, so a progress outside min..max never reaches the bar.
        seekBar.setProgress(Math.max(0, Math.min(steps(), value)));
        showIndicator();
    }

    private void showIndicator() {
        indicator.setText(String.valueOf(getProgress()));
    }

    public float getMax() {
        return max;
    }

    public void setMax(float max) {
        this.max = max;
        // Only the new upper bound is applied here; updateSteps then repositions the bar, since
        // the step mapping depends on the range.
        this.progress = Math.min(max, this.progress);
        updateSteps();
    }

    public float getMin() {
        return min;
    }

    public void setMin(float min) {
        this.min = min;
        this.progress = Math.max(min, this.progress);
        updateSteps();
    }

    public int getTickCount() {
        return tickCount;
    }

    public void setTickCount(int tickCount) {
        // Negative counts are treated as 0, which means fine steps.
        this.tickCount = Math.max(0, tickCount);
        updateSteps();
    }

    public int getProgress() {
        // Math.round rounds halves up, so 7.5 shows as 8 and -7.5 as -7.
        return Math.round(progress);
    }

    public float getProgressFloat() {
        return progress;
    }

    public void setProgress(float progress) {
        // Clamped to min..max: with 0..100, a value of 120 becomes 100.
        this.progress = Math.max(min, Math.min(max, progress));
        updateSteps();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }
}
