/*
 * One test walks three pages in a row. It builds the channel page from a Bundle with the hub and a
 * part whose nested arcPart carries two input channels, then lays out the input list and taps its
 * one row. Each later page is built by hand from the Intent the previous page started. Only
 * channel 1 has externalSensorEnable set, so the list shows a single row, and its name Back door
 * is checked on every page.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.activity;

import static org.junit.Assert.assertEquals;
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
import com.mm.android.mobilecommon.entity.cloud.AlarmPartEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.widget.CommonItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// Alarm hub: a multi-channel part's channel page (opened from the area detail page with the
// hub and the part as extras) lists its enabled input channels; a tap opens the channel's status
// page, whose edit button opens the input channel's edit page with the channel's rows.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class PartChannelHomeActivityTest {

    @Test
    public void inputChannelOpensItsStatusAndEditPages() {
        Application app = RuntimeEnvironment.getApplication();
        Gson gson = new Gson();
        Bundle bundle = new Bundle();
        bundle.putSerializable("device", gson.fromJson("{\"sn\":\"ARC-HUB-6\",\"userName\":\"admin\",\"realPwd\":\"admin\"}", DeviceEntity.class));
        // Channel 2 has no externalSensorEnable and an empty armingInfo, and the list leaves it
        // out. Channel 1 carries a single disabled ArmingAtHome entry.
        bundle.putSerializable("device_part", gson.fromJson("{\"sn\":\"PART-6\",\"arcPart\":{\"sn\":\"PART-6\",\"name\":\"Input module\","
                + "\"online\":2,\"externalOutput\":[],\"externalSensor\":[{\"channel\":1,\"name\":\"Back door\",\"externalSensorEnable\":true,"
                + "\"armingInfo\":[{\"type\":\"ArmingAtHome\",\"enable\":false,\"delayEnable\":false}]},"
                + "{\"channel\":2,\"name\":\"Unused\",\"armingInfo\":[]}]}}", AlarmPartEntity.class));
        Intent intent = new Intent(app, PartChannelHomeActivity.class).putExtras(bundle);
        PartChannelHomeActivity home = Robolectric.buildActivity(PartChannelHomeActivity.class, intent).setup().get();
        // Idling the paused main looper runs the work the page posted during setup before the list
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView inputs = home.findViewById(ViewIds.input_recycler_view);
        // The list has no size under Robolectric until it is measured and laid out, and only then
        // are its rows bound.
        inputs.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        inputs.layout(0, 0, 1080, 1920);
        // One item: only the enabled channel 1 is listed.
        assertEquals(1, inputs.getAdapter().getItemCount());
        View row = inputs.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Back door", ((TextView) row.findViewById(ViewIds.tv_name)).getText().toString());

        row.performClick();
        Intent statusIntent = shadowOf(home).getNextStartedActivity();
        assertEquals(PartChannelStatusActivity.class.getName(), statusIntent.getComponent().getClassName());
        PartChannelStatusActivity status = Robolectric.buildActivity(PartChannelStatusActivity.class, statusIntent).setup().get();
        // The status page's title carries the tapped channel's name, passed through the started
        // Intent.
        assertEquals("Back door", ((TextView) status.findViewById(ViewIds.title_center)).getText().toString());

        // title_right_image is the status page's edit button; it starts the edit page with the
        // channel.
        status.findViewById(ViewIds.title_right_image).performClick();
        Intent editIntent = shadowOf(status).getNextStartedActivity();
        assertEquals(PartChannelEditActivity.class.getName(), editIntent.getComponent().getClassName());
        PartChannelEditActivity<?> edit = Robolectric.buildActivity(PartChannelEditActivity.class, editIntent).setup().get();
        // On the edit page the name appears in the part_channel_cloud_device_name row rather than
        // in the title.
        assertEquals("Back door", ((CommonItemView) edit.findViewById(ViewIds.part_channel_cloud_device_name)).getRightContent());
    }
}
