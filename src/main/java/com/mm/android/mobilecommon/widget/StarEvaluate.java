/*
 * A row of five stars showing a rating (setCurStar). When clicks are allowed (setClickAbility)
 * tapping a star sets the rating to it and reports it to the OnStarClickListener.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five text views act as stars; their glyph and colour come only from setCurStar, and taps change
 * the rating only while clickAbility is true.
 */
public class StarEvaluate extends LinearLayout {

    public interface OnStarClickListener {
        void OnStarClickListenerResult(int res);
    }

    private static final int STAR_COUNT = 5;
    private final TextView[] stars = new TextView[STAR_COUNT];
    /**
     * Starts true, so stars respond to taps until setClickAbility(false) is called.
     */
    private boolean clickAbility = true;
    private OnStarClickListener listener;

    public StarEvaluate(Context context) {
        this(context, null);
    }

    public StarEvaluate(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Captured per star so each click reports its 1-based position: the third star gives
            // 3.
            final int value = i + 1;
            TextView star = new TextView(context);
            star.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
            // Padding is in raw pixels, not scaled by density.
            star.setPadding(8, 0, 8, 0);
            star.setOnClickListener(v -> {
                if (clickAbility) {
                    // The display updates before the listener hears the new rating.
                    setCurStar(value);
                    if (listener != null) {
                        listener.OnStarClickListenerResult(value);
                    }
                }
            });
            stars[i] = star;
            addView(star);
        }
        // Starts with a rating of zero, every star unlit.
        setCurStar(0);
    }

    /**
     * Lights the first count stars: 0 or a negative count lights none, 5 or more lights all five;
     * it never notifies the listener.
     */
    public void setCurStar(int count) {
        for (int i = 0; i < STAR_COUNT; i++) {
            stars[i].setText(i < count ? "\u2605" : "\u2606");
            stars[i].setTextColor(i < count ? 0xFFFFB400 : 0xFFCCCCCC);
        }
    }

    public void setClickAbility(boolean clickAbility) {
        this.clickAbility = clickAbility;
    }

    public void setStarListener(OnStarClickListener listener) {
        this.listener = listener;
    }
}
