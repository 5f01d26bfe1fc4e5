package com.mm.android.devicemodule.devicemanager_phone.p_accesscontrol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.BaseApp;
import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DEVICEINFO_Ex;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.ralrevel.add_device.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.ids.ViewIds;

// Access control: the door-access page opens for a local door device (the "device" argument),
// reads its state, and its open button opens the door: the page shows the door open until the
// device's unlock hold interval has passed.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AccessControlFragmentTest {

    @Test
    public void openButtonOpensTheDoor() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start (AppEntrance) opens the device store before any page opens.
        DBHelper.instance().init(app);
        // The stand-in device: its door stays unlocked 60 s after an open.
        long setup = INetSDK.LoginEx2("door-station", 37777, "admin", "admin", 0, null, new NET_DEVICEINFO_Ex(), 1000);
        char[] config = "{\"UnlockHoldInterval\":60000}".toCharArray();
        INetSDK.SetNewDevConfig(setup, "AccessControl", 0, config, config.length, 0, 0, 1000);

        Device device = new Device();
        device.setIp("door-station");
        device.setPort("37777");
        device.setUserName("admin");
        device.setPassWord("admin");
        device.setDeviceName("Front door");
        DeviceManager.instance().addDevice(device);
        Bundle args = new Bundle();
        args.putSerializable("device", device);
        AccessControlFragment<?> fragment = new AccessControlFragment<>();
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        TextView title = fragment.getView().findViewById(ViewIds.title_center);
        TextView status = fragment.getView().findViewById(ViewIds.access_control_tv_statu);
        assertEquals("Front door", title.getText().toString());
        // The device's state arrives and the records query ends with none.
        waitFor(() -> fragment.getView().findViewById(ViewIds.norecord_rl_container).getVisibility() == View.VISIBLE);
        assertEquals(app.getString(StringResourceIds.device_module_door_normal), status.getText().toString());
        assertTrue(fragment.getView().findViewById(ViewIds.access_control_btn_open_close).isEnabled());

        fragment.getView().findViewById(ViewIds.access_control_btn_open_close).performClick();
        waitFor(() -> app.getString(StringResourceIds.device_module_door_open).equals(status.getText().toString()));
        // The door shows open for the hold interval, not just until the next message.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(app.getString(StringResourceIds.device_module_door_open), status.getText().toString());
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
