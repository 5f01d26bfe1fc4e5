/*
 * Builds the volume page from an intent whose device has only the SPEAKERTALK ability on its cloud
 * entity, then checks which rows show and which levels the talk row offers. Clicking the talk row
 * opens a bottom sheet. ShadowDialog returns the latest dialog, and findWheel walks its decor view
 * for the first NumberPicker, whose displayed values are the offered levels.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.volume;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.NumberPicker;

import com.BaseApp;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.ids.ViewIds;

// Device settings: the hub's volume row opens DeviceVolumeSettingActivity with the device; a
// device with only the talk speaker ability shows the talk row alone, and tapping it offers levels 1-5.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DeviceVolumeSettingActivityTest {

    @Test
    public void talkOnlyDeviceShowsTalkRowAndItsLevels() {
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("IPC-VOL-1");
        cloudDevice.setAbility("SPEAKERTALK");
        Device device = new Device();
        device.setCloudDevice(cloudDevice);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceVolumeSettingActivity.class);
        intent.putExtra("devSN", device.getIp());
        intent.putExtra(AppConstant.DEVICE, device);

        DeviceVolumeSettingActivity activity = Robolectric.buildActivity(DeviceVolumeSettingActivity.class, intent).setup().get();

        // With SPEAKERTALK as the only ability, the alarm volume row is expected to be gone and
        // the talk row visible.
        assertEquals(View.GONE, activity.findViewById(ViewIds.device_function_alarm_volume).getVisibility());
        View talkRow = activity.findViewById(ViewIds.device_function_talk_volume);
        assertEquals(View.VISIBLE, talkRow.getVisibility());

        // The sheet is read straight after the click with no looper idling, so it must be shown
        // synchronously.
        talkRow.performClick();
        BottomSheetDialog sheet = (BottomSheetDialog) ShadowDialog.getLatestDialog();
        assertNotNull(sheet);
        NumberPicker wheel = findWheel(sheet.getWindow().getDecorView());
        assertNotNull(wheel);
        // Five displayed values starting at "1" match levels 1 to 5.
        assertEquals(5, wheel.getDisplayedValues().length);
        assertEquals("1", wheel.getDisplayedValues()[0]);
    }

    /**
     * Returns the first NumberPicker in depth-first order, or null when the subtree has none. The
     * caller asserts the result is non-null.
     */
    private static NumberPicker findWheel(View view) {
        if (view instanceof NumberPicker) {
            return (NumberPicker) view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                NumberPicker found = findWheel(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
