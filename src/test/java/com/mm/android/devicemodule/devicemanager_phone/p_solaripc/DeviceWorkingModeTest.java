/*
 * Three tests open solar camera pages with a device from solarDevice, whose IP and cloud SN are
 * both SOLAR-1, after switching TestGateway to the cloud. The two working-mode tests pass a
 * SolarWorkMode parsed from JSON as the page's input and change one control. They then tap the
 * title's save text, wait for the page to finish, and read what DeviceConfigApi now holds for
 * SOLAR-1 as JSON text. The awake-time test instead seeds the ranges through a TelberenService
 * report. It drives the picker dialog through viewsOf, which collects every view of a given type
 * in depth-first order.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_solaripc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.NumberPicker;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.google.gson.JsonParser;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import app.api.legacy.DeviceConfigApi;
import app.ids.ViewIds;

// Solar camera settings, as the device settings hub opens them: the working-mode page saves the
// chosen mode to the cloud (its stand-in), which keeps it for the device, as it keeps the
// low-power sleep setting sent over the open platform, and the awake-time page
// shows the wake-up ranges the device reports and adds one from the picker.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DeviceWorkingModeTest {

    /**
     * Runs up to 100 rounds of a 50 ms sleep plus a main looper idle, about 5 seconds in all.
     * idle() runs only tasks already due, and the call returns without failing on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Calling useCloud here means every test selects the cloud as soon as it builds its device.
     */
    private static Device solarDevice() {
        TestGateway.useCloud();
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("SOLAR-1");
        Device device = new Device();
        // The IP is set to the same SN, because saved and reported state are both keyed by SOLAR-1
        // in these tests.
        device.setIp("SOLAR-1");
        device.setCloudDevice(cloudDevice);
        return device;
    }

    /**
     * The root itself is included when it matches, and the result follows depth-first order. An
     * index into it therefore picks a view by its position in the hierarchy.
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

    @Test
    public void energySavingModeIsSavedToDevice() throws Exception {
        // The input starts at mode 6, offers modes 6, 7 and 8, and has low-power sleep off at
        // electricity 20.
        SolarWorkMode mode = new Gson().fromJson(
            "{\"mode\":\"6\",\"modes\":[\"6\",\"7\",\"8\"],\"lowPowerSleep\":{\"enable\":false,\"electricity\":\"20\"}}", SolarWorkMode.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceWorkingModeActivity.class)
            .putExtra("device", solarDevice()).putExtra("solar_work_mode", mode);
        DeviceWorkingModeActivity page = Robolectric.buildActivity(DeviceWorkingModeActivity.class, intent).setup().get();

        ((RadioGroup) page.findViewById(ViewIds.working_mode_group)).check(ViewIds.working_mode_energy_conservation_rb);
        page.findViewById(ViewIds.title_right_text).performClick();
        // Finishing is taken as the sign that the save has run. The stored mode is read only after
        // that.
        waitFor(page::isFinishing);

        assertTrue(page.isFinishing());
        String saved = new Gson().toJson(DeviceConfigApi.getDeviceWorkMode("SOLAR-1").data);
        // Passing saved as the message shows the stored JSON on failure. The match depends on Gson
        // writing the mode as a quoted string.
        assertTrue(saved, saved.contains("\"mode\":\"8\""));
    }

    @Test
    public void lowPowerSleepIsSavedToDevice() throws Exception {
        SolarWorkMode mode = new Gson().fromJson(
            "{\"mode\":\"6\",\"modes\":[\"6\",\"7\",\"8\"],\"lowPowerSleep\":{\"enable\":true,\"electricity\":\"20\"}}", SolarWorkMode.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceWorkingModeActivity.class)
            .putExtra("device", solarDevice()).putExtra("solar_work_mode", mode);
        DeviceWorkingModeActivity page = Robolectric.buildActivity(DeviceWorkingModeActivity.class, intent).setup().get();

        ((android.widget.SeekBar) page.findViewById(ViewIds.electricity_seek_bar)).setProgress(30);
        page.findViewById(ViewIds.title_right_text).performClick();
        waitFor(page::isFinishing);

        assertTrue(page.isFinishing());
        String saved = new Gson().toJson(DeviceConfigApi.getDeviceWorkMode("SOLAR-1").data);
        // The substring check is exact, so the order of the enable and electricity fields matters.
        assertTrue(saved, saved.contains("\"lowPowerSleep\":{\"enable\":true,\"electricity\":\"30\"}"));
    }

    @Test
    public void awakeRangesAreShownAndOneIsAdded() throws Exception {
        // The report holds two TimeSection ranges with the same times, for Monday and Wednesday.
        // The list is expected to group them into one item.
        TelberenService.getInstance().deviceReports("SOLAR-1", JsonParser.parseString("{\"mode\":\"7\",\"timedWakeup\":{\"enable\":true,"
            + "\"mode\":\"TimeSection\",\"periodicWakeup\":[{\"beginTime\":\"08:00:00\",\"endTime\":\"09:30:00\",\"period\":\"Monday\"},"
            + "{\"beginTime\":\"08:00:00\",\"endTime\":\"09:30:00\",\"period\":\"Wednesday\"}]}}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AwakeTimeQuantumSettingActivity.class)
            .putExtra("device", solarDevice());
        AwakeTimeQuantumSettingActivity<?> page = Robolectric.buildActivity(AwakeTimeQuantumSettingActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(ViewIds.time_quantum_list);
        // The ranges load asynchronously, and the page creates the adapter only once they have
        // loaded.
        waitFor(() -> list.getAdapter() != null);

        ViewGroup week = page.findViewById(ViewIds.schedule_view);
        assertEquals(1, list.getAdapter().getItemCount());
        // Week children 1 and 3 carry the reported range with the seconds dropped from the
        // hh:mm:ss times.
        assertTrue(((TextView) week.getChildAt(1)).getText().toString(), ((TextView) week.getChildAt(1)).getText().toString().endsWith("08:00 - 09:30"));
        assertTrue(((TextView) week.getChildAt(3)).getText().toString().endsWith("08:00 - 09:30"));

        page.findViewById(ViewIds.add_button).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        View picker = sheet.getWindow().getDecorView();
        // The four wheels come in hierarchy order: start hour, start minute, end hour and end
        // minute. The values 13, 0, 14 and 30 produce the 13:00 - 14:30 range asserted below.
        List<View> wheels = viewsOf(picker, NumberPicker.class);
        ((NumberPicker) wheels.get(0)).setValue(13);
        ((NumberPicker) wheels.get(1)).setValue(0);
        ((NumberPicker) wheels.get(2)).setValue(14);
        ((NumberPicker) wheels.get(3)).setValue(30);
        ((CheckBox) viewsOf(picker, CheckBox.class).get(5)).setChecked(true);
        // Every TextView whose text equals the confirm label is clicked.
        for (View v : viewsOf(picker, TextView.class)) {
            if (page.getString(com.ralrevel.add_device.StringResourceIds.mobile_common_confirm).contentEquals(((TextView) v).getText())) {
                v.performClick();
            }
        }
        // Idling runs the work the confirm click posted before the counts are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // Two items are expected: the grouped reported range and the new 13:00 - 14:30 one. The
        // checkbox ticked at index 5 puts the new range in week child 5.
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(((TextView) week.getChildAt(5)).getText().toString().endsWith("13:00 - 14:30"));
    }
}
