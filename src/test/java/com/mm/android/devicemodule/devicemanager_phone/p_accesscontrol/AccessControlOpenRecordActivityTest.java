/*
 * Robolectric tests build the open-record activity from an Intent that carries a Device, then
 * check its title, its date strip and the ViewPager page it shows. The first test covers only
 * navigation: the pager starts on the last entry of the MessageDateView's date list, and
 * onDayChangeClick moves it to the index it is given. The second test registers access records
 * with INetSDK under the door's IP and port, picks a day, and then polls the fragments until the
 * resumed page's list holds that day's records. openedAt places each record relative to a date
 * taken from the strip itself, not on a fixed calendar date.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.BaseApp;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_ACCESS_RECORD;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.widget.MessageDateView;
import com.ralrevel.add_device.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.ids.ViewIds;

// Access control: the open-record page opens for the device the access page's "more" row
// passes ("device" extra) on today's page, and picking another day in the date strip turns to it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AccessControlOpenRecordActivityTest {

    @Test
    public void opensOnTodayAndTurnsToThePickedDay() {
        Application app = RuntimeEnvironment.getApplication();
        // The database helper is initialised against this test's application before the activity
        // is created; both tests do this first.
        DBHelper.instance().init(app);
        Device device = new Device();
        device.setId(8);
        device.setDeviceName("Back door");
        Intent intent = new Intent(app, AccessControlOpenRecordActivity.class).putExtra("device", device);
        // setup() takes the activity through create, start and resume. The idle then runs the work
        // posted to the main looper, so the pager and date strip are filled before the assertions.
        AccessControlOpenRecordActivity activity = Robolectric.buildActivity(AccessControlOpenRecordActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(StringResourceIds.device_function_open_door_record), ((TextView) activity.findViewById(ViewIds.title_center)).getText().toString());
        ViewPager pager = activity.findViewById(ViewIds.alarm_message_viewpager);
        MessageDateView dates = activity.findViewById(ViewIds.alarm_message_date_view);
        // The pager is expected on the last date of the list; with seven dates, for example, the
        // expected item is 6.
        assertEquals(dates.getDateList().size() - 1, pager.getCurrentItem());

        // The index and the date at that index are passed together, so the pager item and the date
        // list stay in step.
        activity.onDayChangeClick(3, dates.getDateList().get(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
    }

    // The page of a picked day lists the door's open records of that day, as the device keeps
    // them (two that day, one the day before), each with its time.
    @Test
    public void listsTheDoorsOpenRecordsOfThePickedDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DBHelper.instance().init(app);
        Device door = new Device();
        door.setId(9);
        door.setIp("door.local");
        door.setPort("37777");
        door.setUserName("admin");
        door.setPassWord("admin");
        LoginModule.instance().logOut(door.getId()); // a login an earlier test held under this id
        Intent intent = new Intent(app, AccessControlOpenRecordActivity.class).putExtra("device", door);
        AccessControlOpenRecordActivity activity = Robolectric.buildActivity(AccessControlOpenRecordActivity.class, intent).setup().get();
        // The day comes from the activity's own date strip, so the records added next fall on a
        // date the strip can show.
        Date day = ((MessageDateView) activity.findViewById(ViewIds.alarm_message_date_view)).getDateList().get(3);
        // Two records fall on the picked day, at 08:00 and 18:00, and one falls on the day before
        // at 09:00. A page that lists only its own day should therefore show exactly two.
        INetSDK.addDeviceAccessRecord("door.local", 37777, openedAt(day, 0, 8));
        INetSDK.addDeviceAccessRecord("door.local", 37777, openedAt(day, 0, 18));
        INetSDK.addDeviceAccessRecord("door.local", 37777, openedAt(day, -1, 9));

        // The records are registered after the activity is set up, so the picked day's list is
        // expected to come from the query this day change starts.
        activity.onDayChangeClick(3, day);
        // Holds the list last found on a resumed page; it stays null until such a page has a view.
        ListView[] rows = new ListView[1];
        // Polls up to 500 times with 20 ms sleeps, about 10 s, idling the main looper each round,
        // until the list holds two rows. The loop itself never fails; the assertion after it does.
        for (int i = 0; i < 500 && (rows[0] == null || rows[0].getCount() != 2); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            for (Fragment page : activity.getSupportFragmentManager().getFragments()) {
                // Only a resumed fragment with a view is taken, and its first child is cast to
                // ListView. If several fragments match, the last one in the fragment manager's
                // order wins.
                if (page.isResumed() && page.getView() != null) {
                    rows[0] = (ListView) ((ViewGroup) page.getView()).getChildAt(0);
                }
            }
        }
        assertEquals(2, rows[0].getCount());
        // Locale.US keeps the date digits and separators fixed whatever the default locale is.
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day);
        // The adapter builds row 0's view directly, so the row need not be laid out. The 08:00
        // record, added first, is expected there as the date plus 08:00:00.
        TextView first = rows[0].getAdapter().getView(0, null, rows[0]).findViewById(ViewIds.tv_open_time);
        assertEquals(date + " 08:00:00", first.getText().toString());
    }

    /** An opening of the door by card at hour o'clock, days after day. */
    private static NET_ACCESS_RECORD openedAt(Date day, int days, int hour) {
        Calendar time = Calendar.getInstance();
        time.setTime(day);
        // days may be negative. With -1 the calendar moves to the day before, and Calendar.add
        // rolls the month or year over, so the 1st of March becomes the last day of February.
        time.add(Calendar.DATE, days);
        NET_ACCESS_RECORD record = new NET_ACCESS_RECORD();
        record.stuTime.dwYear = time.get(Calendar.YEAR);
        // Calendar months start at 0, so January, held as 0, is stored as 1.
        record.stuTime.dwMonth = time.get(Calendar.MONTH) + 1;
        record.stuTime.dwDay = time.get(Calendar.DAY_OF_MONTH);
        // Only the hour is set on the time; the test expects it shown as hour:00:00.
        record.stuTime.dwHour = hour;
        record.emMethod = 1;
        return record;
    }
}
