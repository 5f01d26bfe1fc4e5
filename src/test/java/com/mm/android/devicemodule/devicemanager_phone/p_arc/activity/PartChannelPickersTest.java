/*
 * Helpers build the shared part Bundle of hub, part and parsed ArcPartInfo. They open a picker
 * with that Bundle nested under AppConstant.BUNDLE_KEY and lay out its RecyclerView again so rows
 * exist and show selection changes. The picker tests read rows by adapter position and check
 * selection through iv_select's selected state. They then tap the title's save and read the result
 * code and Intent from the activity's shadow. The allocation test instead opens its page with the
 * Bundle as plain extras and checks the DeviceManagerCommonEvent the page posts on the default
 * EventBus.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ChannelAllocateAreaActivity;
import com.mm.android.mobilecommon.dmss.devicemanager.DeviceManagerCommonEvent;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ExternalSensorBean;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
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
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;

// Alarm hub: the add-channel page of a hub part picks the channel's area and its free channel
// number on two picker pages, opened with the part's bundle under BUNDLE_KEY for a result.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PartChannelPickersTest {

    public static class PartEvents {
        final List<DeviceManagerCommonEvent> posted = new ArrayList<>();

        @Subscribe
        public void onEvent(DeviceManagerCommonEvent event) {
            posted.add(event);
        }
    }

    /**
     * Two areas, Hall with id 0 and Garage with id 1. The TypeToken makes Gson build AreaRoomBean
     * elements instead of maps, and the ArrayList type satisfies Bundle.putSerializable.
     */
    private static ArrayList<AreaRoomBean> hallAndGarage() {
        return new Gson().fromJson("[{\"id\":0,\"name\":\"Hall\"},{\"id\":1,\"name\":\"Garage\"}]",
                new TypeToken<ArrayList<AreaRoomBean>>() { }.getType());
    }

    /**
     * Puts the three entries every page here reads. Callers add page-specific keys such as type,
     * channel, area or areaList to the returned Bundle.
     */
    private static Bundle partBundle(String arcPartInfoJson) {
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", gson.fromJson("{\"sn\":\"ARC-HUB-7\",\"userName\":\"admin\",\"realPwd\":\"admin\"}", DeviceEntity.class));
        bundle.putSerializable("device_part", gson.fromJson("{\"sn\":\"PART-7\"}", AlarmPartEntity.class));
        bundle.putSerializable("ArcPartInfo", gson.fromJson(arcPartInfoJson, ArcPartInfo.class));
        return bundle;
    }

    /**
     * The Bundle goes nested under BUNDLE_KEY, which is how these pickers read it. relayout runs
     * once so rows are ready when the page is returned.
     */
    private static <T extends Activity> T open(Class<T> page, Bundle bundle) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), page).putExtra(AppConstant.BUNDLE_KEY, bundle);
        T activity = Robolectric.buildActivity(page, intent).setup().get();
        relayout(activity);
        return activity;
    }

    /**
     * Needs a laid-out list: an unbound position gives a null holder and a NullPointerException
     * here.
     */
    private static View row(Activity activity, int position) {
        RecyclerView list = activity.findViewById(ViewIds.recycler_view);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String name(View row) {
        return ((TextView) row.findViewById(ViewIds.tv_name)).getText().toString();
    }

    /**
     * A row counts as marked when its iv_select view is in the selected state.
     */
    private static boolean marked(View row) {
        return row.findViewById(ViewIds.iv_select).isSelected();
    }

    /**
     * Drains the main looper first so posted adapter updates land. It then forces a fresh measure
     * and layout at 1080x1920 so rows rebind with the current marks; without this, a click's
     * selection change does not reach the row views being read.
     */
    private static void relayout(Activity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(ViewIds.recycler_view);
        list.requestLayout();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void areaPickerMarksTheChannelsAreaAndReturnsTheNewPick() {
        Bundle bundle = partBundle("{\"sn\":\"PART-7\"}");
        ArrayList<AreaRoomBean> areas = hallAndGarage();
        bundle.putSerializable("areaList", areas);
        // area is the current pick, Garage at index 1, so row 1 starts marked and row 0 does not.
        bundle.putSerializable("area", areas.get(1));
        PartChannelAreaActivity activity = open(PartChannelAreaActivity.class, bundle);

        assertEquals("Hall", name(row(activity, 0)));
        assertFalse(marked(row(activity, 0)));
        assertTrue(marked(row(activity, 1)));

        // Tapping Hall moves the mark, and relayout rebinds the rows before they are read again.
        row(activity, 0).performClick();
        relayout(activity);
        assertTrue(marked(row(activity, 0)));
        ((CommonTitle) activity.findViewById(ViewIds.title_bar)).findParentViewById(2).performClick();

        // The save sets its result without any wait: the code and an Intent holding the chosen
        // AreaRoomBean in a Bundle under BUNDLE_KEY.
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        AreaRoomBean picked = (AreaRoomBean) shadow.getResultIntent().getBundleExtra(AppConstant.BUNDLE_KEY).getSerializable("area");
        assertEquals("Hall", picked.getName());
    }

    @Test
    public void channelPickerOffersFreeInputsAndReturnsTheChosenNumber() {
        Bundle bundle = partBundle("{\"sn\":\"PART-7\",\"externalSensor\":["
                + "{\"channel\":1},{\"channel\":2,\"externalSensorEnable\":true},{\"channel\":3}]}");
        bundle.putString("type", "input");
        // Channel 3 is the current channel, so its row is the marked one among the offered
        // channels.
        bundle.putInt("channel", 3);
        PartChannelSelectActivity activity = open(PartChannelSelectActivity.class, bundle);

        // channel 2 is in use, so 1 and 3 are offered, with the current channel 3 marked
        assertEquals("1", name(row(activity, 0)));
        assertEquals("3", name(row(activity, 1)));
        assertTrue(marked(row(activity, 1)));

        ((CommonTitle) activity.findViewById(ViewIds.title)).findParentViewById(2).performClick();

        // -1 is the default getIntExtra gives when the result has no channel, so a missing extra
        // fails with -1 rather than passing as 0.
        assertEquals(3, shadowOf(activity).getResultIntent().getIntExtra("channel", -1));
    }

    @Test
    public void areaAllocationMovesTheInputToTheTappedArea() throws Exception {
        // as the area detail page's "move" opens it (goToActivity: the bundle as extras), with the
        // hub's areas handed over
        Bundle bundle = partBundle("{\"sn\":\"PART-7\"}");
        bundle.putString("type", "input");
        // Area numbers run one above the row position, as the asserts show. areaNumber [2] marks
        // row 1 (Garage), and tapping row 0 (Hall) later posts areaNum 1.
        bundle.putSerializable("inputDevice", new Gson().fromJson("{\"channel\":2,\"areaNumber\":[2]}", ExternalSensorBean.class));
        bundle.putSerializable("areaList", hallAndGarage());
        // This page reads the Bundle as plain extras, not nested under BUNDLE_KEY like the
        // pickers.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChannelAllocateAreaActivity.class).putExtras(bundle);
        ChannelAllocateAreaActivity activity = Robolectric.buildActivity(ChannelAllocateAreaActivity.class, intent).setup().get();
        relayout(activity);
        assertTrue(marked(row(activity, 1)));

        // Registered only after setup, so only events caused by the tap and the save are recorded.
        PartEvents events = new PartEvents();
        EventBus.getDefault().register(events);
        try {
            row(activity, 0).performClick();
            activity.findViewById(ViewIds.title_right_text).performClick();
            // The save is asynchronous: up to 100 rounds of a 50 ms sleep plus a looper drain,
            // ending once the page finishes.
            for (int i = 0; i < 100 && !activity.isFinishing(); i++) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertTrue(activity.isFinishing());
            // Only the first posted event is checked. Its code marks the area set as done, and its
            // bundle carries the new area number.
            assertEquals("device_part_set_area_over", events.posted.get(0).getCode());
            assertEquals(1, events.posted.get(0).getBundle().getInt("areaNum"));
        } finally {
            EventBus.getDefault().unregister(events);
        }
    }
}
