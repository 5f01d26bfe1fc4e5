/*
 * Checks TimeUtils conversions with the default zone pinned to Asia/Shanghai, eight hours ahead of
 * UTC, so any step that confuses local and UTC time shows up as a wrong value. setUp saves the
 * current default zone and tearDown puts it back, because TimeZone.setDefault affects the whole
 * process. localStamp builds the expected epoch values from local fields through Calendar.
 */
package com.mm.android.mobilecommon.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.company.NetSDK.NET_TIME;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;
import java.util.TimeZone;

// Times the app exchanges: device NET_TIME fields in local wall-clock time, the cloud's local
// "yyyy-MM-dd HH:mm:ss" strings, UTC push times, the devices' compact printf form, summer-time
// bounds with English month names, and durations shown on screen. The phone runs in a zone
// away from UTC so that local and UTC times differ.
@RunWith(RobolectricTestRunner.class)
public class TimeUtilsTest {

    private TimeZone savedZone;

    @Before
    public void setUp() {
        savedZone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
    }

    @After
    public void tearDown() {
        TimeZone.setDefault(savedZone);
    }

    /**
     * The month is one-based here and Calendar's is zero-based, hence month - 1; clear() first
     * sets the milliseconds to zero, which would otherwise carry over from the current time.
     */
    private static long localStamp(int year, int month, int day, int hour, int minute, int second) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, minute, second);
        return calendar.getTimeInMillis();
    }

    @Test
    public void deviceTimesAreLocalFieldsWithOneBasedMonths() {
        long stamp = localStamp(2024, 3, 9, 14, 5, 7);
        NET_TIME time = TimeUtils.Date2NetTime(new java.util.Date(stamp));
        assertEquals(2024, time.dwYear);
        assertEquals(3, time.dwMonth);
        assertEquals(9, time.dwDay);
        assertEquals(14, time.dwHour);
        // Round trip: the NET_TIME fields convert back to the same millisecond stamp, and to
        // seconds by dividing it by 1000.
        assertEquals(stamp, TimeUtils.NetTimeToData(time).getTime());
        assertEquals(stamp / 1000, TimeUtils.NetTimeToSecode(time));
        // The second time is one second later, so compareNetTime returns a negative value for the
        // earlier one.
        assertTrue(TimeUtils.compareNetTime(time, TimeUtils.toNetTime(2024, 3, 9, 14, 5, 8)) < 0);
        assertNull(TimeUtils.NetTimeToDataEXComplete(new NET_TIME()));
    }

    @Test
    public void cloudTimesAreLocalStringsAndBadOnesReadAsZero() {
        long stamp = localStamp(2024, 12, 31, 23, 59, 58);
        assertEquals("2024-12-31 23:59:58", TimeUtils.getNewRequestTime(stamp));
        assertEquals(stamp, TimeUtils.getResponseTime("2024-12-31 23:59:58"));
        assertEquals(stamp / 1000, TimeUtils.getResponseStamp("2024-12-31 23:59:58"));
        // A string in another format yields 0 instead of throwing.
        assertEquals(0, TimeUtils.getResponseTime("31/12/2024"));
        assertNull(TimeUtils.stringToDate(null, "yyyy-MM-dd"));
    }

    @Test
    public void utcPushTimesAreReadAsUtc() throws Exception {
        assertEquals(10000L, TimeUtils.utcToDate("1970-01-01 00:00:10").getTime());
        // 10000 ms after the epoch is 00:00:10 UTC, printed in the local zone eight hours ahead as
        // 08:00:10.
        assertEquals("1970-01-01 08:00:10", TimeUtils.utcLong2String("10000"));
        assertEquals("", TimeUtils.utcLong2String(""));
    }

    @Test
    public void compactDeviceTimeAndSummerTimeBounds() {
        long stamp = localStamp(2024, 3, 9, 4, 5, 6);
        // The stamp's local fields fill the printf pattern in order: 2024, 03, 09, then T, 04, 05,
        // 06.
        assertEquals("20240309T040506", TimeUtils.changeTimeFormat(stamp, "%04d%02d%02dT%02d%02d%02d"));
        // Month names become two-digit numbers, Mar as 03 and Dec as 12, and the rest of the
        // string is kept.
        assertEquals("03-10 02:00", TimeUtils.changeEngStrToNumStr("Mar-10 02:00"));
        assertEquals("12-01 00:00", TimeUtils.changeEngStrToNumStr("Dec-01 00:00"));
        assertTrue(TimeUtils.changeDateToUnix("03-10 02:00") < TimeUtils.changeDateToUnix("10-27 03:00"));
    }

    @Test
    public void durationsShowMinutesAndSecondsThenHours() {
        // 3725 s is 1 h 2 min 5 s, shown here with two-digit hours.
        assertEquals("01:02:05", TimeUtils.change2TotalTime(3725));
        assertEquals("00:00:59", TimeUtils.change2TotalTime(59));
        // coverLongTimeToStr takes milliseconds: 65,000 ms shows as 01:05; 3,725,000 ms adds an
        // unpadded hour, 1:02:05; and a negative input shows 00:00.
        assertEquals("01:05", TimeUtils.coverLongTimeToStr(65_000));
        assertEquals("1:02:05", TimeUtils.coverLongTimeToStr(3_725_000));
        assertEquals("00:00", TimeUtils.coverLongTimeToStr(-5));
    }
}
