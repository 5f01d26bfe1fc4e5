/*
 * Walks the rename flow across three activities: the hub opened by route, its edit row starting
 * CloudDeviceEditActivity2, and that page's name row starting CloudDeviceNameActivity. Each hop
 * takes the intent Robolectric recorded instead of a real launch and builds the next activity from
 * it. After the name page saves and finishes, the cloud's device list is fetched to confirm the
 * new name. The name page's result is then fed back to the edit page, which must show it.
 * TestGateway.useCloud has to run first so that ApiClient2 points at the gateway before any
 * request is made.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.BaseApp;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.api.dclouduser.info.GetDeviceInfo;
import com.telberen.client.api.device.manager.UserDeviceBind;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import router.RouteNavigator;

// Device settings: the hub's edit row opens the cloud device edit page; its name row opens the
// rename page, which sends the new name to the cloud (the stand-in's gateway) and hands it back to
// the edit page; the account's device list in the cloud then carries the new name.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class CloudDeviceEditActivity2Test {

    @Test
    public void renameFromTheEditPageSendsAndShowsTheNewName() throws Exception {
        TestGateway.useCloud();
        // GATE-SN-1 is bound to the account first, so that the later rename and the device list
        // lookup have a bound device to act on.
        UserDeviceBind bind = new UserDeviceBind();
        bind.data.deviceId = "GATE-SN-1";
        ApiClient2.getInstance().request(bind, 1000);
        Application app = RuntimeEnvironment.getApplication();
        // SPUtils, the AES helper, the database and the router are all set up before any activity
        // is built.
        SPUtils.init(app);
        Aes256Utiles.instance().init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        // Device type 0, online "true" and the name Gate; the serial is both the ip and the cloud
        // SN, and it matches the bound deviceId.
        Device device = new Device();
        device.setId(1000001);
        device.setType(0);
        device.setIp("GATE-SN-1");
        device.setDeviceName("Gate");
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("GATE-SN-1");
        cloudDevice.setDeviceName("Gate");
        cloudDevice.setIsOnline("true");
        device.setCloudDevice(cloudDevice);

        // withObject carries the device to the hub; the started intent is then taken from the
        // application's shadow.
        RouteNavigator.getInstance().build("/DeviceModule/activity/ DeviceFunctionCombineActivity")
                .withObject("device", device).navigation(app);
        DeviceFunctionCombineActivity<?> hub = Robolectric.buildActivity(DeviceFunctionCombineActivity.class,
                shadowOf(app).getNextStartedActivity()).setup().get();
        // Idling lets the work the hub posts during setup run before the edit row is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        hub.findViewById(ViewIds.device_function_edit).performClick();
        // The next started intent is read from the hub's own shadow, not from the application's.
        Intent toEdit = shadowOf(hub).getNextStartedActivity();
        assertEquals(CloudDeviceEditActivity2.class.getName(), toEdit.getComponent().getClassName());

        CloudDeviceEditActivity2<?> edit = Robolectric.buildActivity(CloudDeviceEditActivity2.class, toEdit).setup().get();
        // The edit page shows the serial from the device it was handed.
        assertEquals("GATE-SN-1", ((TextView) edit.findViewById(ViewIds.sn_text)).getText().toString());
        edit.findViewById(ViewIds.name_text_layout).performClick();
        Intent toName = shadowOf(edit).getNextStartedActivity();
        assertEquals(CloudDeviceNameActivity.class.getName(), toName.getComponent().getClassName());

        CloudDeviceNameActivity page = Robolectric.buildActivity(CloudDeviceNameActivity.class, toName).setup().get();
        ((EditText) page.findViewById(ViewIds.name_edit)).setText("Front gate");
        page.findViewById(ViewIds.title_right_text).performClick();
        // Up to 100 rounds of a 50 ms sleep and a looper idle; the page finishing is taken as the
        // sign that the rename request returned.
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(page.isFinishing());
        // The list is read from the cloud rather than from the page, so this checks what the
        // gateway stored.
        GetDeviceInfo.Response cloud = ApiClient2.getInstance().request(new GetDeviceInfo(), 1000);
        // anyMatch passes as long as one entry has both the serial and the new name; any other
        // bound devices do not matter.
        assertTrue(cloud.data.result.stream().anyMatch(kept -> "GATE-SN-1".equals(kept.deviceId) && "Front gate".equals(kept.name)));
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());

        // Robolectric does not pass results between activities that were built separately, so the
        // name page's result intent is handed to the edit page by hand, keyed by the intent that
        // started the name page.
        shadowOf(edit).receiveResult(toName, Activity.RESULT_OK, shadowOf(page).getResultIntent());
        assertEquals("Front gate", ((TextView) edit.findViewById(ViewIds.name_text)).getText().toString());
    }
}
