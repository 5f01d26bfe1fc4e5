/*
 * Drives the light strip flow under Robolectric: a device state report is fed to TelberenService,
 * and each later screen is built from the intent the previous one started, which nextStarted
 * captures. Results travel back by hand: the editor's result intent goes to the mode page with
 * receiveResult, and the mode page's result goes to the preset page the same way. waitFor and
 * clickRight advance the main looper so posted work and asynchronous loads land before each
 * assertion. hasText searches a view subtree for an exact text match, so row content is checked
 * without knowing each row's layout.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.presetmode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.JsonObject;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.VeldeRixSettingActivity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.telberen.client.TelberenService;

import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// Light strip default mode: the settings row opens the preset modes with the cloud's; the
// custom mode opens its editor with the day's schedules, a schedule added there is saved with the
// mode, and the saved name comes back to the preset page.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class VeldeRixPresetModeActivityTest {

    @Test
    public void customModeAddsScheduleAndSaves() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject state = new JsonObject();
        // The report's result field is itself a JSON string holding one custom mode named Evening
        // with a single schedule on day index 0, from 08:00 to 09:00. The later one-row and
        // 08:00-09:00 checks rely on exactly this one entry.
        state.addProperty("result", "{\"mode\":\"party\",\"customModeName\":\"Evening\",\"veldeRixSchedules\":["
                + "{\"dayIndexInWeek\":0,\"beginTime\":\"08:00\",\"endTime\":\"09:00\",\"brightness\":3,\"lightMode\":\"long\","
                + "\"colorRGB\":{\"first\":255,\"second\":0,\"third\":0}}]}");
        // Reported under the same SN the cloud device carries below, so the pages opened for that
        // device are expected to read this state.
        TelberenService.getInstance().deviceReports("VRX-SN-2", state);

        Device device = new Device();
        device.setId(1000008);
        device.setChannelList(new ArrayList<>());
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("VRX-SN-2");
        cloudDevice.setAbility("VeldeRixMode");
        device.setCloudDevice(cloudDevice);
        Intent intent = new Intent(app, VeldeRixSettingActivity.class).putExtra("channelNum", 0).putExtra("device", device);
        // setup() takes the activity through create, start, resume and visible, so the mode row is
        // attached and clickable.
        VeldeRixSettingActivity settings = Robolectric.buildActivity(VeldeRixSettingActivity.class, intent).setup().get();
        settings.findViewById(ViewIds.light_strip_default_mode_civ).performClick();
        // nextStarted polls Robolectric's record of started activities rather than reading it
        // once, in case the click starts the next page only from posted work.
        Intent toPreset = nextStarted(settings);
        assertEquals(VeldeRixPresetModeActivity.class.getName(), toPreset.getComponent().getClassName());

        ActivityController<VeldeRixPresetModeActivity> presetController = Robolectric.buildActivity(VeldeRixPresetModeActivity.class, toPreset).setup();
        VeldeRixPresetModeActivity preset = presetController.get();
        LinearLayout modes = preset.findViewById(ViewIds.light_strip_setting_ll);
        // Four mode rows are expected, with the custom one last at index 3 showing the reported
        // custom name.
        assertEquals(4, modes.getChildCount());
        assertTrue(hasText(modes.getChildAt(3), "Evening"));

        modes.getChildAt(3).performClick();
        Intent toCustom = nextStarted(preset);
        assertEquals(CustomVeldeRixModeActivity.class.getName(), toCustom.getComponent().getClassName());
        CustomVeldeRixModeActivity custom = Robolectric.buildActivity(CustomVeldeRixModeActivity.class, toCustom).setup().get();
        RecyclerView list = custom.findViewById(ViewIds.schedule_list);
        // The schedules load asynchronously. waitFor gives up after its limit without failing, so
        // the assertEquals that follows is what reports a timeout.
        waitFor(() -> list.getChildCount() == 1);
        assertEquals(1, list.getChildCount());
        assertTrue(hasText(list.getChildAt(0), "08:00-09:00"));

        // a new schedule for the same day (00:00-01:00 by default) is saved in the editor
        custom.findViewById(ViewIds.add_button).performClick();
        Intent toEdit = nextStarted(custom);
        assertEquals(CustomVeldeRixScheduleActivity.class.getName(), toEdit.getComponent().getClassName());
        CustomVeldeRixScheduleActivity edit = Robolectric.buildActivity(CustomVeldeRixScheduleActivity.class, toEdit).setup().get();
        // Saving through the title's right text finishes the editor with a result. Robolectric
        // does not pass that result on by itself, so receiveResult hands it to the mode page.
        clickRight(edit.findViewById(ViewIds.title));
        assertTrue(edit.isFinishing());
        shadowOf(custom).receiveResult(toEdit, Activity.RESULT_OK, shadowOf(edit).getResultIntent());
        // Two items are expected: the reported 08:00-09:00 schedule plus the one just added.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(2, list.getAdapter().getItemCount());

        CommonTitle title = custom.findViewById(ViewIds.title);
        // The save action must be enabled once the schedule list has changed.
        assertTrue(title.getTextViewRight().isEnabled());
        clickRight(title);
        waitFor(custom::isFinishing);
        assertTrue(custom.isFinishing());
        Intent saved = shadowOf(custom).getResultIntent();
        // The result carries the mode name under CUSTOM_MODE_NAME, still the reported Evening.
        assertEquals("Evening", saved.getStringExtra("CUSTOM_MODE_NAME"));

        // After the result is delivered to the preset page, the row at index 3 must still show
        // Evening.
        shadowOf(preset).receiveResult(toCustom, Activity.RESULT_OK, saved);
        assertTrue(hasText(modes.getChildAt(3), "Evening"));
    }

    /**
     * The one-slot array lets the lambda both store and test the intent. If nothing starts within
     * waitFor's limit it returns null, and the caller then fails on getComponent.
     */
    private static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    private static void clickRight(CommonTitle title) {
        ((View) title.getTextViewRight().getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Depth-first search of the whole subtree. contentEquals compares characters exactly, so spans
     * are ignored but case and spacing must match.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * Polls at most 100 times. Each round sleeps 50 ms of real time and advances the main looper's
     * clock by 50 ms, so delayed posts also run; about 5 seconds at most. It returns silently on
     * timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
