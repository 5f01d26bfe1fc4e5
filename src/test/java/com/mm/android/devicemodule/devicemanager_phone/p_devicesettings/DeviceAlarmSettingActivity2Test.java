package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import app.api.legacy.DeviceCommands;
import app.ids.ViewIds;

// J16 device settings: the temperature and humidity alarm page opens for a sensor the way the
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
}
