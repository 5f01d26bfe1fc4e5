/*
 * Bottom sheet to pick a date: year, month (1-12) and day, starting at the arguments
 * begin_year, begin_month, begin_day. Confirm reports the date and the dialog (the listener
 * closes it); cancel closes it.
 */
package com.mm.android.mobilecommon.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.base.BaseDialogFragment;

import java.util.Calendar;

/**
 * Builds its view in code from PeriodSelectDialog's sheet, wheel and buttons helpers; its only
 * state is the confirm listener.
 */
public class YearMonthDaySelectDialog extends BaseDialogFragment {

    public interface PeriodSelectListener {
        void onPeriodConfirm(int year, int month, int day, BaseDialogFragment dialog);
    }

    private PeriodSelectListener listener;

    public void setPeriodSelectListener(PeriodSelectListener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setGravity(Gravity.BOTTOM);
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Widened in onStart, once the window is showing, to the full width while the height
            // wraps the content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    private static int daysIn(int year, int month) {
        Calendar calendar = Calendar.getInstance();
        // clear() drops the current time so only the set fields count, and the month is turned
        // back into Calendar's zero-based month; February gives 29 in a leap year and 28
        // otherwise.
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Missing arguments fall back to an empty bundle, so every start value defaults to today.
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Calendar now = Calendar.getInstance();
        int year = args.getInt("begin_year", now.get(Calendar.YEAR));
        // Calendar months are zero-based, so one is added to match the wheel's 1 to 12 range.
        int month = args.getInt("begin_month", now.get(Calendar.MONTH) + 1);
        int day = args.getInt("begin_day", now.get(Calendar.DAY_OF_MONTH));
        Context context = inflater.getContext();
        LinearLayout root = PeriodSelectDialog.sheet(context, null);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker yearWheel = PeriodSelectDialog.wheel(context, 1970, 2099, year);
        // Clears any formatter so years show as plain numbers.
        yearWheel.setFormatter(null);
        final NumberPicker monthWheel = PeriodSelectDialog.wheel(context, 1, 12, month);
        final NumberPicker dayWheel = PeriodSelectDialog.wheel(context, 1, daysIn(year, month), day);
        // When the year or month changes, the day wheel's top becomes that month's length;
        // NumberPicker lowers a current value above the new max, so day 31 becomes 30 when the
        // month moves to 4.
        NumberPicker.OnValueChangeListener clampDays = (picker, oldVal, newVal) ->
                dayWheel.setMaxValue(daysIn(yearWheel.getValue(), monthWheel.getValue()));
        yearWheel.setOnValueChangedListener(clampDays);
        monthWheel.setOnValueChangedListener(clampDays);
        wheels.addView(yearWheel);
        wheels.addView(monthWheel);
        wheels.addView(dayWheel);
        root.addView(wheels);
        // Cancel always dismisses; confirm hands the values and this dialog to the listener, which
        // must dismiss it, and dismisses directly only when no listener is set.
        root.addView(PeriodSelectDialog.buttons(context, v -> dismissAllowingStateLoss(), v -> {
            if (listener != null) {
                listener.onPeriodConfirm(yearWheel.getValue(), monthWheel.getValue(), dayWheel.getValue(), this);
            } else {
                dismissAllowingStateLoss();
            }
        }));
        return root;
    }
}
