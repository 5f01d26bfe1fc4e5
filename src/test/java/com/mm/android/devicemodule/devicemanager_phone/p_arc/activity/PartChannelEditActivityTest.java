/*
 * Tests build the channel edit page from a Bundle shaped like the one the status page sends. It
 * holds the hub under "device", the part under "device_part", the parsed ArcPartInfo, the "output"
 * type and the chosen channel under "outputDevice". The first test follows the Intent the output
 * type row starts and builds the type page from it. It lays out the page's list so row views
 * exist, taps a row and the save, then polls until the type page finishes and checks that the edit
 * page's row text changed. The second test only checks that the rows render when the output has no
 * roomName.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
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
import com.mm.android.devicemodule.devicemanager_phone.p_arc.part_detail.ArcPartMultiOutputTypeActivity;
import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.widget.CommonItemView;
import com.ralrevel.add_device.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// Alarm hub: the channel edit page of a part's output channel (opened by the channel status
// page with the channel's bundle) shows the output's rows; its output type row opens the type page,
// whose Save sets the type on the hub and hands it back to the edit page's row.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PartChannelEditActivityTest {

    @Test
    public void outputTypeIsPickedSavedAndShown() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        // The output's type is "NO", which the type row shows as the common_open string, as the
        // assert below checks.
        ArcPartInfo part = gson.fromJson("{\"sn\":\"PART-5\",\"externalOutput\":[{\"channel\":1,\"name\":\"Siren out\","
                + "\"outputType\":\"NO\",\"enable\":1,\"roomName\":\"Hall\"}]}", ArcPartInfo.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", gson.fromJson("{\"sn\":\"ARC-HUB-5\",\"userName\":\"admin\",\"realPwd\":\"admin\"}", DeviceEntity.class));
        bundle.putSerializable("device_part", gson.fromJson("{\"sn\":\"PART-5\"}", AlarmPartEntity.class));
        bundle.putSerializable("ArcPartInfo", part);
        bundle.putSerializable("type", "output");
        // outputDevice is taken from the parsed part's externalOutput, so the page's channel and
        // the part info agree on channel 1.
        bundle.putSerializable("outputDevice", part.getExternalOutput().get(0));
        // as the channel status page opens it (goToActivityForResult: the bundle as extras)
        Intent intent = new Intent(app, PartChannelEditActivity.class).putExtras(bundle);
        PartChannelEditActivity<?> page = Robolectric.buildActivity(PartChannelEditActivity.class, intent).setup().get();

        // The title shows the output's own name, not a fixed string.
        assertEquals("Siren out", ((TextView) page.findViewById(ViewIds.title_center)).getText().toString());
        CommonItemView typeRow = page.findViewById(ViewIds.item_output_type);
        assertEquals(app.getString(StringResourceIds.common_open), typeRow.getRightContent());

        // The row starts the type page rather than editing in place; the started Intent is what
        // carries the output to that page.
        typeRow.performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(ArcPartMultiOutputTypeActivity.class.getName(), opened.getComponent().getClassName());
        ArcPartMultiOutputTypeActivity typePage = Robolectric.buildActivity(ArcPartMultiOutputTypeActivity.class, opened).setup().get();
        RecyclerView list = typePage.findViewById(ViewIds.recycler_view);
        // Robolectric gives a RecyclerView no size and binds no rows until it is measured and laid
        // out. It is therefore sized exactly to 1080x1920; otherwise
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The row at position 1 holds the type that the edit page's row later shows as
        // common_close.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // title_right_text is the type page's save. Its work finishes asynchronously, hence the
        // polling loop that follows.
        typePage.findViewById(ViewIds.title_right_text).performClick();
        // Up to 100 rounds of a 50 ms sleep plus a main-looper drain, about 5 seconds, ending as
        // soon as the page finishes.
        for (int i = 0; i < 100 && !typePage.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(typePage.isFinishing());
        // The edit page's row is read after the type page finished, so the new type reached it
        // without the edit page being rebuilt.
        assertEquals(app.getString(StringResourceIds.common_close), typeRow.getRightContent());
    }

    // An output not yet assigned to a room (no roomName) opens with its rows as well.
    @Test
    public void outputWithoutARoomShowsItsRows() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        // Same JSON as the first test except for roomName, so the page is built with no room on
        // the output.
        ArcPartInfo part = gson.fromJson("{\"sn\":\"PART-6\",\"externalOutput\":[{\"channel\":1,\"name\":\"Bell out\","
                + "\"outputType\":\"NO\",\"enable\":1}]}", ArcPartInfo.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", gson.fromJson("{\"sn\":\"ARC-HUB-6\",\"userName\":\"admin\",\"realPwd\":\"admin\"}", DeviceEntity.class));
        bundle.putSerializable("device_part", gson.fromJson("{\"sn\":\"PART-6\"}", AlarmPartEntity.class));
        bundle.putSerializable("ArcPartInfo", part);
        bundle.putSerializable("type", "output");
        bundle.putSerializable("outputDevice", part.getExternalOutput().get(0));
        Intent intent = new Intent(app, PartChannelEditActivity.class).putExtras(bundle);
        PartChannelEditActivity<?> page = Robolectric.buildActivity(PartChannelEditActivity.class, intent).setup().get();

        assertEquals("Bell out", ((TextView) page.findViewById(ViewIds.title_center)).getText().toString());
        // The type row still shows common_open for "NO", so the missing room does not stop the row
        // from binding.
        assertEquals(app.getString(StringResourceIds.common_open), ((CommonItemView) page.findViewById(ViewIds.item_output_type)).getRightContent());
    }
}
