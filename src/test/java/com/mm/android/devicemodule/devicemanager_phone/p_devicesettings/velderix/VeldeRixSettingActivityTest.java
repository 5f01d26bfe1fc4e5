/*
 * Runs the light strip settings under Robolectric. A linkage list is reported to TelberenService
 * as a JSON string under result, and the settings page opens with a Device carrying that serial
 * and the VeldeRix ability. Its event linkage row starts EventLinkageVeldeRixSettingActivity,
 * whose list is then edited through a colour picker dialog and a row switch before the title's
 * right button saves and finishes the page. waitFor advances the looper clock on each try so
 * delayed posts run. colourOf reads a row's colour, and switchOf finds a row's toggle by class
 * name.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.JsonObject;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.EventLinkageVeldeRixSettingActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.eventlinkage.dialog.ColorPickerWithPendingColorsDialog;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.widget.CommonItemView;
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
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// Light strip (VeldeRix) settings: the row opens the event linkage page with the cloud's
// linkages; turning one on and saving sends them and closes the page.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class VeldeRixSettingActivityTest {

    @Test
    public void linkagesLoadAndSave() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        JsonObject state = new JsonObject();
        // Two linkages are reported: motion off with brightness 3, and human on with brightness 0
        // and an empty light mode, the case checked further down.
        state.addProperty("result", "[{\"type\":\"motion\",\"enable\":false,\"brightness\":3,\"lightMode\":\"long\"},"
                + "{\"type\":\"human\",\"enable\":true,\"brightness\":0,\"lightMode\":\"\"}]");
        TelberenService.getInstance().deviceReports("VRX-SN-1", state);

        // as DeviceFunctionCombineActivity opens it
        Device device = new Device();
        device.setId(1000007);
        device.setChannelList(new ArrayList<>());
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("VRX-SN-1");
        cloudDevice.setAbility("VeldeRix");
        device.setCloudDevice(cloudDevice);
        // The page is started by class name with channelNum 0 and the Device extra.
        Intent intent = new Intent().setClassName(app, "com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.velderix.VeldeRixSettingActivity")
                .putExtra("channelNum", 0).putExtra("device", device);
        VeldeRixSettingActivity page = Robolectric.buildActivity(VeldeRixSettingActivity.class, intent).setup().get();
        // With the VeldeRix ability, the page shows the event linkage row and hides the default
        // mode row.
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.event_linkage_light_strip_setting_civ).getVisibility());
        assertEquals(View.GONE, page.findViewById(ViewIds.light_strip_default_mode_civ).getVisibility());

        page.findViewById(ViewIds.event_linkage_light_strip_setting_civ).performClick();
        Intent[] next = new Intent[1];
        // getNextStartedActivity consumes the intent it returns, so the lambda stores it in the
        // array instead of fetching it again afterwards.
        waitFor(() -> (next[0] = shadowOf(page).getNextStartedActivity()) != null);
        assertNotNull(next[0]);
        assertEquals(EventLinkageVeldeRixSettingActivity.class.getName(), next[0].getComponent().getClassName());

        EventLinkageVeldeRixSettingActivity linkage = Robolectric.buildActivity(EventLinkageVeldeRixSettingActivity.class, next[0]).setup().get();
        RecyclerView list = linkage.findViewById(ViewIds.swp_rv);
        // getChildCount counts views the list has laid out, so 2 means both reported linkages were
        // bound to rows.
        waitFor(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        CommonItemView motion = list.getChildAt(0).findViewById(ViewIds.event_linkage_type_civ);
        assertFalse(motion.getSwitchOpen());
        // the human linkage got the default brightness and mode
        CommonItemView humanBrightness = list.getChildAt(1).findViewById(ViewIds.light_strip_brightness_civ);
        assertEquals("5", humanBrightness.getRightContent());

        CommonTitle title = linkage.findViewById(ViewIds.title);
        // Save starts disabled while nothing has been changed.
        assertFalse(title.getTextViewRight().isEnabled());
        // Removing the item animator stops rows from being swapped out during change animations,
        // so getChildAt(1) still points at the bound row after updates.
        list.setItemAnimator(null);

        // the human linkage's colour: the second swatch (yellow) and OK
        list.getChildAt(1).findViewById(ViewIds.light_strip_color_cl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ColorPickerWithPendingColorsDialog picker = null;
        // The colour dialog is a fragment, found by type among the activity's fragments; if there
        // are several, the last match wins.
        for (Fragment fragment : linkage.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ColorPickerWithPendingColorsDialog) picker = (ColorPickerWithPendingColorsDialog) fragment;
        }
        assertNotNull(picker);
        ((ViewGroup) picker.getPicker()).getChildAt(1).performClick();
        picker.getView().findViewById(ViewIds.ok_tv).performClick();
        waitFor(() -> colourOf(list.getChildAt(1)) == Color.YELLOW);
        assertEquals(Color.YELLOW, colourOf(list.getChildAt(1)));
        // Changing the colour is enough to enable save.
        assertTrue(title.getTextViewRight().isEnabled());

        // the motion linkage turned on shows its settings
        switchOf(motion).performClick();
        // Turning the switch on should reveal the row's settings block, which is polled until
        // visible.
        waitFor(() -> list.getChildAt(0).findViewById(ViewIds.light_strip_setting_ll).getVisibility() == View.VISIBLE);
        assertTrue(((CommonItemView) list.getChildAt(0).findViewById(ViewIds.event_linkage_type_civ)).getSwitchOpen());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(ViewIds.light_strip_setting_ll).getVisibility());

        ((View) title.getTextViewRight().getParent()).performClick();
        // Save is clicked through the parent of the title text, and the page finishing is what
        // ends the wait.
        waitFor(linkage::isFinishing);
        assertTrue(linkage.isFinishing());
    }

    /**
     * Polls up to 100 times. Each try sleeps 50 ms and moves the main looper's clock 50 ms forward
     * with idleFor, so delayed main-thread tasks fall due (up to about 5 s of looper time). It
     * returns silently on timeout.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }

    /**
     * The cast requires the colour view's background to be a ColorDrawable; any other drawable
     * makes it throw.
     */
    private static int colourOf(View row) {
        return ((ColorDrawable) row.findViewById(ViewIds.light_strip_color_ccrv).getBackground()).getColor();
    }

    /**
     * Depth-first search for the first view whose class simple name is ToggleView, so the test
     * needs no import of that class. Returns null if none is found.
     */
    private static View switchOf(View view) {
        if (view.getClass().getSimpleName().equals("ToggleView")) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = switchOf(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
