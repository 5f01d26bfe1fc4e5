/*
 * A tip bubble laid over a screen: showBubbleTipAsMarginBottomFullScreen puts the text in a dark
 * rounded bubble across the parent, above its bottom edge, and removes it after a few seconds or
 * when it is tapped.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class BubbleTipView extends TextView {

    /**
     * Milliseconds, as postDelayed takes them, before the tip removes itself.
     */
    private static final long SHOW_TIME = 5000;

    public BubbleTipView(Context context) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(0xCC000000);
        bubble.setCornerRadius(dp(8));
        setBackground(bubble);
        setOnClickListener(v -> dismiss());
    }

    /**
     * Converts dp to pixels for the current screen density and truncates to a whole pixel.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * padding, sideMargin and bottomMargin are in dp.
     */
    public void showBubbleTipAsMarginBottomFullScreen(String text, ViewGroup parent, int padding, int sideMargin, int bottomMargin) {
        // With a null parent nothing is shown and no removal timer starts.
        if (parent == null) {
            return;
        }
        setText(text);
        setPadding(dp(padding), dp(padding), dp(padding), dp(padding));
        ViewGroup.MarginLayoutParams params;
        // The bottom placement depends on the parent type: a RelativeLayout uses
        // ALIGN_PARENT_BOTTOM and a FrameLayout uses Gravity.BOTTOM. Any other parent gets only
        // the margins, so where the tip sits is left to that parent's layout.
        if (parent instanceof RelativeLayout) {
            RelativeLayout.LayoutParams relative = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            relative.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params = relative;
        } else if (parent instanceof FrameLayout) {
            params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        } else {
            params = new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The tip is MATCH_PARENT wide, so sideMargin insets it on both sides. For example,
        // sideMargin 16 leaves 16dp free left and right, and bottomMargin lifts it off the bottom
        // edge.
        params.setMargins(dp(sideMargin), 0, dp(sideMargin), dp(bottomMargin));
        // Call this only while the tip is not shown, because ViewGroup.addView throws if this view
        // already has a parent.
        parent.addView(this, params);
        // The timer and a tap both end in dismiss, and whichever runs second finds no parent and
        // does nothing.
        postDelayed(this::dismiss, SHOW_TIME);
    }

    private void dismiss() {
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
