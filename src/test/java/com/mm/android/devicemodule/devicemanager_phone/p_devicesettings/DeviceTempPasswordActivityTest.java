/*
 * Robolectric tests for the temporary door password page: one reaches it by tapping the settings
 * hub's row, the other opens it directly with a device extra. Each stores a door device in the
 * local database through storeDoor, waits for the page's tip, picks start and end days in the date
 * sheet, taps the title's right action and waits for a six-digit password. Dialog contents are
 * reached by walking their view trees with find and clickText, and the local waitFor pumps the
 * main looper while it polls.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import com.BaseApp;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.widget.CommonTitle;

import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import router.RouteNavigator;

// The settings hub's temporary door password row opens the page; a password made for a
// picked window is saved to the cloud and shown when the page reads it back.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DeviceTempPasswordActivityTest {

    @Test
    public void aPasswordMadeForAWindowIsSavedAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // storeDoor also initialises the router and the local stores that the hub and the page
        // read from.
        Device device = storeDoor(app);
        // The device and its deposit travel as extras; the hub is then built from the intent the
        // router recorded on the application.
        RouteNavigator.getInstance().build("/DeviceModule/activity/ DeviceFunctionCombineActivity")
                .withObject("device", device).withString("deposit", device.getDeposit()).navigation(app);
        DeviceFunctionCombineActivity<?> hub = Robolectric.buildActivity(DeviceFunctionCombineActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // The row starts the password page from the hub, so the intent is taken from the hub's
        // shadow, not from the application's.
        hub.findViewById(ViewIds.device_function_cloud_door_access_temporary_psw).performClick();
        Intent started = shadowOf(hub).getNextStartedActivity();
        DeviceTempPasswordActivity<?> page = Robolectric.buildActivity(DeviceTempPasswordActivity.class, started).setup().get();
        TextView tip = page.findViewById(ViewIds.tip);
        // The tip appears only once the page has loaded, so it is polled for, up to about 20
        // seconds.
        waitFor(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tip.getVisibility());

        String confirm = app.getString(StringResourceIds.mobile_common_confirm);
        // The start sheet is confirmed unchanged, which keeps the date it opens with; clickText
        // fails the assertion if no confirm view handled the click.
        page.findViewById(ViewIds.device_function_temp_password_start_time).performClick();
        assertTrue(clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), confirm));
        page.findViewById(ViewIds.device_function_temp_password_end_time).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Calendar.MONTH is zero-based, the same as the month argument of DatePicker.updateDate,
        // so the fields pass straight through; adding one day rolls over month and year ends.
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        find(sheet, DatePicker.class).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        assertTrue(clickText(sheet, confirm));

        // Checks that confirming the sheet wrote a 19-character value into the end time field.
        assertEquals(19, ((TextView) page.findViewById(ViewIds.device_function_temp_password_end_time_value)).getText().length());
        // Real-time pause of 600 ms before the save tap; unlike waitFor, it does not idle the main
        // looper.
        Thread.sleep(600);
        ((View) ((CommonTitle) page.findViewById(ViewIds.title)).getTextViewRight().getParent()).performClick();
        TextView password = page.findViewById(ViewIds.temp_password_tv);
        // Polls until the password view holds six characters; the regex then checks that all six
        // are digits.
        waitFor(() -> password.getText().length() == 6);
        assertTrue(password.getText().toString().matches("\\d{6}"));
        // A fresh password shows the recreate row and hides the expired notice.
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.recreate_temp_password_rl).getVisibility());
        assertEquals(View.GONE, page.findViewById(ViewIds.time_expired_tv).getVisibility());
    }

    // A past start picked after a valid one is refused; the start shown is the one saved.
    @Test
    public void aRefusedPastStartLeavesTheShownStartToBeSaved() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Device device = storeDoor(app);
        // Gives this test the serial DOOR-SN-8, so it does not share DOOR-SN-7 with the first
        // test.
        device.getCloudDevice().setSN("DOOR-SN-8");
        // The page is opened directly with the device extra; neither the hub nor the router takes
        // part.
        DeviceTempPasswordActivity<?> page = Robolectric.buildActivity(DeviceTempPasswordActivity.class,
                new Intent(app, DeviceTempPasswordActivity.class).putExtra("device", device)).setup().get();
        TextView tip = page.findViewById(ViewIds.tip);
        waitFor(() -> tip.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, tip.getVisibility());

        String confirm = app.getString(StringResourceIds.mobile_common_confirm);
        pickDay(page, ViewIds.device_function_temp_password_start_time, 1, confirm);
        pickDay(page, ViewIds.device_function_temp_password_end_time, 2, confirm);
        TextView start = page.findViewById(ViewIds.device_function_temp_password_start_time_value);
        String shown = start.getText().toString();
        // Picks yesterday (offset -1) after tomorrow was already confirmed as the start; the start
        // text must stay as it was recorded before this pick.
        pickDay(page, ViewIds.device_function_temp_password_start_time, -1, confirm);
        // Closes whatever dialog is latest after the refused pick, then checks that the start text
        // is still unchanged.
        ShadowDialog.getLatestDialog().dismiss();
        assertEquals(shown, start.getText().toString());

        Thread.sleep(600);
        ((View) ((CommonTitle) page.findViewById(ViewIds.title)).getTextViewRight().getParent()).performClick();
        TextView password = page.findViewById(ViewIds.temp_password_tv);
        waitFor(() -> password.getText().length() == 6);
        assertTrue(password.getText().toString().matches("\\d{6}"));
        assertEquals(shown, start.getText().toString());
    }

    /**
     * Opens the sheet behind the given row, sets its DatePicker to today plus daysFromToday
     * (negative values give past days), and confirms; a missing DatePicker throws
     * NullPointerException.
     */
    private static void pickDay(DeviceTempPasswordActivity<?> page, int row, int daysFromToday, String confirm) {
        page.findViewById(row).performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, daysFromToday);
        find(sheet, DatePicker.class).updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        assertTrue(clickText(sheet, confirm));
    }

    /**
     * Checks the condition before each wait and then up to 400 times at 50 ms each, about 20
     * seconds, idling the main looper every round; on timeout it returns silently, so the caller's
     * assert is what fails.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Depth-first search, root included, for the first view of the given type; returns null when
     * none is found.
     */
    private static <V extends View> V find(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Returns the result of performClick on the first TextView whose text equals the given text;
     * that is false when the view has no click listener, and the search then goes on to later
     * siblings.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Initialises the shared preferences, Aes256Utiles, the database helper and the router, and
     * only then writes the device, since each store must be ready before it is used.
     */
    private static Device storeDoor(Application app) {
        SPUtils.init(app);
        Aes256Utiles.instance().init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        Device device = new Device();
        device.setType(0);
        device.setIp("door.local");
        device.setPort("37777");
        device.setDeviceName("Door");
        device.setUserName("admin");
        device.setPassWord("admin");
        // The device is added without an id; its id is read back from the "devices" sequence and
        // set afterwards, so its channels can be stored under that id.
        DeviceManager.instance().addDevice(device);
        int id = DBHelper.instance().getSequence("devices");
        device.setId(id);
        // The channel list is read back from the database, so the device carries what was stored
        // for it.
        ChannelManager.instance().insertChannelsByDid(id, 1, "Channel");
        device.setChannelList(ChannelManager.instance().getChannelsByDid(id));
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("DOOR-SN-7");
        cloudDevice.setDeviceName("Door");
        // The online flag is given as the text "true", not as a boolean.
        cloudDevice.setIsOnline("true");
        device.setCloudDevice(cloudDevice);
        return device;
    }
}
