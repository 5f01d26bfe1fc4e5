package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.BaseApp;
import com.google.gson.JsonParser;
import com.mm.android.mobilecommon.widget.BubbleSeekBar;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import app.api.legacy.DeviceCommands;
import app.ids.ViewIds;
import session.AppManager2;

// Device settings: the temperature and humidity alarm page opens for a sensor the way the
// device settings hub opens it ("deviceSN"), shows each alarm switch as the cloud (its stand-in)
// keeps it, and a tap on the temperature switch writes the opposite state, which the cloud keeps,
// and flips the switch once the cloud accepts it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DeviceAlarmSettingActivity2Test {

    @Test
    public void temperatureAlarmSwitchReadsAndWritesTheDeviceState() throws Exception {
        TestGateway.useCloud();
        // the sensor's temperature alarm is on, its humidity alarm off
        assertTrue(DeviceCommands.setDeviceCameraStatus("SMOKE-SN-1", "0", "tempAlarm", true));
        assertTrue(DeviceCommands.setDeviceCameraStatus("SMOKE-SN-1", "0", "humiAlarm", false));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceAlarmSettingActivity2.class).putExtra("deviceSN", "SMOKE-SN-1");
        DeviceAlarmSettingActivity2 page = Robolectric.buildActivity(DeviceAlarmSettingActivity2.class, intent).setup().get();
        View tempSwitch = page.findViewById(ViewIds.arc_part_iv_c_setting_switch);
        View humiSwitch = page.findViewById(ViewIds.temperature_rh_switch);
        waitFor(tempSwitch::isSelected);
        assertTrue(tempSwitch.isSelected());
        assertFalse(humiSwitch.isSelected());

        tempSwitch.performClick();
        waitFor(() -> !tempSwitch.isSelected());

        assertEquals("off", DeviceCommands.getDeviceCameraStatus("SMOKE-SN-1", "0", "tempAlarm"));
        assertEquals("off", DeviceCommands.getDeviceCameraStatus("SMOKE-SN-1", "0", "humiAlarm"));
        assertFalse(tempSwitch.isSelected());
    }

    // The sensitivity and the two alarm thresholds go over the open platform: the page shows the
    // gear and ranges the sensor reports, a tap on the first gear sets level three, and save
    // writes both thresholds, which the cloud keeps per type and answers back.
    @Test
    public void sensitivityAndThresholdsAreSavedToTheSensor() throws Exception {
        TestGateway.useCloud();
        TelberenService.getInstance().deviceReports("SMOKE-SN-2", JsonParser.parseString("{\"gear\":\"2\",\"range\":[-10,60]}").getAsJsonObject());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceAlarmSettingActivity2.class).putExtra("deviceSN", "SMOKE-SN-2");
        DeviceAlarmSettingActivity2 page = Robolectric.buildActivity(DeviceAlarmSettingActivity2.class, intent).setup().get();
        TextView humiMax = page.findViewById(ViewIds.enter_defence_seekbar_max);
        View gearThree = page.findViewById(ViewIds.sensitivity_iv_value_1);
        waitFor(() -> "60".contentEquals(humiMax.getText()) && page.findViewById(ViewIds.sensitivity_iv_value_2).isSelected());
        assertEquals("-10", ((TextView) page.findViewById(ViewIds.temperature_c_min)).getText().toString());

        gearThree.performClick();
        waitFor(gearThree::isSelected);
        ((BubbleSeekBar) page.findViewById(ViewIds.temperature_c_seekbar)).setProgressWithOffset(35);
        ((BubbleSeekBar) page.findViewById(ViewIds.temperature_rh_seekbar)).setProgressWithOffset(45);
        page.findViewById(ViewIds.title_right_text).performClick();
        waitFor(page::isFinishing);

        assertTrue(page.isFinishing());
        assertEquals("3", AppManager2.getDeviceApi().getFirmwareVersion("SMOKE-SN-2", 1000));
        assertEquals(35, AppManager2.getDeviceApi().getAlarmThreshold("temperature", "SMOKE-SN-2", 1000).threshold);
        assertEquals(45, AppManager2.getDeviceApi().getAlarmThreshold("humidity", "SMOKE-SN-2", 1000).threshold);
    }
}
