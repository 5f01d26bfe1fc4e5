/*
 * An arrow that expands or folds a group: a tap (or toggle) flips the state, turns the arrow
 * and reports the new state to the OnExpandListener.
 */
package com.mm.android.mobilecommon.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class SmbExpandIndicator extends AppCompatImageView {

    public interface OnExpandListener {
        void onExpand(boolean expand);
    }

    private boolean expand;
    private OnExpandListener listener;
    /** How many rows the group hides while folded. */
    private int count;
    private boolean showCount = true;

    public SmbExpandIndicator(Context context) {
        this(context, null);
    }

    public SmbExpandIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (getDrawable() == null) {
            setImageResource(android.R.drawable.arrow_down_float);
        }
        setOnClickListener(v -> toggle());
    }

    public void setOnExpandListener(OnExpandListener listener) {
        this.listener = listener;
    }

    /** Sets the state without telling the listener; init() turns the arrow to it. */
    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    /** Turns the arrow to the current state at once (a rebound row shows its saved state). */
    public void init() {
        setRotation(expand ? 180f : 0f);
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /** Whether the folded group's row count is shown beside the arrow. */
    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public void toggle() {
        expand = !expand;
        animate().rotation(expand ? 180f : 0f).setDuration(200).start();
        if (listener != null) {
            listener.onExpand(expand);
        }
    }
}
