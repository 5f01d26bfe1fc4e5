package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.widget.CommonTitle;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;
import area.AreaRoomHolder;

// J18 alarm hub: the hub home's "add area" opens this page in create mode (create_new_area and the
// hub under "device"); saving a name adds the area to the hub through the cloud (AddRoom) and hands
// the new area back to the home's area list before the page closes.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class EditArcAreaActivityTest {

    public static class AreaEvents {
        final List<AreaRoomHolder> posted = new ArrayList<>();

        @Subscribe
        public void onArea(AreaRoomHolder holder) {
            posted.add(holder);
        }
    }

    @Test
    public void savedNameBecomesANewAreaOfTheHub() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        DeviceEntity hub = new Gson().fromJson("{\"sn\":\"ARC-HUB-3\",\"deviceName\":\"Hall hub\",\"userName\":\"admin\","
                + "\"realPwd\":\"admin\",\"deviceType\":11,\"caps\":\"{}\"}", DeviceEntity.class);
        Intent intent = new Intent(app, EditArcAreaActivity.class).putExtra("create_new_area", true).putExtra("device", hub);
        AreaEvents events = new AreaEvents();
        EventBus.getDefault().register(events);
        try {
            EditArcAreaActivity<?> activity = Robolectric.buildActivity(EditArcAreaActivity.class, intent).setup().get();
            ((EditText) activity.findViewById(ViewIds.name_input)).setText("Garage");
            ((CommonTitle) activity.findViewById(ViewIds.title)).findParentViewById(2).performClick();
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            assertTrue(activity.isFinishing());
            assertEquals(1, events.posted.size());
            assertEquals(0, events.posted.get(0).getIndex());
            assertEquals("Garage", events.posted.get(0).getAreaRoom().getName());
            assertEquals("D", events.posted.get(0).getAreaRoom().getMode());
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
