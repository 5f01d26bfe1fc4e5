/*
 * A vertical list of day cells; a tap on a cell is reported with the cell and its position.
 */
package com.mm.android.mobilecommon.widget.calendarlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class CalendarList extends RecyclerView {

    public interface CalendarItemClick {
        void onCalendarItemClick(View view, int clickPosition);
    }

    public CalendarList(Context context) {
        this(context, null);
    }

    public CalendarList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}
