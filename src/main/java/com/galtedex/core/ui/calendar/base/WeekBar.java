/*
 * The row of seven weekday labels above the calendar. onWeekStartChange relabels the columns for
 * the week start (1 Sunday, 2 Monday, 7 Saturday).
 */
package com.galtedex.core.ui.calendar.base;

import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;

public class WeekBar extends LinearLayout {

    public WeekBar(Context context) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < 7; i++) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        onWeekStartChange(1);
    }

    protected void onWeekStartChange(int weekStart) {
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < getChildCount(); i++) {
            int dayOfWeek = (weekStart - 1 + i) % 7 + 1;
            ((TextView) getChildAt(i)).setText(names[dayOfWeek]);
        }
    }
}
