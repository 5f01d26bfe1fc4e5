/*
 * The preview screen's calendar pop-up: the scrollable calendar of CalendarPopWindow that opens on
 * a date the caller names. setDate may be called before initContent (the calendar view exists
 * only after it), so the date is kept and selected once the content is built. Picking a day posts
 * MESSAGE_DATE_CHANGE_ACTION and closes the window, as in CalendarPopWindow.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.view.View;

import java.util.Date;

public class CalendarPreviewPopWindow extends CalendarPopWindow {

    private Date date;

    protected CalendarPreviewPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void initContent(Activity activity) {
        super.initContent(activity);
        if (date != null) {
            selectDate(date);
        }
    }

    public void setDate(Date date) {
        this.date = date;
    }
}
