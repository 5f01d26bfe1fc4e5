/*
 * Opens the indoor-monitor home page through the route with a serialized Device in the bundle. It
 * checks the arming text derived from the cloud entity and the fragment placed in the content
 * area. The page is built from the intent that the route recorded, after one main-looper run lets
 * its fragment transaction commit.
 */
package com.mm.android.playmodule.preview.vth.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.TextView;

import com.BaseApp;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.playmodule.preview.vth.fragment.DeviceVtoAreaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import router.RouteNavigator;

// Indoor monitor: tapping a VTH device on the home list opens its page through the route; the
// page shows the device's arming state and the list of its door stations.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class VTHHomeActivityTest {

    @Test
    public void vthDeviceOpensHomePageWithDefenceState() {
        // SPUtils, DBHelper and the route are initialised before navigating, because the route and
        // the page both rely on them.
        Application app = RuntimeEnvironment.getApplication();
        // The application's start (AppEntrance) sets these up before the home list shows.
        SPUtils.init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("VTH0001");
        cloudDevice.setDeviceName("Hall");
        // The all-defence flag is 0 and the status is "AtHome", so the state text expected below
        // is the at-home mode string rather than a full-arm one.
        cloudDevice.setVthAllDefence(0);
        cloudDevice.setDefenceStatus("AtHome");
        Device device = new Device();
        // Only an id is set; no database row is written, so the page works from the serialized
        // Device alone.
        device.setId(1000005);
        device.setCloudDevice(cloudDevice);
        Bundle bundle = new Bundle();
        // The device is passed under AppConstant.DEVICE, the key the page reads it from.
        bundle.putSerializable(AppConstant.DEVICE, device);
        RouteNavigator.getInstance().build("/playModule/activity/VthHomeActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK).with(bundle).navigation();
        // Robolectric only records started intents, so the test takes the one the route produced
        // and builds the activity from it.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(VTHHomeActivity.class.getName(), started.getComponent().getClassName());

        VTHHomeActivity<?> activity = Robolectric.buildActivity(VTHHomeActivity.class, started).setup().get();
        // The looper run commits the fragment transaction and lets the state text be set before
        // either is checked.
        shadowOf(Looper.getMainLooper()).idle();

        TextView defenceState = activity.findViewById(ViewIds.defence_state_tv);
        // The expected text is resolved from the app's resources, so the check holds in any
        // locale.
        assertEquals(activity.getString(StringResourceIds.mode_home), defenceState.getText().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(ViewIds.fl_content) instanceof DeviceVtoAreaFragment);
    }
}
