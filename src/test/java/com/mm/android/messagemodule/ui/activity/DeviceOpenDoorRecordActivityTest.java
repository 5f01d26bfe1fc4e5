package com.mm.android.messagemodule.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.ralrevel.add_device.StringResourceIds;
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

// J13 door station: the open-door record page, opened as the home "more" sheet opens it (class name,
// "device" extra), asks the cloud gateway (a local test server here) for the device's records of
// today and lists each with its time and the way the door was opened.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DeviceOpenDoorRecordActivityTest {

    private static HttpServer gateway;
    private static volatile String asked;

    @BeforeClass
    public static void startGateway() throws Exception {
        gateway = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        gateway.createContext("/", exchange -> {
            String request = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String answer = "{}";
            if (exchange.getRequestURI().getPath().endsWith("getOpenDoorRecord")) {
                asked = request;
                answer = "{\"data\":{\"data\":[{\"recordId\":\"12\",\"openTime\":\"2026-12-17 08:10:00\",\"openType\":\"1\"},"
                    + "{\"recordId\":\"11\",\"openTime\":\"2026-12-17 07:55:00\",\"openType\":\"4\"}]}}";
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

    @Test
    public void listsTheDoorOpeningsOfToday() throws Exception {
        ApiClient2.getInstance().configure("localhost", String.valueOf(gateway.getAddress().getPort()), null, "", false);
        Application app = RuntimeEnvironment.getApplication();
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("VTO-DOOR-1");
        Device device = new Device();
        device.setCloudDevice(cloudDevice);
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", device);
        Intent intent = new Intent().setClassName(app, "com.mm.android.messagemodule.ui.activity.DeviceOpenDoorRecordActivity").putExtras(bundle);
        DeviceOpenDoorRecordActivity activity = Robolectric.buildActivity(DeviceOpenDoorRecordActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(ViewIds.rv_alarm_message);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertTrue(asked, asked.contains("\"deviceId\":\"VTO-DOOR-1\"") && asked.contains("00:00:00") && asked.contains("23:59:59"));
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        TextView time = list.getChildAt(1).findViewById(ViewIds.tv_open_time);
        TextView type = list.getChildAt(1).findViewById(ViewIds.tv_open_type);
        assertEquals("2026-12-17 07:55:00", time.getText().toString());
        assertEquals(app.getString(StringResourceIds.Message_Device_Open_Door_Remote_Type), type.getText().toString());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
