/*
 * A vertical wheel over the entries of a NumericWheelAdapter (setViewAdapter). currentItem is
 * the index of the entry in the middle; cyclic wheels wrap from the last entry to the first;
 * every change of the current item is reported to the changing listeners.
 */
package com.mm.android.mobilecommon.widget.antistatic.spinnerwheel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;
import android.widget.NumberPicker;

import com.mm.android.mobilecommon.widget.antistatic.spinnerwheel.adapters.NumericWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A NumberPicker over positions 0..count-1 labelled with the adapter's text; user scrolls and
 * setCurrentItem both reach the same listener list.
 */
public class WheelVerticalView extends NumberPicker {

    /**
     * Kept in the order added; a listener added twice is called twice.
     */
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();
    private NumericWheelAdapter viewAdapter;
    private Interpolator interpolator;

    public WheelVerticalView(Context context) {
        this(context, null);
    }

    public WheelVerticalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Blocking descendant focus keeps the picker's inner edit field from taking focus, so
        // values cannot be typed.
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        // This view is the picker's own value listener; another setOnValueChangedListener call
        // would replace it and stop the notifications.
        setOnValueChangedListener((picker, oldVal, newVal) -> notifyChangingListeners(oldVal, newVal));
    }

    private void notifyChangingListeners(int oldValue, int newValue) {
        // Iterates a copy so a listener may add listeners during the callback without breaking the
        // loop.
        for (OnWheelChangedListener listener : new ArrayList<>(changingListeners)) {
            listener.onChanged(this, oldValue, newValue);
        }
    }

    public void setViewAdapter(NumericWheelAdapter adapter) {
        this.viewAdapter = adapter;
        // Old labels are cleared first, since NumberPicker checks displayed values against the
        // range and a shorter old array could not cover a larger new range.
        setDisplayedValues(null);
        int count = adapter != null ? adapter.getItemsCount() : 0;
        setMinValue(0);
        // A null or empty adapter gives the single position 0 with no labels; 12 items give
        // positions 0 to 11.
        setMaxValue(Math.max(count - 1, 0));
        if (count > 0) {
            String[] values = new String[count];
            for (int i = 0; i < count; i++) {
                values[i] = adapter.getItemText(i);
            }
            setDisplayedValues(values);
        }
    }

    public NumericWheelAdapter getViewAdapter() {
        return viewAdapter;
    }

    public void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    public boolean isCyclic() {
        return getWrapSelectorWheel();
    }

    /**
     * The easing of the wheel's scroll.
     */
    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public void setCurrentItem(int index) {
        int oldValue = getValue();
        // Out-of-range indexes are clamped: 20 on a 0..11 wheel selects 11.
        setValue(Math.max(getMinValue(), Math.min(getMaxValue(), index)));
        int newValue = getValue();
        // setValue does not call the value listener, so the change is reported here, and only when
        // the index actually moved.
        if (newValue != oldValue) {
            notifyChangingListeners(oldValue, newValue);
        }
    }

    public int getCurrentItem() {
        return getValue();
    }
}
