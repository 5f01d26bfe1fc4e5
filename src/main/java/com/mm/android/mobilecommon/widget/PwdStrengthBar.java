/*
 * Three segments that show how strong a password is: updateBar(level) lights level segments
 * (1 weak in red, 2 medium in orange, 3 strong in green; 0 none).
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

/**
 * Bar of three equal segments, recoloured only through updateBar; it keeps no state beyond the
 * segment views.
 */
public class PwdStrengthBar extends LinearLayout {

    /**
     * One colour per strength level, indexed by level minus one.
     */
    private static final int[] COLORS = {0xFFFF3B30, 0xFFFF9500, 0xFF34C759};
    private final View[] segments = new View[3];

    public PwdStrengthBar(Context context) {
        this(context, null);
    }

    public PwdStrengthBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        // Segment height of 4 dp converted to pixels for this screen; the gap between segments
        // reuses the same value.
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
        int gap = height;
        for (int i = 0; i < segments.length; i++) {
            View segment = new View(context);
            // Width 0 with weight 1 shares the row evenly; giving the last segment no end margin
            // keeps the row flush at its end.
            LayoutParams params = new LayoutParams(0, height, 1);
            params.setMarginEnd(i < segments.length - 1 ? gap : 0);
            addView(segment, params);
            segments[i] = segment;
        }
        // Starts with every segment unlit.
        updateBar(0);
    }

    public void updateBar(int level) {
        // Clamps the level to 0..3, so 5 lights all three and a negative level lights none.
        int lit = Math.max(0, Math.min(segments.length, level));
        for (int i = 0; i < segments.length; i++) {
            // All lit segments share the colour of the level: level 2 paints segments 0 and 1 with
            // COLORS[1] and leaves segment 2 in the unlit colour.
            segments[i].setBackgroundColor(i < lit ? COLORS[lit - 1] : 0xFFE5E5E5);
        }
    }
}
