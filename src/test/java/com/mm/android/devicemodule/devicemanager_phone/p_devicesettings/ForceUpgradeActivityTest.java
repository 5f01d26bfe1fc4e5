/*
 * Robolectric test in which the service client first records a device report of version 1.0 that
 * offers version 2.0. The force-upgrade page is then opened through the router, its upgrade button
 * is tapped, and the intent it starts is polled for. That intent must target
 * CloudUpgradeActivityV2 with the serial and the offered version. Finally an OK result is handed
 * back, and the page must be finishing.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.BaseApp;
import com.google.gson.JsonParser;
import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.cloud.CloudUpgradeActivityV2;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.telberen.client.TelberenService;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import router.RouteNavigator;

// The force-upgrade prompt (route the add wizard's time-zone page takes) reads the device's
// firmware versions as the device reports them to the cloud (its stand-in), opens the cloud upgrade page, and closes once that
// page reports the upgrade started.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ForceUpgradeActivityTest {

    @Test
    public void upgradeOpensTheCloudUpgradePageWithTheOfferedVersion() throws Exception {
        // The device runs version 1.0 and has found version 2.0.
        TelberenService.getInstance().deviceReports("GATE-SN-9", JsonParser.parseString("{\"version\":\"1.0\",\"canBeUpgrade\":true,"
                + "\"upgradeInfo\":{\"version\":\"2.0\",\"packageUrl\":\"pkg\",\"description\":\"d\"}}").getAsJsonObject());
        // Called after the device report is recorded and before the page is opened.
        TestGateway.useCloud();
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.init(app);
        Device device = new Device();
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("GATE-SN-9");
        device.setCloudDevice(cloudDevice);
        // The device travels under the AppConstant.DEVICE key; its only data is the cloud serial
        // GATE-SN-9 that the report was filed under.
        RouteNavigator.getInstance().build("/DeviceModule/activity/ForceUpgradeActivity")
                .withSerializable(AppConstant.DEVICE, device).navigation(app);
        Intent started = shadowOf(app).getNextStartedActivity();
        ForceUpgradeActivity activity = Robolectric.buildActivity(ForceUpgradeActivity.class, started).setup().get();

        // Real-time pause of 600 ms before the tap; the main looper is not idled during it.
        Thread.sleep(600);
        activity.findViewById(ViewIds.upgrade_tv).performClick();
        Intent next = null;
        // Polls up to 100 times at 50 ms, about 5 seconds, idling the main looper each round,
        // until the page has started another activity; if none starts, next stays null and
        // assertNotNull fails.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(next);
        assertEquals(CloudUpgradeActivityV2.class.getName(), next.getComponent().getClassName());
        assertEquals("GATE-SN-9", next.getStringExtra("devSN"));
        // The expected 2.0 is upgradeInfo.version from the device report, carried in the
        // deviceVersion extra as its upgrade version.
        assertEquals("2.0", ((DeviceVersion) next.getSerializableExtra("deviceVersion")).getUpgradeVersion());

        // Robolectric does not return the upgrade page's result by itself, so it is delivered here
        // with isUpgradeStart set to true, and the page must finish in response.
        shadowOf(activity).receiveResult(next, Activity.RESULT_OK, new Intent().putExtra("isUpgradeStart", true));
        assertTrue(activity.isFinishing());
    }
}
