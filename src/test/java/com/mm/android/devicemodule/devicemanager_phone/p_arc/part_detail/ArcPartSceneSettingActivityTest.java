/*
 * Follows a timed scene from the list page to its edit page and back, against the device API. The
 * test first creates the scene, builds the list from the channel page's bundle, and polls until
 * row 0 shows its name. Tapping that row is captured as an intent, and the test builds the edit
 * page from it, changes the name and time, then saves. The scene is then read back by the id in
 * the intent's modifybean extra, and pausing and resuming the same list must show the new name.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.SceneBeanInfo;
import com.mm.android.mobilecommon.entity.arc.SceneListBean;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.AppConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import session.AppManager2;

// Alarm hub: a part's scene list (opened from the part's channel page with the part's bundle)
// lists the part's scenes from the cloud; a timed scene opens its page, and a new name and time saved
// there are kept by the cloud and shown by the list when it comes back.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ArcPartSceneSettingActivityTest {

    /**
     * Up to 100 rounds of 50 ms, idling the main looper each time. It returns quietly on timeout,
     * so the following assert reports the failure.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Lays the list out at exactly 1080 × 1920 on every call, because without measure and layout
     * no holders are bound. It returns null while row 0 has no holder, so the polling callers keep
     * waiting instead of throwing.
     */
    private static String firstRowName(RecyclerView rows) {
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(0);
        return row == null ? null : ((TextView) row.itemView.findViewById(ViewIds.item_scene_name)).getText().toString();
    }

    @Test
    public void timedSceneIsRenamedAndRetimed() throws Exception {
        SceneBeanInfo morning = new SceneBeanInfo();
        morning.setName("Morning");
        morning.getTimeInfo().setTime("07:00");
        // The scene must be created through the device API before the list opens, so the list's
        // first load already holds Morning.
        assertTrue(AppManager2.getDeviceApi().setSceneEnable("ARC-HUB-S", "admin", "admin", morning, "PART-S", 3, 15000));

        // the bundle ArcPartChannelView's startSceneSettingActivity hands on
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        // The device carries userName and realPwd, matching the admin/admin pair passed to the API
        // calls in this test.
        bundle.putSerializable("device", gson.fromJson("{\"sn\":\"ARC-HUB-S\",\"userName\":\"admin\",\"realPwd\":\"admin\"}", DeviceEntity.class));
        bundle.putSerializable("device_part", gson.fromJson("{\"sn\":\"PART-S\"}", AlarmPartEntity.class));
        bundle.putSerializable("ArcPartInfo", gson.fromJson("{\"sn\":\"PART-S\",\"model\":\"ARD1233-W2\"}", ArcPartInfo.class));
        bundle.putString("type", "arc_part_alarm_type");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ArcPartSceneSettingActivity.class)
                .putExtra(AppConstant.BUNDLE_KEY, bundle);
        // The controller is kept, not just the activity, so the same list can be paused and
        // resumed at the end.
        ActivityController<ArcPartSceneSettingActivity> list = Robolectric.buildActivity(ArcPartSceneSettingActivity.class, intent).setup();
        RecyclerView rows = list.get().findViewById(ViewIds.scene_recycler_view);
        waitUntil(() -> "Morning".equals(firstRowName(rows)));
        assertEquals("Morning", firstRowName(rows));

        // Row 0's holder exists here because firstRowName has just laid the list out.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Robolectric records the started intent instead of launching it, so the next page is
        // built by hand from that same intent, extras included.
        Intent opened = shadowOf(list.get()).getNextStartedActivity();
        assertEquals(ArcPartTimeLinkSceneActivity.class.getName(), opened.getComponent().getClassName());
        ArcPartTimeLinkSceneActivity page = Robolectric.buildActivity(ArcPartTimeLinkSceneActivity.class, opened).setup().get();
        EditText name = page.findViewById(ViewIds.et_name);
        EditText time = page.findViewById(ViewIds.tv_time);
        // The fields fill asynchronously. The wait polls the name only, and the time is expected
        // to have loaded with it.
        waitUntil(() -> "Morning".equals(name.getText().toString()));
        assertEquals("07:00", time.getText().toString());

        name.setText("Evening");
        time.setText("20:00");
        page.findViewById(ViewIds.btn_save).performClick();
        // The wait times out silently, so the assertTrue below is the real check that saving
        // closed the page.
        waitUntil(page::isFinishing);
        assertTrue(page.isFinishing());

        // The id comes from the modifybean extra that the list put in the intent, so this reads
        // back the same scene the page edited.
        String sceneId = ((SceneListBean) opened.getSerializableExtra("modifybean")).getSceneId();
        SceneBeanInfo kept = AppManager2.getDeviceApi().getSceneInfo("ARC-HUB-S", "admin", "admin", sceneId, 15000);
        assertEquals("Evening", kept.getName());
        assertEquals("20:00", kept.getTimeInfo().getTime());

        // Pausing and resuming must make the list reload. The rows reference taken earlier still
        // points at this activity's RecyclerView.
        list.pause().resume();
        waitUntil(() -> "Evening".equals(firstRowName(rows)));
        assertEquals("Evening", firstRowName(rows));
    }
}
