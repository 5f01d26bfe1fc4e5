/*
 * The tablet form of the daily time span picker: a centred dialog with begin hour and minute and
 * end hour and minute (set before show). Confirm reports the four values and the dialog (the
 * listener closes it); cancel closes it.
 */
package com.mm.android.mobilecommon.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

public class PeriodSelectPadDialog extends Dialog {

    public interface PeriodSelectListener {
        void onPeriodConfirm(int beginHour, int beginMinute, int endHour, int endMinute, PeriodSelectPadDialog dialog);
    }

    private PeriodSelectListener listener;
    private int beginHour;
    private int beginMinute;
    private int endHour;
    private int endMinute;

    public PeriodSelectPadDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    public void setPeriodSelectListener(PeriodSelectListener listener) {
        this.listener = listener;
    }

    public void setBeginHour(int beginHour) {
        this.beginHour = beginHour;
    }

    public void setBeginMinute(int beginMinute) {
        this.beginMinute = beginMinute;
    }

    public void setEndHour(int endHour) {
        this.endHour = endHour;
    }

    public void setEndMinute(int endMinute) {
        this.endMinute = endMinute;
    }

    @Override
    public void show() {
        Context context = getContext();
        LinearLayout root = PeriodSelectDialog.sheet(context, null);
        LinearLayout wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        final NumberPicker beginHourWheel = PeriodSelectDialog.wheel(context, 0, 23, beginHour);
        final NumberPicker beginMinuteWheel = PeriodSelectDialog.wheel(context, 0, 59, beginMinute);
        final NumberPicker endHourWheel = PeriodSelectDialog.wheel(context, 0, 23, endHour);
        final NumberPicker endMinuteWheel = PeriodSelectDialog.wheel(context, 0, 59, endMinute);
        wheels.addView(beginHourWheel);
        wheels.addView(beginMinuteWheel);
        TextView dash = new TextView(context);
        dash.setText(" - ");
        wheels.addView(dash);
        wheels.addView(endHourWheel);
        wheels.addView(endMinuteWheel);
        root.addView(wheels);
        root.addView(PeriodSelectDialog.buttons(context, v -> dismiss(), v -> {
            if (listener != null) {
                listener.onPeriodConfirm(beginHourWheel.getValue(), beginMinuteWheel.getValue(),
                        endHourWheel.getValue(), endMinuteWheel.getValue(), this);
            } else {
                dismiss();
            }
        }));
        setContentView(root);
        super.show();
    }
}
