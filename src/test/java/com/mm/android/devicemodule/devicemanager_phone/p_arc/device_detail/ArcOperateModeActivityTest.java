/*
 * Checks the operation mode page, opened with device, part and ArcPartInfo extras in a bundle
 * under AppConstant.BUNDLE_KEY. The stored Control mode must be marked first. The test registers a
 * subscriber for DeviceManagerCommonEvent, taps the panic row, saves from the title and polls
 * until the page finishes. After unregistering, it expects exactly one event carrying Panic as
 * operation_mode.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.device_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.AppConstant;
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

// Alarm hub: the operation mode page of a hub part marks the stored mode, and the mode picked
// is sent to the hub (UpdateSmartDev); on success the page tells the part page and closes.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ArcOperateModeActivityTest {

    public static class Events {
        final List<DeviceManagerCommonEvent> got = new ArrayList<>();

        @Subscribe
        public void on(DeviceManagerCommonEvent event) {
            got.add(event);
        }
    }

    @Test
    public void pickedModeIsSavedAndReported() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", gson.fromJson("{\"sn\":\"ARC-OM-1\",\"userName\":\"admin\",\"passWord\":\"pw\"}", DeviceEntity.class));
        bundle.putSerializable("device_part", gson.fromJson("{\"sn\":\"PART-OM-1\"}", AlarmPartEntity.class));
        bundle.putSerializable("ArcPartInfo", gson.fromJson("{\"sn\":\"PART-OM-1\",\"operationMode\":\"Control\"}", ArcPartInfo.class));
        Intent intent = new Intent(app, ArcOperateModeActivity.class).putExtra(AppConstant.BUNDLE_KEY, bundle);
        // setup() drives the page through resume, so the stored mode is already marked at the
        // first assert.
        ArcOperateModeActivity<?> page = Robolectric.buildActivity(ArcOperateModeActivity.class, intent).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.iv_control).getVisibility());

        Events events = new Events();
        // Registered only after setup, so the single event counted at the end must come from the
        // save.
        EventBus.getDefault().register(events);
        // Tapping the panic row moves the mark: panic's check shows and control's hides.
        page.findViewById(ViewIds.area_panic).performClick();
        assertEquals(View.VISIBLE, page.findViewById(ViewIds.iv_panic).getVisibility());
        assertEquals(View.GONE, page.findViewById(ViewIds.iv_control).getVisibility());
        ((CommonTitle) page.findViewById(ViewIds.title)).findParentViewById(2).performClick();
        // Waits up to about five seconds for the page to close once the save succeeds.
        for (int i = 0; i < 100 && !page.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Unregistering before the asserts means a failing assert still leaves the default bus
        // without this subscriber.
        EventBus.getDefault().unregister(events);

        assertTrue(page.isFinishing());
        assertEquals(1, events.got.size());
        assertEquals("Panic", events.got.get(0).getBundle().getString("operation_mode"));
    }
}
