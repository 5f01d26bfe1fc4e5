/*
 * Two Robolectric tests of the hub status page. One builds the page directly from a DeviceEntity
 * with a gateway model. The other reaches it from the hub home through the device function page.
 * The first checks which rows the model makes visible and the toast the cloud's error produces;
 * the second checks that the serial in the device extra survives both hops. Each started Intent is
 * taken from a shadow and built into the next activity.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.DeviceFunctionCombineActivity;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.ralrevel.add_device.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ids.ViewIds;
import router.RouteNavigator;
import app.resources2.DrawableRes2;

// Alarm hub: the hub status page opens for a hub (the "device" extra ActivityNavigator's
// class is started with), shows the rows the hub's model has, and asks the cloud for the hub's
// status; the cloud stand-in has no such hub, so the page tells so. From the hub home, the title's
// settings button opens the device's function page, whose gateway-state row opens this page.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ArcStatusActivityTest {

    @Test
    public void statusPageShowsModelRowsAndReportsUnknownHub() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceEntity hub = new Gson().fromJson("{\"sn\":\"ARC-HUB-2\",\"userName\":\"admin\",\"passWord\":\"pw\",\"deviceType\":11,"
                + "\"deviceModel\":\"ARC3000H-W2\",\"hwid\":\"ARC3000H\",\"caps\":\"{}\"}", DeviceEntity.class);
        Intent intent = new Intent(app, ArcStatusActivity.class).putExtra("device", hub);

        ArcStatusActivity<?> activity = Robolectric.buildActivity(ArcStatusActivity.class, intent).setup().get();
        // Polls up to 50 times 50 ms until a toast appears or about 2.5 s pass; ShadowToast
        // reports null until one has been shown.
        for (int i = 0; i < 50 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        // getCreatedFromResId compares the drawable's resource id, so the icon check does not
        // depend on pixels.
        assertEquals(DrawableRes2.alarmbox_body_model_gateway_n,
                shadowOf(((ImageView) activity.findViewById(ViewIds.device_icon)).getDrawable()).getCreatedFromResId());
        // For this model the cellular signal and SIM rows are hidden and the Wi-Fi row is shown.
        assertEquals(View.GONE, activity.findViewById(ViewIds.cellular_signal_view).getVisibility());
        assertEquals(View.GONE, activity.findViewById(ViewIds.sim_layout).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.wifi_state_view).getVisibility());
        // The toast must carry the error-code string resource, compared through the application's
        // resources rather than as literal text.
        assertEquals(app.getString(StringResourceIds.web_cos_errorcode_DC10020411), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hubHomeOpensTheStatusPageThroughItsFunctionPage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The router, the database and TestGateway's cloud mode are set up before any activity of
        // this test is built.
        RouteNavigator.init(app);
        DBHelper.instance().init(app);
        TestGateway.useCloud();
        String hub = AlarmBoxArcHomeActivityTest.holdHub("ARC-STATE-1", "[{\"roomId\":0,\"roomName\":\"Hall\",\"enable\":true,\"zone\":[]}]");
        AlarmBoxArcHomeActivity<?> home = AlarmBoxArcHomeActivityTest.openHome(hub, 1, false);

        ((CommonTitle) home.findViewById(ViewIds.ct_device_bar_title)).findParentViewById(2).performClick();
        // This start is read from the application's shadow; the later start from the function page
        // is read from that page's own shadow.
        Intent functions = shadowOf(app).getNextStartedActivity();
        assertEquals(DeviceFunctionCombineActivity.class.getName(), functions.getComponent().getClassName());
        DeviceFunctionCombineActivity<?> page = Robolectric.buildActivity(DeviceFunctionCombineActivity.class, functions).setup().get();
        // An idle lets the function page finish its posted work before its gate-state row is
        // clicked.
        shadowOf(Looper.getMainLooper()).idle();

        page.findViewById(ViewIds.device_function_cloud_gate_state).performClick();
        Intent status = shadowOf(page).getNextStartedActivity();
        assertEquals(ArcStatusActivity.class.getName(), status.getComponent().getClassName());
        ArcStatusActivity<?> activity = Robolectric.buildActivity(ArcStatusActivity.class, status).setup().get();
        // The device extra is read back as a Serializable DeviceEntity, and its serial must be the
        // held hub's.
        assertEquals("ARC-STATE-1", ((DeviceEntity) activity.getIntent().getExtras().getSerializable("device")).getSN());
        // Only the Wi-Fi row is checked here, for the hub holdHub gives the ARC2000 model.
        assertEquals(View.VISIBLE, activity.findViewById(ViewIds.wifi_state_view).getVisibility());
    }
}
