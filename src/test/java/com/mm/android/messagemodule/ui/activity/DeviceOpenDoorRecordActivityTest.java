/*
 * Checks the open-door record page end to end under Robolectric. Three openings are registered
 * with the service singleton for one serial number. The page is started with an intent that
 * carries a Device whose cloud entity holds that serial. The list is then polled until its adapter
 * holds two rows. The 23:50 opening of yesterday must be left out, and the second row must show
 * today's 00:00:01 record with the remote-open type text.
 */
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
import com.google.gson.JsonObject;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import app.ids.ViewIds;

// Door station: the open-door record page, opened as the home "more" sheet opens it (class name,
// "device" extra), asks the cloud (its stand-in) for the device's records of today and lists each
// with its time and the way the door was opened; an opening of yesterday is not listed.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DeviceOpenDoorRecordActivityTest {

    @Test
    public void listsTheDoorOpeningsOfToday() throws Exception {
        TestGateway.useCloud();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        // Yesterday is now minus 24 * 3600 * 1000 = 86,400,000 ms; the L on the last factor makes
        // the product long arithmetic.
        String yesterday = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() - 24 * 3600 * 1000L));
        // Record 10 is the one the page must filter out, so only two of these three openings
        // should reach the list.
        TelberenService.getInstance().doorOpened("VTO-DOOR-1", opening("10", yesterday + " 23:50:00", "1"));
        // Record 11 carries openType "4", and the final assertion expects its row to read as the
        // remote-open text.
        TelberenService.getInstance().doorOpened("VTO-DOOR-1", opening("11", today + " 00:00:01", "4"));
        TelberenService.getInstance().doorOpened("VTO-DOOR-1", opening("12", today + " 00:00:02", "1"));
        Application app = RuntimeEnvironment.getApplication();
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("VTO-DOOR-1");
        Device device = new Device();
        device.setCloudDevice(cloudDevice);
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", device);
        // The intent names the activity by its class-name string and carries the Device in a
        // Bundle under the "device" key.
        Intent intent = new Intent().setClassName(app, "com.mm.android.messagemodule.ui.activity.DeviceOpenDoorRecordActivity").putExtras(bundle);
        DeviceOpenDoorRecordActivity activity = Robolectric.buildActivity(DeviceOpenDoorRecordActivity.class, intent).setup().get();

        RecyclerView list = activity.findViewById(ViewIds.rv_alarm_message);
        // Polling on the adapter count covers the delay before the records reach the list.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        // A RecyclerView has no child views until it is measured and laid out; 1080x1920 leaves
        // room for both rows, so getChildAt(1) exists.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        TextView time = list.getChildAt(1).findViewById(ViewIds.tv_open_time);
        TextView type = list.getChildAt(1).findViewById(ViewIds.tv_open_type);
        // Rows run newest first: with two rows, child 0 holds 00:00:02 and child 1 holds 00:00:01.
        assertEquals(today + " 00:00:01", time.getText().toString());
        assertEquals(app.getString(StringResourceIds.Message_Device_Open_Door_Remote_Type), type.getText().toString());
    }

    /**
     * Builds one opening as the service takes it: recordId, openTime as a local "yyyy-MM-dd
     * HH:mm:ss" string, and openType as a string code.
     */
    private static JsonObject opening(String recordId, String openTime, String openType) {
        JsonObject record = new JsonObject();
        record.addProperty("recordId", recordId);
        record.addProperty("openTime", openTime);
        record.addProperty("openType", openType);
        return record;
    }

    /**
     * Polls at most 200 times, 20 ms apart (about 4 s), idling the main looper after each sleep so
     * that posted callbacks run; the closing assertTrue fails the test if the condition never
     * held.
     */
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
