package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.BaseApp;
import com.mm.android.GoAlarmBoxSetHandler;
import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.widget.CommonTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import app.ids.ViewIds;
import session.AppManager2;

// J18 alarm hub: the Flutter bridge's go_AlarmBoxSet (routeType 0x04) opens the hub home through
// the device service's goBindAlarmBox; the home gets the hub and shows its name in the title.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AlarmBoxArcHomeActivityTest {

    @Test
    public void flutterBindOpensTheHubHomeWithTheHub() {
        Application app = RuntimeEnvironment.getApplication();
        ((IBaseProvider) AppManager2.getDeviceService()).init(app);
        Map<String, Object> param = new HashMap<>();
        param.put("routeType", 0x04);
        param.put("DeviceEntity", "{\"sn\":\"ARC-HOME-1\",\"deviceName\":\"Shop hub\",\"userName\":\"admin\",\"realPwd\":\"admin\",\"deviceType\":11,\"isOnline\":\"true\",\"caps\":\"{}\"}");
        new GoAlarmBoxSetHandler().call(param, result -> { });

        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(AlarmBoxArcHomeActivity.class.getName(), opened.getComponent().getClassName());
        AlarmBoxArcHomeActivity<?> home = Robolectric.buildActivity(AlarmBoxArcHomeActivity.class, opened).setup().get();
        CommonTitle title = home.findViewById(ViewIds.ct_device_bar_title);
        assertEquals("Shop hub", title.getTextViewCenter().getText().toString());
    }
}
