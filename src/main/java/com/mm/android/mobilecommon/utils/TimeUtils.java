/*
 * Date and time conversions of the app. Device recordings are bounded by the SDK's NET_TIME
 * (local wall-clock fields); the cloud takes and returns "yyyy-MM-dd HH:mm:ss" strings in local
 * time, while a few push fields are in UTC; screens show dates in patterns the callers pass,
 * the "4Local" forms with the phone's language (month names), the others with US digits and
 * names. Stamps are milliseconds unless a name says seconds (NetTimeToSecode, change2TotalTime).
 * It also keeps the day on which the log folder was last rotated.
 */
package com.mm.android.mobilecommon.utils;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.company.NetSDK.NET_TIME;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class TimeUtils {

    /**
     * Seconds in one day.
     */
    public static final int TOTAL_SECONDS = 24 * 60 * 60;

    private static final String FULL_FORMAT = "yyyy-MM-dd HH:mm:ss";
    private static final String LOG_DAY_KEY = "save_log_day";
    private static final String[] MONTHS = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec"};

    private TimeUtils() {
    }

    public static DateFormat getDateFormatWithUS(String format) {
        return new SimpleDateFormat(format, Locale.US);
    }

    // ---- NET_TIME ----

    public static NET_TIME toNetTime(int year, int month, int day, int hour, int minute, int second) {
        NET_TIME time = new NET_TIME();
        time.dwYear = year;
        time.dwMonth = month;
        time.dwDay = day;
        time.dwHour = hour;
        time.dwMinute = minute;
        time.dwSecond = second;
        return time;
    }

    public static NET_TIME Calendar2NetTime(Calendar calendar) {
        return toNetTime(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1, calendar.get(Calendar.DAY_OF_MONTH),
                calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND));
    }

    public static NET_TIME Date2NetTime(Date date) {
        return Calendar2NetTime(date2Calendar(date));
    }

    public static Date NetTimeToData(NET_TIME time) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(time.dwYear, time.dwMonth - 1, time.dwDay, time.dwHour, time.dwMinute, time.dwSecond);
        return calendar.getTime();
    }

    /**
     * As NetTimeToData, but null when there is no time.
     */
    public static Date NetTimeToDataEX(NET_TIME time) {
        return time == null ? null : NetTimeToData(time);
    }

    /**
     * As NetTimeToDataEX, and also null for a time that was never filled in (year 0).
     */
    public static Date NetTimeToDataEXComplete(NET_TIME time) {
        if (time == null || time.dwYear == 0) {
            return null;
        }
        return NetTimeToData(time);
    }

    /**
     * Seconds since 1970 of the device's local time.
     */
    public static long NetTimeToSecode(NET_TIME time) {
        return NetTimeToData(time).getTime() / 1000L;
    }

    /**
     * Negative, zero or positive as the first time is before, equal to or after the second.
     */
    public static int compareNetTime(NET_TIME first, NET_TIME second) {
        return Long.compare(NetTimeToSecode(first), NetTimeToSecode(second));
    }

    public static boolean sameOneDayByNET_TIME(NET_TIME first, NET_TIME second) {
        return first.dwYear == second.dwYear && first.dwMonth == second.dwMonth && first.dwDay == second.dwDay;
    }

    // ---- Date, Calendar and strings ----

    public static Calendar date2Calendar(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    public static Calendar Date2Calendar(Date date) {
        return date2Calendar(date);
    }

    public static Date clonDate(Date date) {
        return date == null ? null : new Date(date.getTime());
    }

    public static Date addDate(Date date, int field, int amount) {
        Calendar calendar = date2Calendar(date);
        calendar.add(field, amount);
        return calendar.getTime();
    }

    /**
     * 00:00:00.000 of the given day.
     */
    public static Date getBeginDate(Date date) {
        Calendar calendar = date2Calendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * 23:59:59.000 of the given day.
     */
    public static Date getEndDate(Date date) {
        Calendar calendar = date2Calendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    public static String date2String(Date date, String format) {
        return getDateFormatWithUS(format).format(date);
    }

    public static String Date2String(Date date, String format) {
        return date2String(date, format);
    }

    public static String date2String4Local(Date date, String format) {
        return new SimpleDateFormat(format, Locale.getDefault()).format(date);
    }

    public static String long2String(long time, String format) {
        return date2String(new Date(time), format);
    }

    public static String long2String4Local(long time, String format) {
        return date2String4Local(new Date(time), format);
    }

    /**
     * The "yyyy-MM-dd HH:mm:ss" of a stamp, as pushes carry their device time.
     */
    public static String stringFormat(long time) {
        return long2String(time, FULL_FORMAT);
    }

    /**
     * The parsed date, or null when the text does not match the pattern.
     */
    public static Date stringToDate(String time, String format) {
        if (time == null) {
            return null;
        }
        try {
            return getDateFormatWithUS(format).parse(time);
        } catch (ParseException e) {
            LogUtil.d("TimeUtils", "stringToDate failed: " + time + " / " + format);
            return null;
        }
    }

    public static Date string2Date(String time, String format) {
        return stringToDate(time, format);
    }

    /**
     * Seconds of the time text in the pattern (the record lists and downloads count in seconds),
     * 0 when it cannot be parsed.
     */
    public static long getStampTime(String time, String format) {
        return changeTimeStrToStamp(time, format) / 1000L;
    }

    /**
     * Milliseconds of the time text in the pattern, 0 when it cannot be parsed.
     */
    public static long changeTimeStrToStamp(String time, String format) {
        Date date = stringToDate(time, format);
        return date == null ? 0 : date.getTime();
    }

    public static long changeTimeStrToStamp(String time) {
        return changeTimeStrToStamp(time, FULL_FORMAT);
    }

    /**
     * The fields of the stamp (year, month, day, hour, minute, second) put into a printf pattern,
     * such as "%04d%02d%02dT%02d%02d%02d" for the devices' compact time.
     */
    public static String changeTimeFormat(long time, String format) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return String.format(Locale.US, format, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1,
                calendar.get(Calendar.DAY_OF_MONTH), calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE),
                calendar.get(Calendar.SECOND));
    }

    /**
     * The current time put into a printf pattern, as changeTimeFormat(long, String).
     */
    public static String changeTimeFormat(String format) {
        return changeTimeFormat(System.currentTimeMillis(), format);
    }

    /**
     * Summer-time bounds are "MM-dd HH:mm"; this gives their milliseconds within the year 1970,
     * which is enough to compare two bounds.
     */
    public static long changeDateToUnix(String time) {
        return changeTimeStrToStamp(time, "MM-dd HH:mm");
    }

    /**
     * Replaces English month abbreviations by their two-digit numbers, "Mar-10 02:00" becoming
     * "03-10 02:00".
     */
    public static String changeEngStrToNumStr(String time) {
        if (time == null) {
            return null;
        }
        String result = time;
        for (int i = 0; i < MONTHS.length; i++) {
            result = result.replace(MONTHS[i], String.format(Locale.US, "%02d", i + 1));
        }
        return result;
    }

    // ---- cloud request and response times ----

    /**
     * The cloud's request form of a stamp: local "yyyy-MM-dd HH:mm:ss".
     */
    public static String getNewRequestTime(long time) {
        return long2String(time, FULL_FORMAT);
    }

    /**
     * The stamp of a cloud reply's local "yyyy-MM-dd HH:mm:ss", 0 when it cannot be parsed.
     */
    public static long getResponseTime(String time) {
        return changeTimeStrToStamp(time, FULL_FORMAT);
    }

    /**
     * As getResponseTime, in seconds, which the message lists keep.
     */
    public static long getResponseStamp(String time) {
        return getResponseTime(time) / 1000L;
    }

    /**
     * A UTC "yyyy-MM-dd HH:mm:ss" as a Date; a text in another form throws.
     */
    public static Date utcToDate(String time) throws ParseException {
        DateFormat format = getDateFormatWithUS(FULL_FORMAT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.parse(time);
    }

    /**
     * A UTC stamp (milliseconds, as text) as local "yyyy-MM-dd HH:mm:ss"; empty for no value.
     */
    public static String utcLong2String(String time) {
        if (TextUtils.isEmpty(time)) {
            return "";
        }
        return long2String(Long.parseLong(time.trim()), FULL_FORMAT);
    }

    /**
     * The phone's current offset from UTC in seconds, summer time included.
     */
    public static int getTimeZone() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 1000;
    }

    /**
     * The phone's standard offset from UTC in seconds, without summer time.
     */
    public static int getTimeOffset() {
        return TimeZone.getDefault().getRawOffset() / 1000;
    }

    // ---- comparisons ----

    /**
     * True while less than 24 hours have passed since the given stamp.
     */
    public static boolean isBetween24Hour(long time) {
        long passed = System.currentTimeMillis() - time;
        return passed >= 0 && passed < TOTAL_SECONDS * 1000L;
    }

    public static boolean isTodayOrAfter(Calendar calendar) {
        return !calendar.getTime().before(getBeginDate(new Date()));
    }

    public static boolean isBeforeToday(Date date) {
        return date.before(getBeginDate(new Date()));
    }

    public static boolean isCurrentMonthOrLater(Calendar calendar) {
        return monthIndex(calendar) >= monthIndex(Calendar.getInstance());
    }

    public static boolean isCurrentMonthOrBefore(Calendar calendar) {
        return monthIndex(calendar) <= monthIndex(Calendar.getInstance());
    }

    private static int monthIndex(Calendar calendar) {
        return calendar.get(Calendar.YEAR) * 12 + calendar.get(Calendar.MONTH);
    }

    /**
     * A talk message can be answered for 60 seconds from its alarm time; true when that time,
     * measured on the phone's clock, has passed.
     */
    public static boolean devTimeDiff(com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo info) {
        long alarmTime = info.getTime() * 1000L;
        return System.currentTimeMillis() - alarmTime > 60 * 1000L;
    }

    // ---- durations and display ----

    /**
     * A number of seconds as "HH:mm:ss".
     */
    public static String change2TotalTime(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * The date of a stamp in seconds, null for a stamp that is not positive.
     */
    public static Date change2TotalDate(long seconds) {
        return seconds <= 0 ? null : new Date(seconds * 1000L);
    }

    /**
     * A duration in milliseconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String coverLongTimeToStr(long millis) {
        return DateUtils.formatElapsedTime(Math.max(0, millis) / 1000L);
    }

    /**
     * A call duration in seconds as "mm:ss", or "HH:mm:ss" from one hour on.
     */
    public static String changeTimeToStr(Context context, int seconds) {
        return DateUtils.formatElapsedTime(Math.max(0, seconds));
    }

    /**
     * The header of a day in the alarm list: "Today" / "Yesterday" in the phone's language, else
     * the date.
     */
    public static String getStickyHeader(Context context, long time) {
        long now = System.currentTimeMillis();
        if (DateUtils.isToday(time) || DateUtils.isToday(time + DateUtils.DAY_IN_MILLIS)) {
            return DateUtils.getRelativeTimeSpanString(time, now, DateUtils.DAY_IN_MILLIS).toString();
        }
        return DateUtils.formatDateTime(context, time, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    /**
     * A message time in the pattern for today, for another day of this year, or for an earlier
     * year.
     */
    public static String displayTime(Context context, long time, String todayFormat, String yearFormat, String otherFormat) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        Calendar now = Calendar.getInstance();
        String format;
        if (DateUtils.isToday(time)) {
            format = todayFormat;
        } else if (calendar.get(Calendar.YEAR) == now.get(Calendar.YEAR)) {
            format = yearFormat;
        } else {
            format = otherFormat;
        }
        return long2String4Local(time, format);
    }

    // ---- log rotation day ----

    /**
     * True when the logs were last rotated today; the day is then recorded as today either way.
     */
    public static boolean saveLogSameOneDay() {
        String today = date2String(new Date(), "yyyy-MM-dd");
        boolean same = today.equals(SPUtils.get(LOG_DAY_KEY, ""));
        SPUtils.put(LOG_DAY_KEY, today);
        return same;
    }

    public static void saveLogNewOneDay() {
        SPUtils.put(LOG_DAY_KEY, date2String(new Date(), "yyyy-MM-dd"));
    }
}
