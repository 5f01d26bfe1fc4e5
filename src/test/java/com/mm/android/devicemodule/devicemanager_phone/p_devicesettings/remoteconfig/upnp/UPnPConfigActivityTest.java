/*
 * Checks under Robolectric that the UPnP page shows mappings saved through the device cloud API.
 * The test stores one enabled mapping for a serial and login, then opens the page with a Device
 * that carries the same serial, user and password. It then waits for the list to fill and checks
 * the row count and the UPnP switch.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.remoteconfig.upnp;

import static com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;
import com.mm.android.mobilecommon.widget.CommonItemView;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import session.AppManager2;

// UPnP of a cloud device: the page reads the device's UPnP switch and port mappings from the
// cloud (its stand-in), as the device's last UPnP save left them.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class UPnPConfigActivityTest {

    @Test
    public void pageShowsTheSavedMappings() throws Exception {
        TestGateway.useCloud();
        UPnPConfig web = new UPnPConfig();
        web.setEnable(true);
        web.setName("WebService");
        // The save must succeed before the page opens, because the Device built below repeats this
        // serial, user and password. assertTrue stops the test here if the store was refused.
        assertTrue(AppManager2.getDeviceCloudApi().setUpnpList("UPNP-SN-1", "admin", "admin1234", true, Collections.singletonList(web), 0));

        Application app = RuntimeEnvironment.getApplication();
        Device device = new Device();
        device.setId(1000001);
        // The serial goes into the ip field, matching the first argument of the save above.
        device.setIp("UPNP-SN-1");
        device.setDeviceName("admin");
        device.setPassWord("admin1234");
        UPnPConfigActivity page = Robolectric.buildActivity(UPnPConfigActivity.class,
                new Intent(app, UPnPConfigActivity.class).putExtra("device", device)).setup().get();
        RecyclerView list = page.findViewById(ViewIds.upnp_recycler_view);
        CommonItemView upnp = page.findViewById(ViewIds.upnp_item);
        // The condition given to waitFor is exactly one adapter row. The assertion below repeats
        // it, so a wait that ends without the row shows up as a wrong count.
        waitFor(() -> list.getAdapter().getItemCount() == 1);

        assertEquals(1, list.getAdapter().getItemCount());
        // The switch is expected to mirror setEnable(true) on the saved config.
        assertTrue(upnp.getSwitchOpen());
    }
}
