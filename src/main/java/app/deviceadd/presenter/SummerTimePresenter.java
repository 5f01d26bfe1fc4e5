/*
 * Edits a summer-time window given as two 'MM-dd HH:mm' texts. dispatchIntentData parses them into
 * month, day, hour and minute fields, and clearDate rebuilds both dates from those fields for the
 * view. setPickerMode toggles which picker pane is visible. saveDateRange accepts the window only
 * when the two times are more than an hour apart.
 */
package app.deviceadd.presenter;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.DatePicker;

import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.TimeUtils;

import app.adddevice.contract.DatePickPresenter;
import app.adddevice.contract.DateTimeView;
import com.ralrevel.add_device.StringResourceIds;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class SummerTimePresenter<T extends DateTimeView>  extends BasePresenter<T> implements DatePickPresenter {
    private String startDateText;
    private String endDateText;

    private int startMonth;
    private int startDay;
    private int startHour;
    private int startMinute;

    private int endMonth;
    private int endDay;
    private int endHour;
    private int endMinute;

    /**
     * Toggle flags for the two picker panes; true means the next press for that pane opens it.
     */
    private boolean firstShow = true;
    private boolean secondShow = true;

    public SummerTimePresenter(T view) {
        super(view);
    }

    @Override
    public void clearDate() {
        // Each Date starts from the current moment, so year and seconds come from now and only
        // month, day, hour and minute are replaced. Months are 1-based in the fields and 0-based
        // in Date, hence the minus one.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        Date date = new Date();

        date.setDate(1);
        date.setMonth(startMonth - 1);
        date.setDate(startDay);
        date.setHours(startHour);
        date.setMinutes(startMinute);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
        String dateText = sdf.format(date);
        mView.get().showTimeZone(dateText);
        // The start date goes to showTimeZone and showDateTime; the end date below goes to
        // showDateText and showStartTime.
        mView.get().showDateTime(sdf,date, year, startMonth, startDay, startHour, startMinute);

        Date date2 = new Date();

        date2.setDate(1);
        date2.setMonth(endMonth - 1);
        date2.setDate(endDay);
        date2.setHours(endHour);
        date2.setMinutes(endMinute);

        SimpleDateFormat sdf2 = new SimpleDateFormat("MM-dd HH:mm");
        String dateText2 = sdf2.format(date2);
        mView.get().showDateText(dateText2);
        mView.get().showStartTime(sdf2,date2,year, endMonth, endDay, endHour, endMinute);

    }

    /**
     * Which 0 opens the minute pane and hides the hour pane, and which 1 does the opposite.
     * Pressing the same one again closes it, and opening one pane resets the other's flag so its
     * next press opens it.
     */
    @Override
    public void setPickerMode(final int which){
        if (which == 0){
            if(firstShow){
                mView.get().showMinute(View.VISIBLE);
                mView.get().showHourOfDay(View.GONE);
                firstShow = false;
                secondShow = true;
            }else{
                mView.get().showMinute(View.GONE);
                firstShow = true;
            }
        } else if (which == 1) {
            if(secondShow){
                mView.get().showMinute(View.GONE);
                mView.get().showHourOfDay(View.VISIBLE);
                secondShow = false;
                firstShow = true;
            }else{
                mView.get().showHourOfDay(View.GONE);
                secondShow = true;
            }
        }
    }

    // Hides the year field of the date picker
    @Override
    public void onDateChanged(DatePicker datepicker) {
        Resources system = Resources.getSystem();
        // getIdentifier returns 0 when the platform has no such id, and findViewById may find
        // nothing; in both cases the picker is left as it is.
        int dayId = system.getIdentifier("year", "id", "android");
        if (dayId != 0) {
            View dayPicker = datepicker.findViewById(dayId);
            if (dayPicker != null) {
                dayPicker.setVisibility(View.GONE);
            }
        }
    }


    /**
     * On failure, isValidSummerRange has already shown the rule toast, so nothing else happens
     * here.
     */
    @Override
    public void saveDateRange(String tvTimeZoneRange, String tvTimeZoneRangeEnd){
        if (isValidSummerRange(tvTimeZoneRange, tvTimeZoneRangeEnd)) {
            mView.get().showTimeSyncDone();
        }
    }

    /**
     * Uses the absolute difference, so order doesn't matter: an end before the start is accepted
     * if it is far enough away. A gap of exactly 3,600,000 in the units returned by
     * changeDateToUnix is rejected, while 3,600,001 passes.
     */
    private boolean isValidSummerRange(String start, String end) {
        long s = TimeUtils.changeDateToUnix(start);
        long e = TimeUtils.changeDateToUnix(end);
        // 设置时间差必须大于1小时
        if (Math.abs(e - s) <= 1 * 60 * 60 * 1000L) {
            mView.get().showToastInfo(StringResourceIds.cloud_add_device_settings_summertime_rule, 0);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Both 'from_time' and 'to_time' must be present and in 'MM-dd HH:mm' form, since
     * parseSummerRange splits them without checks.
     */
    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent!= null){
            startDateText = intent.getStringExtra("from_time");
            endDateText = intent.getStringExtra("to_time");
            parseSummerRange(startDateText, endDateText);
            mView.get().showTimeZone(startDateText);
            mView.get().showDateText(endDateText);
        }
    }

    /**
     * Example: '11-01 02:30' splits on the space into '11-01' and '02:30', giving month 11, day 1,
     * hour 2 and minute 30.
     */
    private void parseSummerRange(String startText, String endText) {
        String[] startArray = startText.split(" ");
        String[] startArray1 = startArray[0].split("-");
        String[] startArray2 = startArray[1].split(":");

        startMonth = Integer.parseInt(startArray1[0]);
        startDay = Integer.parseInt(startArray1[1]);

        startHour = Integer.parseInt(startArray2[0]);
        startMinute = Integer.parseInt(startArray2[1]);

        String[] endArray = endText.split(" ");
        String[] endArray1 = endArray[0].split("-");
        String[] endArray2 = endArray[1].split(":");

        endMonth = Integer.parseInt(endArray1[0]);
        endDay = Integer.parseInt(endArray1[1]);

        endHour = Integer.parseInt(endArray2[0]);
        endMinute = Integer.parseInt(endArray2[1]);
    }
}
