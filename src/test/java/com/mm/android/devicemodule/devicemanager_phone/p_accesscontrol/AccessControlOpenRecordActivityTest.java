package com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.BaseApp;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.widget.MessageDateView;
import com.ralrevel.add_device.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// J13 access control: the open-record page opens for the device the access page's "more" row
// passes ("device" extra) on today's page, and picking another day in the date strip turns to it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AccessControlOpenRecordActivityTest {

    @Test
    public void opensOnTodayAndTurnsToThePickedDay() {
        Application app = RuntimeEnvironment.getApplication();
        DBHelper.instance().init(app);
        Device device = new Device();
        device.setId(8);
        device.setDeviceName("Back door");
        Intent intent = new Intent(app, AccessControlOpenRecordActivity.class).putExtra("device", device);
        AccessControlOpenRecordActivity activity = Robolectric.buildActivity(AccessControlOpenRecordActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(app.getString(StringResourceIds.device_function_open_door_record), ((TextView) activity.findViewById(ViewIds.title_center)).getText().toString());
        ViewPager pager = activity.findViewById(ViewIds.alarm_message_viewpager);
        MessageDateView dates = activity.findViewById(ViewIds.alarm_message_date_view);
        assertEquals(dates.getDateList().size() - 1, pager.getCurrentItem());

        activity.onDayChangeClick(3, dates.getDateList().get(3));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, pager.getCurrentItem());
    }
}
