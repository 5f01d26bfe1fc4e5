/*
 * Robolectric tests of settings pages that read back what was written. Two of them add a Monday
 * range of 13:00 to 14:30 through the schedule list and its editor, save it, and read it back:
 * once by reopening the list, once through the device provider's time section query. The third
 * records a power-off delay for a device and checks the settings page's row text. camera builds an
 * unsaved device with one channel, the open helpers build activities from intents, and the view
 * helpers walk view trees to find wheels and text.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.BaseApp;
import com.google.gson.JsonParser;
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeEditActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeListNewActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.common.schedule.ScheduleTimeViewModel;
import com.mm.android.mobilecommon.entity.TimeSectionWithoutChannelIdInfo;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.telberen.client.TelberenService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ids.ViewIds;
import router.RouteNavigator;
import session.AppManager2;

// Device settings against the cloud stand-in: a schedule saved on the shared schedule page
// (record plan, white light time) is what the page reads back; the settings page shows the
// power-off delay the device reports.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class SettingsReadBackTest {

    // The storage page's schedule row opens the list for normal recording; a range added there
    // and saved is what the list shows when opened again.
    @Test
    public void savedRecordPlanReadsBack() throws Exception {
        // Runs before the device is built and before any page opens, as in each test here.
        TestGateway.useCloud();
        Device device = camera("REC-SN-1");
        // No time_section_info extra is passed, so the list gets its schedule through its view
        // model.
        ScheduleTimeListNewActivity list = openList(device, AppConstant.TimeRangeSettingType.normalRecording, null);
        // ViewModelProvider on the list returns the instance the activity itself uses, so its
        // LiveData reflects the page's loads and saves.
        ScheduleTimeViewModel model = new ViewModelProvider(list).get(ScheduleTimeViewModel.class);
        // Waits, up to TestGateway.waitFor's limit, for the first schedule load to finish before
        // any range is added.
        waitFor(() -> model.getScheduleInfo().getValue() != null);
        addMondayRange(list);
        list.findViewById(ViewIds.title_right_text).performClick();
        // The save result is LiveData; it stays null until the save completes, then holds TRUE or
        // FALSE.
        waitFor(() -> model.getSaveResult().getValue() != null);
        assertEquals(Boolean.TRUE, model.getSaveResult().getValue());

        // A new list activity for the same device reads the saved plan again.
        ScheduleTimeListNewActivity again = openList(device, AppConstant.TimeRangeSettingType.normalRecording, null);
        ViewGroup monday = again.findViewById(ViewIds.schedule_view_mon);
        // Monday's rows appear only after the reload, so their presence is polled for.
        waitFor(() -> monday.getChildCount() > 0);
        // One row, written as its text plus a semicolon by lines, matches the 13, 0, 14, 30 set on
        // the wheels.
        assertEquals("13:00 - 14:30;", lines(monday));
    }

    // The white light's schedule list (as the white light page opens it) saves the light time,
    // and the white light page's read of the plan gives it back.
    @Test
    public void savedLightTimeReadsBack() throws Exception {
        TestGateway.useCloud();
        Device device = camera("LIGHT-SN-1");
        TimeSectionWithoutChannelIdInfo none = new TimeSectionWithoutChannelIdInfo();
        none.setRules(new ArrayList<>());
        // The white light list is given an empty rule list as its starting schedule.
        ScheduleTimeListNewActivity list = openList(device, AppConstant.TimeRangeSettingType.whiteLight, none);
        addMondayRange(list);
        list.findViewById(ViewIds.title_right_text).performClick();
        // For this list a save ends with the page finishing, and that is what the test waits for.
        waitFor(list::isFinishing);
        assertTrue(list.isFinishing());

        // Reads the plan back for the white light plan type through the device provider, outside
        // any page.
        TimeSectionWithoutChannelIdInfo read = AppManager2.getDeviceProvider().getTimeSectionByChannels("LIGHT-SN-1", "",
                Collections.singletonList(DeviceConstantHelper.WHITE_LIGHT_PLAN_TYPE), 60000);
        assertEquals(1, read.getRules().size());
        assertEquals("Monday", read.getRules().get(0).getPeriod());
        // The 13:00 start set on the wheels comes back as the begin time T130000 with the period
        // Monday.
        assertEquals("T130000", read.getRules().get(0).getBeginTime());
    }

    // The settings page shows the main power-off check delay the device reports, in minutes.
    @Test
    public void settingsPageShowsThePowerOffDelay() throws Exception {
        TestGateway.useCloud();
        // The device report recorded for this serial carries a delayTime of 600.
        TelberenService.getInstance().deviceReports("POWER-SN-1", JsonParser.parseString("{\"delayTime\":600}").getAsJsonObject());
        DeviceFunctionCombineActivity<?> page = openSettings(camera("POWER-SN-1"));
        View row = page.findViewById(ViewIds.device_function_power_off_check_delay);
        // The reported 600 must appear as the text 10min among the row's TextViews; the row is
        // polled because the value arrives after the page opens.
        waitFor(() -> hasText(row, "10min"));
        assertTrue(hasText(row, "10min"));
    }

    /**
     * Initialises the same stores as a stored device would need, but returns a device that is
     * never written to the database; the serial doubles as the IP and the device name.
     */
    private static Device camera(String sn) {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        Aes256Utiles.instance().init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN(sn);
        cloudDevice.setDeviceName(sn);
        cloudDevice.setIsOnline("true");
        Device device = new Device();
        device.setId(1000100);
        device.setIp(sn);
        device.setDeviceName(sn);
        device.setCloudDevice(cloudDevice);
        Channel channel = new Channel();
        channel.setNum(0);
        // singletonList is immutable, so the single channel, number 0, is copied into an ArrayList
        // that can be changed.
        device.setChannelList(new ArrayList<>(Collections.singletonList(channel)));
        return device;
    }

    /**
     * Navigates through the router, builds the hub from the intent recorded on the application,
     * and idles the main looper once.
     */
    private static DeviceFunctionCombineActivity<?> openSettings(Device device) {
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.getInstance().build("/DeviceModule/activity/ DeviceFunctionCombineActivity")
                .withObject("device", device).navigation(app);
        DeviceFunctionCombineActivity<?> page = Robolectric.buildActivity(DeviceFunctionCombineActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    /**
     * The schedule type is sent as its enum ordinal, and the time section extra is added only when
     * one is given.
     */
    private static ScheduleTimeListNewActivity openList(Device device, AppConstant.TimeRangeSettingType type,
                                                        TimeSectionWithoutChannelIdInfo times) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScheduleTimeListNewActivity.class)
                .putExtra("device", device).putExtra("schedule_time_type", type.ordinal());
        if (times != null) {
            intent.putExtra("time_section_info", times);
        }
        // The main looper is idled once after setup before the list is returned.
        ScheduleTimeListNewActivity list = Robolectric.buildActivity(ScheduleTimeListNewActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    // Monday's editor adds 13:00 - 14:30 through its picker and hands the week back to the list.
    private static void addMondayRange(ScheduleTimeListNewActivity list) {
        // Tapping Monday starts the editor; Robolectric does not launch it, so it is built from
        // the recorded intent.
        list.findViewById(ViewIds.ll_mon).performClick();
        Intent editIntent = shadowOf(list).getNextStartedActivity();
        ScheduleTimeEditActivity edit = Robolectric.buildActivity(ScheduleTimeEditActivity.class, editIntent).setup().get();
        edit.findViewById(ViewIds.tv_add_new).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View picker = sheet.getWindow().getDecorView();
        // Collects the NumberPickers in the sheet in depth-first order; the four wheels are set to
        // 13, 0, 14 and 30, which the first test expects back as 13:00 - 14:30.
        List<View> wheels = viewsOf(picker, NumberPicker.class);
        ((NumberPicker) wheels.get(0)).setValue(13);
        ((NumberPicker) wheels.get(1)).setValue(0);
        ((NumberPicker) wheels.get(2)).setValue(14);
        ((NumberPicker) wheels.get(3)).setValue(30);
        // If no view in the sheet shows the confirm text, clickText does nothing and the range is
        // not added.
        clickText(picker, edit.getString(com.ralrevel.add_device.StringResourceIds.mobile_common_confirm));
        edit.findViewById(ViewIds.title_right_text).performClick();
        // The editor's result intent is handed to the list by hand, since Robolectric does not
        // pass results between activities built separately.
        shadowOf(list).receiveResult(editIntent, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
    }

    /**
     * Joins each child's text followed by a semicolon, so one row gives "13:00 - 14:30;"; a child
     * that is not a TextView throws ClassCastException.
     */
    private static String lines(ViewGroup day) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < day.getChildCount(); i++) {
            sb.append(((TextView) day.getChildAt(i)).getText()).append(';');
        }
        return sb.toString();
    }

    /**
     * Collects every view of the type in depth-first pre-order, the root included; an empty list
     * means none were found.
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

    /**
     * True when any TextView under the root, the root included, shows exactly the text.
     */
    private static boolean hasText(View root, String text) {
        for (View view : viewsOf(root, TextView.class)) {
            if (text.contentEquals(((TextView) view).getText())) return true;
        }
        return false;
    }

    /**
     * Clicks only the first TextView with matching text and returns; it does nothing when none
     * matches.
     */
    private static void clickText(View root, String text) {
        for (View view : viewsOf(root, TextView.class)) {
            if (text.contentEquals(((TextView) view).getText())) {
                view.performClick();
                return;
            }
        }
    }
}
