/*
 * A Robolectric test builds the area detail page from the extras the hub home would pass, then
 * follows a tap on a part to the part page. The hub's parts are supplied through
 * TelberenService.deviceReports under the hub's serial, and the area and the full area list travel
 * as Serializable extras. The test waits until the list has rows and lays it out. It then clicks
 * the first row and builds the started activity from its Intent to check that the part's name
 * reached the page title.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartActivity;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.AppConstant;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import app.ids.ViewIds;

// Alarm hub: an area of the hub home's area list opens its detail page, which lists the
// area's parts from the cloud (GetSmartDevInfo with the area's roomId); tapping a part opens the
// part page (the router's getArcPartActivityClass) with the part.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ArcAreaDetailActivityTest {

    @Test
    public void areaListsItsPartsAndATapOpensThePart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        DeviceEntity hub = gson.fromJson("{\"sn\":\"ARC-HUB-9\",\"userName\":\"admin\",\"realPwd\":\"admin\",\"deviceType\":11,\"caps\":\"{}\"}", DeviceEntity.class);
        // The report uses the serial of the hub entity that goes into the extras.
        TelberenService.getInstance().deviceReports("ARC-HUB-9", JsonParser.parseString(
                "{\"alarmPartEntities\":[{\"sn\":\"PART-9\",\"name\":\"Front door\",\"model\":\"ARD1233-W2\"}]}").getAsJsonObject());
        // Only id, name and isEnable are given; Gson leaves every other field of the bean at its
        // default.
        AreaRoomBean hall = gson.fromJson("{\"id\":1,\"name\":\"Hall\",\"isEnable\":true}", AreaRoomBean.class);
        ArrayList<AreaRoomBean> areas = new ArrayList<>();
        areas.add(hall);

        // as the hub home's area list opens it (onItemDetail: goToActivity with the bundle as extras)
        Bundle bundle = new Bundle();
        bundle.putSerializable("arcArea", hall);
        bundle.putSerializable(AppConstant.DEVICE, hub);
        // The list is declared as an ArrayList because List is not Serializable and could not be
        // passed to putSerializable.
        bundle.putSerializable("allAreaDatas", areas);
        Intent intent = new Intent(app, ArcAreaDetailActivity.class).putExtras(bundle);
        ArcAreaDetailActivity<?> page = Robolectric.buildActivity(ArcAreaDetailActivity.class, intent).setup().get();
        RecyclerView list = page.findViewById(ViewIds.rv);
        // Waits up to 100 times 50 ms until an adapter is attached and holds an item. The adapter
        // may be absent right after setup, hence the null check.
        for (int i = 0; i < 100 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The list must be measured and laid out before any view holder exists to be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Front door", ((TextView) row.findViewById(ViewIds.tv_name)).getText().toString());

        row.performClick();
        // The start is read from the detail page's own shadow, not the application's.
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ArcPartActivity.class.getName(), opened.getComponent().getClassName());
        ArcPartActivity part = Robolectric.buildActivity(ArcPartActivity.class, opened).setup().get();
        // Checking for null first makes a missing title fail as an assertion rather than a
        // NullPointerException on toString.
        assertNotNull(part.getTitle());
        assertEquals("Front door", part.getTitle().toString());
    }
}
