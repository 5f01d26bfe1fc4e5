package com.mm.android.messagemodule.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.JsonObject;
import com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.entity.message.UniChannelLatestMessageInfo;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.TimeUtils;
import com.mm.android.messagemodulephone.dialog.MessageCalenderDialog;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.telberen.client.TelberenService;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.Locale;

import alarm.AlarmMessageCache;
import app.ids.ViewIds;

// Alarm messages: the alarm message page of a channel, opened in its host the way the message
// list opens it, shows the channel's alarm messages of the day that the message cache holds.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AlarmMessageNewFragmentTest {

    @After
    public void tearDown() {
        AlarmMessageCache.getInstance().clear();
    }

    @Test
    public void showsTheCachedAlarmMessagesOfTheChannel() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start (AppEntrance) sets these up before any page opens.
        SPUtils.init(app);
        DBHelper.instance().init(app);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        UniAlarmMessageInfo alarm = new UniAlarmMessageInfo();
        alarm.setId(7);
        alarm.setDeviceId("SN-1");
        alarm.setChildId("0");
        alarm.setName("Front door");
        alarm.setAlarmMessageType("videoMotion");
        alarm.setTimeStr(today + " 00:15:00");
        AlarmMessageCache.getInstance().saveMessages(UniChannelLatestMessageInfo.ChildType.Channel.ordinal(),
                Collections.singletonList(alarm));

        Intent intent = new Intent(app, AlarmMessageNewActivity.class);
        intent.putExtra("deviceId", "SN-1");
        intent.putExtra("childId", "0");
        intent.putExtra("deviceType", "Channel");
        intent.putExtra("childName", "Front door");
        // The day picked in the message list: its window runs from the given instant to 23:59:59.
        Calendar day = Calendar.getInstance();
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE), 0, 0, 0);
        intent.putExtra("alarmTime", day.getTime());
        // The page shows the cache at once and then refreshes from the cloud, which knows no alarm
        // of SN-1 and so empties the page. The cloud stand-in answers one request at a time: its
        // answer is held here until the page has shown the cache.
        AlarmMessageNewActivity activity;
        RecyclerView list;
        synchronized (TelberenService.getInstance()) {
            activity = Robolectric.buildActivity(AlarmMessageNewActivity.class, intent).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
            assertTrue(page instanceof AlarmMessageNewFragment);

            list = page.getView().findViewById(ViewIds.rv_alarm_message);
            AlarmMessageNewAdapter adapter = (AlarmMessageNewAdapter) list.getAdapter();
            // The cache is read on a worker thread; its answer arrives on the main looper.
            for (int i = 0; i < 1000 && adapter.getData().isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(1, adapter.getData().size());
            assertSame(alarm, adapter.getData().get(0));
            assertEquals(View.VISIBLE, list.getVisibility());
            assertEquals(View.GONE, page.getView().findViewById(ViewIds.empty_message_lv).getVisibility());
        }
        // The cloud refresh ends on this page, not in the next test.
        for (int i = 0; i < 500 && list.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    // A cloud camera's channel page lists the two alarms the camera reported to the cloud that
    // day (not the one of the day before).
    @Test
    public void listsTheCloudCamerasAlarmsOfTheDay() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        DBHelper.instance().init(app);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        Calendar day = Calendar.getInstance();
        day.set(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE), 0, 0, 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String today = format.format(day.getTime());
        String yesterday = format.format(new Date(day.getTimeInMillis() - 1000));
        reportAlarm(81, yesterday + " 22:00:00");
        reportAlarm(82, today + " 00:10:00");
        reportAlarm(83, today + " 00:20:00");

        // The app's device gateway reaches the cloud stand-in.
        TestGateway.useCloud();

        Intent intent = new Intent(app, AlarmMessageNewActivity.class);
        intent.putExtra("deviceId", "SN-CLOUD");
        intent.putExtra("childId", "0");
        intent.putExtra("deviceType", "Channel");
        intent.putExtra("childName", "Yard");
        intent.putExtra("alarmTime", day.getTime());
        AlarmMessageNewActivity activity = Robolectric.buildActivity(AlarmMessageNewActivity.class, intent).setup().get();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
        AlarmMessageNewAdapter adapter = (AlarmMessageNewAdapter) ((RecyclerView) page.getView().findViewById(ViewIds.rv_alarm_message)).getAdapter();
        for (int i = 0; i < 500 && adapter.getData().size() < 2; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, adapter.getData().size());
        assertEquals(83L, adapter.getData().get(0).getId());
        assertEquals(82L, adapter.getData().get(1).getId());
    }

    // The message calendar's left arrow shows the month before, and its right arrow the month after.
    @Test
    public void theCalendarArrowsMoveToTheMonthBeforeAndAfter() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MessageCalenderDialog dialog = new MessageCalenderDialog().setRangeDays(3);
        dialog.show(host.getSupportFragmentManager(), "calender_dialog");
        shadowOf(Looper.getMainLooper()).idle();
        TextView title = dialog.getView().findViewById(ViewIds.tv_date);
        Calendar month = Calendar.getInstance();
        String thisMonth = TimeUtils.date2String4Local(month.getTime(), "MMM/yyyy");
        month.add(Calendar.MONTH, -1);
        String monthBefore = TimeUtils.date2String4Local(month.getTime(), "MMM/yyyy");

        dialog.getView().findViewById(ViewIds.iv_previous).performClick();
        assertEquals(monthBefore, title.getText().toString());
        dialog.getView().findViewById(ViewIds.iv_next).performClick();
        assertEquals(thisMonth, title.getText().toString());
    }

    /** The camera SN-CLOUD reports an alarm of its channel 0 to the cloud. */
    private static void reportAlarm(long id, String time) {
        JsonObject alarm = new JsonObject();
        alarm.addProperty("id", id);
        alarm.addProperty("deviceId", "SN-CLOUD");
        alarm.addProperty("childId", "0");
        alarm.addProperty("alarmMessageType", "videoMotion");
        alarm.addProperty("timeStr", time);
        TelberenService.getInstance().deviceAlarm("SN-CLOUD", "0", alarm);
    }
}
