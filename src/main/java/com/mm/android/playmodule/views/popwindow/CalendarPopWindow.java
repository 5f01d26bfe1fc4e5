/*
 * A pop-up holding a scrollable MessageDateView calendar; picking a day posts the chosen date on
 * the EventBus and closes the window. initContent must run before selectDate, because it finds the
 * calendar view and registers this window as its day-change listener.
 */
package com.mm.android.playmodule.views.popwindow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.ids.ViewIds;

import com.mm.android.mobilecommon.dmss.event.CommonPlayEvent;
import com.mm.android.mobilecommon.widget.MessageDateView;
import com.mm.android.mobilecommon.widget.calendarlist.CalendarList;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 可滑动日历表
 */
public class CalendarPopWindow extends BasePopWindow implements CalendarList.CalendarItemClick,MessageDateView.OnDayChangeListener {


    private MessageDateView calendarView;
    private View contentView;
    private Activity activity;

    protected CalendarPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
    }

    @Override
    public void initContent(Activity activity) {
        this.activity = activity;
        contentView = getContentView();
        calendarView = (MessageDateView) contentView.findViewById(ViewIds.popup_layout);
        calendarView.setDayChangeListener(this);
        // Turns on the month view and starts the calendar at its last position.
        calendarView.setNeedMouthView(true);
        calendarView.selectLastPosition();

    }

    public void selectDate(Date datetime){
            calendarView.setDatePosition(datetime);
    }

    @Override
    public void onCalendarItemClick(View view, int clickPosition) {
        int[] location = new int[2];

        view.getLocationOnScreen(location);
    }

    @Override
    public void onDayChangeClick(int dayCount, Date selectDate) {
        // dayCount indexes the calendar's own date list; a missing list or an index past its end
        // is ignored, and the window stays open.
        List<Date> dataList = calendarView.getDateList();
        if(dataList == null || dayCount >= dataList.size())
            return;

        // The posted date comes from that list, not from the selectDate argument; it travels in
        // the bundle under string_param with MESSAGE_DATE_CHANGE_ACTION.
        Date date = dataList.get(dayCount);
        Bundle bundle = new Bundle();
        bundle.putSerializable("string_param",date);
        EventBus.getDefault().post(new CommonPlayEvent(CommonPlayEvent.MESSAGE_DATE_CHANGE_ACTION, bundle));
        dismiss();
    }
}
