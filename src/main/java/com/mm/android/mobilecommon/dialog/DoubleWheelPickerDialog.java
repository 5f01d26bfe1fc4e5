/*
 * A bottom sheet with two wheels side by side. Turning the first wheel reports the picked text
 * and position (OnWheel1PickerChangeListener), so callers can refill the second wheel through
 * getVerticalWheel2; confirm runs the caller's listener, which reads the current values.
 */
package com.mm.android.mobilecommon.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

/**
 * Builds on SingleWheelPickerDialog, reusing its title and subTitle fields and its pickerRoot and
 * pickerButtons helpers, and replaces the single wheel with two wheels of equal width.
 */
public class DoubleWheelPickerDialog extends SingleWheelPickerDialog {

    public interface OnWheel1PickerChangeListener {
        void onWheel1PickerChange(String item, int position);
    }

    /**
     * Stored until onCreateView hands them to the wheels; after initWheels they are never null.
     */
    private ArrayList<String> wheel1Items = new ArrayList<>();
    private ArrayList<String> wheel2Items = new ArrayList<>();
    private int wheel1Index;
    private int wheel2Index;
    /**
     * Null until onCreateView builds them; the getters below return fallback values while they are
     * null.
     */
    private VerticalWheel wheel1;
    private VerticalWheel wheel2;
    private OnWheel1PickerChangeListener wheel1Listener;
    private View.OnClickListener confirmListener;

    public static DoubleWheelPickerDialog getInstance(String title, String subTitle, ArrayList<String> wheel1, ArrayList<String> wheel2,
                                                      int wheel1Index, int wheel2Index) {
        DoubleWheelPickerDialog dialog = new DoubleWheelPickerDialog();
        // The lists and indices are kept in fields and only applied when the view is created.
        dialog.initWheels(title, subTitle, wheel1, wheel2, wheel1Index, wheel2Index);
        return dialog;
    }

    void initWheels(String title, String subTitle, ArrayList<String> wheel1, ArrayList<String> wheel2, int wheel1Index, int wheel2Index) {
        this.title = title;
        this.subTitle = subTitle;
        // A null list becomes an empty list, so setDataList never receives null.
        this.wheel1Items = wheel1 == null ? new ArrayList<>() : wheel1;
        this.wheel2Items = wheel2 == null ? new ArrayList<>() : wheel2;
        this.wheel1Index = wheel1Index;
        this.wheel2Index = wheel2Index;
    }

    public void setOnWheel1PickerChangeListener(OnWheel1PickerChangeListener listener) {
        this.wheel1Listener = listener;
    }

    public void setConfirmListener(View.OnClickListener listener) {
        this.confirmListener = listener;
    }

    /**
     * Returns null before onCreateView has run, so callers that refill the second wheel must wait
     * until the view exists.
     */
    public VerticalWheel getVerticalWheel2() {
        return wheel2;
    }

    /**
     * Returns null before the view is built, whereas the index getters fall back to the starting
     * indices.
     */
    public String getCurrentSelectedValue1() {
        return wheel1 != null ? wheel1.getCurrentItem() : null;
    }

    public String getCurrentSelectedValue2() {
        return wheel2 != null ? wheel2.getCurrentItem() : null;
    }

    public int getCurrentSelectedIndex1() {
        // Before the view exists this returns the starting index passed to getInstance, for
        // example 2 if wheel1Index was 2, instead of a live position.
        return wheel1 != null ? wheel1.getCurrentPosition() : wheel1Index;
    }

    public int getCurrentSelectedIndex2() {
        return wheel2 != null ? wheel2.getCurrentPosition() : wheel2Index;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = pickerRoot(context, title, subTitle);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheel1 = new VerticalWheel(context);
        wheel1.setDataList(wheel1Items);
        wheel1.setCurrentPosition(wheel1Index, false);
        // wheel1Listener is read at change time, so it can be set at any point. The reported
        // position is newVal, and the text is read from the wheel when the callback fires.
        wheel1.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (wheel1Listener != null) {
                wheel1Listener.onWheel1PickerChange(wheel1.getCurrentItem(), newVal);
            }
        });
        wheel2 = new VerticalWheel(context);
        wheel2.setDataList(wheel2Items);
        // The starting index is applied with false as the second argument, the same as for the
        // first wheel.
        wheel2.setCurrentPosition(wheel2Index, false);
        wheels.addView(wheel1, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.addView(wheel2, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(wheels);
        // confirmListener is read here, while the view is being built, so setConfirmListener only
        // takes effect if it is called before onCreateView runs.
        root.addView(pickerButtons(context, confirmListener));
        return root;
    }
}
