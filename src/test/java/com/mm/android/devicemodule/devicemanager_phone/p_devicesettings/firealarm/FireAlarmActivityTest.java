/*
 * Drives the fire alarm settings page under Robolectric from start to finish. A sensitivity
 * reported for the device through TelberenService must appear on the sensitivity row. A level
 * chosen in the picker sheet must then appear on that row and be readable back from the device
 * provider. The sheet's picker and confirm button have no ids here, so find walks the view tree by
 * type and text, and shows is its yes/no form, used both as a wait condition and as an assertion.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.firealarm;

import static com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.BaseApp;
import com.google.gson.JsonParser;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ids.ViewIds;
import session.AppManager2;

// Fire alarm: the page opens as the device settings hub opens it (device, channel, the alarm
// on); it shows the sensitivity the camera reports over the open platform, and a level picked from
// the sheet is saved to the camera, which answers it back.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class FireAlarmActivityTest {

    @Test
    public void sensitivityIsShownAndAPickedLevelIsSaved() throws Exception {
        TestGateway.useCloud();
        // Reported before the page is built, so the page's first load already sees level 4.
        TelberenService.getInstance().deviceReports("FIRE-SN-1", JsonParser.parseString("{\"sensitivity\":\"4\"}").getAsJsonObject());
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("FIRE-SN-1");
        cloudDevice.setAbility("FWS");
        Device device = new Device();
        device.setIp("FIRE-SN-1");
        device.setCloudDevice(cloudDevice);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FireAlarmActivity.class)
            .putExtra("device", device).putExtra("channelNum", 0).putExtra("fire_alarm_state", true);
        FireAlarmActivity page = Robolectric.buildActivity(FireAlarmActivity.class, intent).setup().get();
        View row = page.findViewById(ViewIds.sensitivity_item_view);
        // Row text is matched by suffix, so ":4" passes whatever label comes before the colon.
        waitFor(() -> shows(row, ":4"));
        assertTrue(shows(row, ":4"));

        row.performClick();
        View sheet = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((NumberPicker) find(sheet, NumberPicker.class, "")).setValue(6);
        find(sheet, TextView.class, page.getString(com.ralrevel.add_device.StringResourceIds.mobile_common_confirm)).performClick();
        // The test expects picker value 6 to come back as level 7, both on the row and from the
        // provider, so the picker's values sit one below the saved levels.
        waitFor(() -> shows(row, ":7"));

        assertTrue(shows(row, ":7"));
        assertEquals("7", AppManager2.getDeviceProvider().getSensitivity("FIRE-SN-1", "0", "fwSens", 1000).getSensitivity());
    }

    private static boolean shows(View view, String text) {
        return find(view, TextView.class, text) != null;
    }

    /** The first view of type under view whose text (for a TextView) ends with text. */
    private static View find(View view, Class<?> type, String text) {
        // Search is depth-first with the parent checked before its children. A view of the type
        // matches without any text check unless it is a TextView, and an empty text matches any
        // TextView because every string ends with "". Returns null when nothing in the subtree
        // matches.
        if (type.isInstance(view) && (!(view instanceof TextView) || ((TextView) view).getText().toString().endsWith(text))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type, text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
