/*
 * Bottom sheet to pick a time of day: hour, minute and second, starting at the arguments
 * begin_hour, begin_minute, begin_second. Confirm reports the three values and the dialog (the
 * listener closes it); cancel closes it.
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

public class HourMinSecondSelectDialog extends BaseDialogFragment {

    public interface PeriodSelectListener {
        void onPeriodConfirm(int hour, int minute, int second, BaseDialogFragment dialog);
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

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Bundle args = getArguments() != null ? getArguments() : new Bundle();
        Context context = inflater.getContext();
        LinearLayout root = PeriodSelectDialog.sheet(context, null);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker hour = PeriodSelectDialog.wheel(context, 0, 23, args.getInt("begin_hour"));
        final NumberPicker minute = PeriodSelectDialog.wheel(context, 0, 59, args.getInt("begin_minute"));
        final NumberPicker second = PeriodSelectDialog.wheel(context, 0, 59, args.getInt("begin_second"));
        wheels.addView(hour);
        wheels.addView(minute);
        wheels.addView(second);
        root.addView(wheels);
        root.addView(PeriodSelectDialog.buttons(context, v -> dismissAllowingStateLoss(), v -> {
            if (listener != null) {
                listener.onPeriodConfirm(hour.getValue(), minute.getValue(), second.getValue(), this);
            } else {
                dismissAllowingStateLoss();
            }
        }));
        return root;
    }
}
