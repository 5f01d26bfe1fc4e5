package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.AppConstant;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;

// J18 alarm hub: a part's channel page (ArcPartChannelView) opens these editors with the part's
// bundle under BUNDLE_KEY; what is saved goes to the cloud (UpdateSmartDev) and is handed back as
// an event before the page closes.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PartChannelPagesTest {

    public static class PartEvents {
        final List<DeviceManagerCommonEvent> posted = new ArrayList<>();

        @Subscribe
        public void onEvent(DeviceManagerCommonEvent event) {
            posted.add(event);
        }
    }

    private final PartEvents events = new PartEvents();

    @Before
    public void listen() {
        EventBus.getDefault().register(events);
    }

    @After
    public void stopListening() {
        EventBus.getDefault().unregister(events);
    }

    /** The bundle ArcPartChannelView hands on for input channel 2 ("Door") of a hub part. */
    private static Intent openedFromChannelView(Class<? extends Activity> page) {
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", gson.fromJson("{\"sn\":\"ARC-HUB-7\",\"userName\":\"admin\",\"realPwd\":\"admin\"}", DeviceEntity.class));
        bundle.putSerializable("device_part", gson.fromJson("{\"sn\":\"PART-7\"}", AlarmPartEntity.class));
        bundle.putSerializable("ArcPartInfo", gson.fromJson("{\"sn\":\"PART-7\"}", ArcPartInfo.class));
        bundle.putString("type", "input");
        bundle.putSerializable("inputDevice", gson.fromJson("{\"channel\":2,\"name\":\"Door\"}", ExternalSensorBean.class));
        return new Intent(RuntimeEnvironment.getApplication(), page).putExtra(AppConstant.BUNDLE_KEY, bundle);
    }

    private static void saveAndWait(Activity activity) throws InterruptedException {
        activity.findViewById(ViewIds.title_right_text).performClick();
        for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void detectorNameShowsAndANewNameIsSaved() throws Exception {
        ChannelEditNameActivity activity = Robolectric.buildActivity(ChannelEditNameActivity.class,
                openedFromChannelView(ChannelEditNameActivity.class)).setup().get();
        EditText name = activity.findViewById(ViewIds.channel_edit_name);
        assertEquals("Door", name.getText().toString());

        name.setText("Back door");
        saveAndWait(activity);

        assertTrue(activity.isFinishing());
        assertEquals("device_part_set_name_over", events.posted.get(0).getCode());
        assertEquals("Back door", events.posted.get(0).getBundle().getString("string_param"));
    }

    @Test
    public void bypassingTheDetectorIsSaved() throws Exception {
        Intent intent = openedFromChannelView(ChannelForbidActivity.class).putExtra("source", "side");
        ChannelForbidActivity activity = Robolectric.buildActivity(ChannelForbidActivity.class, intent).setup().get();

        activity.findViewById(ViewIds.bypassed_layout).performClick();
        saveAndWait(activity);

        assertTrue(activity.isFinishing());
        assertEquals("device_part_set_bypass_over", events.posted.get(0).getCode());
        assertEquals("Bypassed", events.posted.get(0).getBundle().getString("string_param"));
    }
}
