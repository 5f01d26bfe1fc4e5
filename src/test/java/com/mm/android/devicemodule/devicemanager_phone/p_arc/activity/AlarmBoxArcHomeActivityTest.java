package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mm.android.GoAlarmBoxSetHandler;
import com.mm.android.mobilecommon.base.IBaseProvider;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.widget.CommonTitle;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.ids.ViewIds;
import session.AppManager2;

// J18 alarm hub: the Flutter bridge's go_AlarmBoxSet (routeType 0x04) opens the hub home through
// the device service's goBindAlarmBox; the home shows the hub's name and the areas the cloud keeps,
// and nothing fails on the background threads of the area list.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AlarmBoxArcHomeActivityTest {

    @Test
    public void flutterBindOpensTheHubHomeWithItsAreas() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ((IBaseProvider) AppManager2.getDeviceService()).init(app);
        String hubJson = "{\"sn\":\"ARC-HOME-1\",\"deviceName\":\"Shop hub\",\"userName\":\"admin\",\"realPwd\":\"admin\",\"deviceType\":11,\"isOnline\":\"true\",\"caps\":\"{}\"}";
        // the device list keeps the hub; the hub reports its areas to the cloud
        DeviceDao.getInstance(app, AppManager2.getAccountProvider().getUsername(3)).add(new Gson().fromJson(hubJson, DeviceEntity.class));
        TelberenService.getInstance().deviceReports("ARC-HOME-1", JsonParser.parseString(
                "{\"rooms\":[{\"roomId\":0,\"roomName\":\"Hall\",\"enable\":true,\"zone\":[1]}]}").getAsJsonObject());
        List<Throwable> crashes = new ArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            Map<String, Object> param = new HashMap<>();
            param.put("routeType", 0x04);
            param.put("DeviceEntity", hubJson);
            new GoAlarmBoxSetHandler().call(param, result -> { });

            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(AlarmBoxArcHomeActivity.class.getName(), opened.getComponent().getClassName());
            AlarmBoxArcHomeActivity<?> home = Robolectric.buildActivity(AlarmBoxArcHomeActivity.class, opened).setup().get();
            CommonTitle title = home.findViewById(ViewIds.ct_device_bar_title);
            assertEquals("Shop hub", title.getTextViewCenter().getText().toString());

            RecyclerView areas = home.findViewById(ViewIds.rv);
            for (int i = 0; i < 100 && areas.getAdapter().getItemCount() < 2; i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            areas.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            areas.layout(0, 0, 1080, 1920);
            View row = areas.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("Hall", ((TextView) row.findViewById(ViewIds.tv_name)).getText().toString());
            Thread.sleep(200);
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue("background failures: " + crashes, crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(before);
        }
    }
}
