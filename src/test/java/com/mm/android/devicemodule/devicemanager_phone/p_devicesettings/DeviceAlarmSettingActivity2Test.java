package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.BaseApp;
import com.sun.net.httpserver.HttpServer;
import com.talberel.retrofitlib.api.ApiClient2;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import app.ids.ViewIds;

// J16 device settings: the temperature and humidity alarm page opens for a sensor the way the
// device settings hub opens it ("deviceSN"), shows each alarm switch as the device gateway (a local
// test server here) reports it, and a tap on the temperature switch writes the opposite state and
// flips the switch once the gateway accepts it.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DeviceAlarmSettingActivity2Test {

    private static HttpServer gateway;
    private static volatile String written;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = "{}";
            if (path.endsWith("getDeviceCameraStatus")) {
                answer = "{\"data\":{\"status\":\"" + (request.contains("tempAlarm") ? "on" : "off") + "\"}}";
            } else if (path.endsWith("setDeviceCameraStatus")) {
                written = request;
            }
            byte[] body = answer.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        gateway.start();
    }

    @AfterClass
    public static void stopGateway() {
        gateway.stop(0);
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void temperatureAlarmSwitchReadsAndWritesTheDeviceState() throws Exception {
        ApiClient2.getInstance().configure("localhost", String.valueOf(gateway.getAddress().getPort()), null, "", false);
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
