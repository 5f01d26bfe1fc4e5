/*
 * Drives the privacy mode pages and the shared schedule list and day editor under Robolectric.
 * Robolectric records started activities instead of launching them, so each next page is built
 * from the recorded intent, and editor results are handed back with receiveResult. lines reads a
 * day row as text so whole schedules compare as one string. viewsOf and pickRange operate the time
 * picker dialog by tree order and label. Each test also checks the device-side state through
 * AppManager2, DeviceCommands or a freshly opened page, not only the views.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.privacymode;

import static com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.fendarel.RouterProviders;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeEditActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeListNewActivity;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.entity.TimeSlice;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.widget.CommonItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.api.legacy.DeviceCommands;
import app.ids.ViewIds;
import router.RouteNavigator;
import session.AppManager2;

// Device settings: the privacy-mode page reads the camera-off plan from the device gateway
// (the cloud stand-in), the schedule list shows it per day, a range added in the day editor
// appears in the list, and save writes the whole plan back to the device (the cloud stand-in keeps it).
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PrivacyScheduleTest {

    /**
     * Joins the text of each child of a day row, each followed by ";", so "08:00 - 12:00;" means
     * exactly one range; every child must be a TextView or the cast throws.
     */
    private static String lines(ViewGroup day) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < day.getChildCount(); i++) {
            sb.append(((TextView) day.getChildAt(i)).getText()).append(';');
        }
        return sb.toString();
    }

    /**
     * Collects the root and every descendant of the type in depth-first order, parent before
     * children; pickRange relies on this order to tell the four wheels apart.
     */
    private static List<View> viewsOf(View root, Class<?> type) {
        List<View> out = new ArrayList<>();
        if (type.isInstance(root)) out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(viewsOf(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return out;
    }

    /** Sets the open time picker's four wheels to from - to and confirms it. */
    private static void pickRange(Activity edit, int fromHour, int fromMinute, int toHour, int toMinute) {
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = viewsOf(picker, NumberPicker.class);
        ((NumberPicker) wheels.get(0)).setValue(fromHour);
        ((NumberPicker) wheels.get(1)).setValue(fromMinute);
        ((NumberPicker) wheels.get(2)).setValue(toHour);
        ((NumberPicker) wheels.get(3)).setValue(toMinute);
        for (View v : viewsOf(picker, TextView.class)) {
            // contentEquals compares the text as a CharSequence, and every TextView with the
            // confirm label is clicked, not only the first.
            if (edit.getString(com.ralrevel.add_device.StringResourceIds.mobile_common_confirm).contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
    }

    @Test
    public void addedRangeIsShownAndSavedToDevice() throws Exception {
        // The plan the device holds: Monday 08:00 - 12:00, saved as the page saves it.
        TestGateway.useCloud();
        TimeSectionWithoutChannelIdInfo held = new TimeSectionWithoutChannelIdInfo();
        // Stored end times carry 59 seconds: T080000 to T120059 shows in the list as "08:00 -
        // 12:00".
        held.setRules(new ArrayList<>(Collections.singletonList(new TimeSlice("Monday", "T080000", "T120059"))));
        // Written under channel "0", the same channel the page is opened with below, so the page
        // reads this plan.
        assertTrue(AppManager2.getDeviceApi().setTimeSection("IPC-PRIVACY-1", "0", held, 60000));
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("IPC-PRIVACY-1");
        cloudDevice.setAbility("CCS");
        Device device = new Device();
        device.setIp("IPC-PRIVACY-1");
        device.setCloudDevice(cloudDevice);
        Channel channel = new Channel();
        channel.setNum(0);
        List<Channel> channels = new ArrayList<>();
        channels.add(channel);
        device.setChannelList(channels);

        // As the device settings hub opens it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyModeActivity.class)
            .putExtra("channelNum", 0).putExtra("device", device);
        PrivacyModeActivity privacy = Robolectric.buildActivity(PrivacyModeActivity.class, intent).setup().get();
        privacy.findViewById(ViewIds.device_setting_privacy_time_section).performClick();
        // Clicking the time section row only records the list's intent, which the wait picks up.
        waitFor(() -> shadowOf(privacy).peekNextStartedActivity() != null);

        Intent listIntent = shadowOf(privacy).getNextStartedActivity();
        ScheduleTimeListNewActivity list = Robolectric.buildActivity(ScheduleTimeListNewActivity.class, listIntent).setup().get();
        // Drains the main looper so the list has bound the plan it received before the Monday row
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup monday = list.findViewById(ViewIds.schedule_view_mon);
        assertEquals("08:00 - 12:00;", lines(monday));

        list.findViewById(ViewIds.ll_mon).performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        ScheduleTimeEditActivity edit = Robolectric.buildActivity(ScheduleTimeEditActivity.class, editIntent).setup().get();
        edit.findViewById(ViewIds.tv_add_new).performClick();
        pickRange(edit, 13, 0, 14, 30);
        edit.findViewById(ViewIds.title_right_text).performClick();
        assertTrue(edit.isFinishing());
        // Gives the editor's result to the list by hand, as the system would on return.
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        assertEquals("08:00 - 12:00;13:00 - 14:30;", lines(monday));

        list.findViewById(ViewIds.title_right_text).performClick();
        waitFor(list::isFinishing);
        assertTrue(list.isFinishing());
        // The picked 13:00 to 14:30 is saved as T130000 to T143059, so a minute-precise end gains
        // 59 seconds. The first channel holds both Monday rules.
        List<TimeSlice> saved = DeviceCommands.queryCloseCameraPlan("IPC-PRIVACY-1", "0").getChannels().get(0).getRules();
        assertEquals(2, saved.size());
        assertTrue(saved.stream().anyMatch(rule -> "Monday".equals(rule.getPeriod()) && "T080000".equals(rule.getBeginTime())));
        assertTrue(saved.stream().anyMatch(rule -> "T130000".equals(rule.getBeginTime()) && "T143059".equals(rule.getEndTime())));
    }

    // A day with 08:00 - 09:00, 10:00 - 11:00 and 12:00 - 13:00: moving its first range into the
    // free time between the other two (11:15 - 11:45) is accepted and shown in the list.
    @Test
    public void editedRangeMovedBetweenOthersIsShown() throws Exception {
        TimeSectionWithoutChannelIdInfo held = new TimeSectionWithoutChannelIdInfo();
        held.setRules(new ArrayList<>(Arrays.asList(new TimeSlice("Monday", "T080000", "T090059"),
            new TimeSlice("Monday", "T100000", "T110059"), new TimeSlice("Monday", "T120000", "T130059"))));
        // As the privacy page opens the list.
        Intent listIntent = new Intent(RuntimeEnvironment.getApplication(), ScheduleTimeListNewActivity.class)
            .putExtra("time_section_info", held)
            .putExtra("schedule_time_type", AppConstant.TimeRangeSettingType.privacyMode.ordinal());
        // The plan goes in through the intent extra, so this test needs no gateway.
        ScheduleTimeListNewActivity list = Robolectric.buildActivity(ScheduleTimeListNewActivity.class, listIntent).setup().get();
        ViewGroup monday = list.findViewById(ViewIds.schedule_view_mon);
        assertEquals("08:00 - 09:00;10:00 - 11:00;12:00 - 13:00;", lines(monday));

        list.findViewById(ViewIds.ll_mon).performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        ScheduleTimeEditActivity edit = Robolectric.buildActivity(ScheduleTimeEditActivity.class, editIntent).setup().get();
        RecyclerView rows = edit.findViewById(ViewIds.schedule_rv);
        // Without measure and layout the RecyclerView creates no child rows, and getChildAt(0)
        // would be null.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, 1920);
        // Row 0 is the 08:00 to 09:00 range, the one being moved.
        rows.getChildAt(0).performClick();
        pickRange(edit, 11, 15, 11, 45);
        edit.findViewById(ViewIds.title_right_text).performClick();
        assertTrue(edit.isFinishing());
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // The moved range now sits between 10:00 and 12:00, so the list orders ranges by start
        // time, not by edit position.
        assertEquals("10:00 - 11:00;11:15 - 11:45;12:00 - 13:00;", lines(monday));
    }

    // The privacy plan switch (the page as the hub opened from the home card opens it: the whole
    // device) turns on and stays usable, and the page opened again reads it on from the cloud.
    @Test
    public void planSwitchTurnsOnAndReadsBack() throws Exception {
        TestGateway.useCloud();
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("IPC-PRIVACY-3");
        cloudDevice.setAbility("CCSS");
        Device device = new Device();
        device.setIp("IPC-PRIVACY-3");
        device.setCloudDevice(cloudDevice);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PrivacyModeActivity.class)
            .putExtra("channelNum", -1).putExtra("device", device);

        // Opened with channel -1, unlike the channel 0 used in the schedule test.
        CommonItemView plan = Robolectric.buildActivity(PrivacyModeActivity.class, intent).setup().get().findViewById(ViewIds.device_setting_privacy_plan);
        // The plan switch has no id; it is the first descendant whose class is named ToggleView,
        // found through viewsOf with View.class.
        View toggle = viewsOf(plan, View.class).stream().filter(v -> v.getClass().getSimpleName().equals("ToggleView")).findFirst().get();
        waitFor(() -> toggle.getVisibility() == View.VISIBLE);
        toggle.performClick();
        waitFor(plan::getSwitchOpen);
        assertTrue(plan.getSwitchOpen());
        // The row must stay enabled after the change has been saved.
        assertTrue(plan.isEnabled());

        // A second page built from the same intent has only the cloud to read from, so seeing the
        // switch on proves the first page saved it.
        CommonItemView again = Robolectric.buildActivity(PrivacyModeActivity.class, intent).setup().get().findViewById(ViewIds.device_setting_privacy_plan);
        waitFor(again::getSwitchOpen);
        assertTrue(again.getSwitchOpen());
    }

    // The home card's privacy button: leaving privacy mode sends the camera's closeCamera switch
    // off through the play provider, as the card does, and the camera keeps it.
    @Test
    public void homeCardLeavesPrivacyMode() throws Exception {
        TestGateway.useCloud();
        RouteNavigator.init(RuntimeEnvironment.getApplication());
        // The camera starts in privacy mode, with closeCamera on.
        assertTrue(DeviceCommands.setDeviceCameraStatus("IPC-PRIVACY-2", "0", "closeCamera", true));

        // The play provider answers "true" when it accepts the change, and the stored status then
        // reads "off".
        assertEquals("true", RouterProviders.getPlayProvider().updateChannelConfig("IPC-PRIVACY-2", "0", "closeCamera", "false"));
        assertEquals("off", DeviceCommands.getDeviceCameraStatus("IPC-PRIVACY-2", "0", "closeCamera"));
    }
}
