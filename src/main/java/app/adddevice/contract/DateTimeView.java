/*
 * View contract for date and time entry: time zone, formatted date text, hour and minute updates,
 * a full date-time, a start time, and sync completion.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

import java.text.SimpleDateFormat;
import java.util.Date;

public interface DateTimeView extends IBaseView {
    void showTimeZone(String timeZone);

    void showDateText(String date);

    /**
     * Takes a formatter and a Date together with split year, month, day, hour and minute fields,
     * and showStartTime below has exactly the same shape.
     */
    void showDateTime(SimpleDateFormat format, Date date, int year, int month, int dayOfMonth, int hourOfDay, int minute);

    void showHourOfDay(int hourOfDay);

    void showTimeSyncDone();

    void showMinute(int minute);

    void showStartTime(SimpleDateFormat format, Date date, int year, int month, int dayOfMonth, int hourOfDay, int minute);
}
