package com.mm.android.phone.me.checkTool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.mm.db.DoorDevice;
import com.mm.android.mobilecommon.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// J22 check tools (the older tool list): its rows name the tools; the DNS row opens the DNS check,
// the push row the device picker of the push check.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class CheckToolActivityTest {

    @Test
    public void dnsRowOpensTheDnsCheck() {
        CheckToolActivity page = openTools();
        toolRow(page, "TOOL_DNS").performClick();

        Intent opened = shadowOf(page).getNextStartedActivity();
        assertEquals(DnsCheckActivity.class.getName(), opened.getComponent().getClassName());
    }

    // The picker lists the door stations the app holds; tapping a subscribed one opens its check.
    @Test
    public void pushRowListsDoorStationsAndOpensThePushCheck() {
        DBHelper.instance().init(RuntimeEnvironment.getApplication()); // the application's start does this
        DoorDevice door = new DoorDevice();
        door.setType(1);
        door.setIp("gate.local");
        door.setPort("37777");
        door.setDeviceName("Gate");
        door.setSubscribe(1);
        DeviceManager.instance().addDevice(door);

        CheckToolActivity page = openTools();
        toolRow(page, "TOOL_PUSH").performClick();
        Intent opened = shadowOf(page).getNextStartedActivity();
        CheckToolDeviceSelectActivity picker = Robolectric.buildActivity(CheckToolDeviceSelectActivity.class, opened).setup().get();

        ListView list = picker.findViewById(ViewIds.device_list);
        int gate = -1;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("Gate".equals(((Device) list.getAdapter().getItem(i)).getDeviceName())) {
                gate = i;
            }
        }
        list.performItemClick(list.getAdapter().getView(gate, null, list), gate, gate);
        assertEquals(CheckToolPushActivity.class.getName(),
                shadowOf(picker).getNextStartedActivity().getComponent().getClassName());
    }

    private static CheckToolActivity openTools() {
        // the application's start sets this up
        SPUtils.init(RuntimeEnvironment.getApplication());
        Intent start = new Intent(RuntimeEnvironment.getApplication(), CheckToolActivity.class);
        return Robolectric.buildActivity(CheckToolActivity.class, start).setup().get();
    }

    private static View toolRow(CheckToolActivity page, String tool) {
        RecyclerView list = page.findViewById(ViewIds.rv_tools);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (tool.contentEquals(((TextView) row.findViewById(ViewIds.tool_bar_txt)).getText())) {
                return row;
            }
        }
        return null;
    }
}
