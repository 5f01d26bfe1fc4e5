package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.BaseApp;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


import app.ids.ViewIds;

// J16 device settings: the temperature and humidity alarm page opens for a sensor the way the
// device settings hub opens it ("deviceSN"), shows each alarm switch as the device gateway (a local
// test server here) reports it, and a tap on the temperature switch writes the opposite state and
// flips the switch once the gateway accepts it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DeviceAlarmSettingActivity2Test {

    private static TestGateway gateway;
    private static volatile String written;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = TestGateway.start((path, request) -> {
            String answer = "{}";
            if (path.endsWith("getDeviceCameraStatus")) {
                answer = "{\"data\":{\"status\":\"" + (request.contains("tempAlarm") ? "on" : "off") + "\"}}";
            } else if (path.endsWith("setDeviceCameraStatus")) {
                written = request;
            }
            return answer;
        });
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop();
    }

    @Test
    public void temperatureAlarmSwitchReadsAndWritesTheDeviceState() throws Exception {
        gateway.use();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DeviceAlarmSettingActivity2.class).putExtra("deviceSN", "SMOKE-SN-1");
        DeviceAlarmSettingActivity2 page = Robolectric.buildActivity(DeviceAlarmSettingActivity2.class, intent).setup().get();
        View tempSwitch = page.findViewById(ViewIds.arc_part_iv_c_setting_switch);
        View humiSwitch = page.findViewById(ViewIds.temperature_rh_switch);
        waitFor(tempSwitch::isSelected);
        assertTrue(tempSwitch.isSelected());
        assertFalse(humiSwitch.isSelected());

        tempSwitch.performClick();
        waitFor(() -> !tempSwitch.isSelected());

        assertTrue(written, written.contains("\"enableType\":\"tempAlarm\"") && written.contains("\"enable\":\"off\""));
        assertFalse(tempSwitch.isSelected());
    }
}
