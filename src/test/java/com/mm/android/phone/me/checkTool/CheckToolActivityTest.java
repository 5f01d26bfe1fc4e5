package com.mm.android.phone.me.checkTool;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.mm.db.DoorDevice;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.ralrevel.add_device.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.ids.ViewIds;
import app.scene.AccountSdk;

// Check tools (the older tool list): its rows name the tools; the DNS row opens the DNS check,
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

    // The home list leaves its devices as JSON; a local device on the same IP as two cloud
    // devices is already in the cloud, so there is nothing left to transfer.
    @Test
    public void transferRowWithEveryLocalDeviceInTheCloudSaysThereIsNoDevice() {
        SPUtils.init(RuntimeEnvironment.getApplication());
        SPUtils.put("isThirdLogin", true); // signed in through a third-party platform
        SPUtils.put("thirdType", "google");
        AccountSdk.getInstance().setLoginMode(101);
        try {
            WeakDataHolder.getInstance().saveData("devicesJson", "[{\"ip\":\"10.0.0.5\"},"
                    + "{\"ip\":\"10.0.0.5\",\"isFromCloud\":true},{\"ip\":\"10.0.0.5\",\"isFromCloud\":true}]");
            CheckToolActivity page = openTools();
            toolRow(page, "TOOL_DEVICE_TRANSFER").performClick();

            assertEquals(page.getString(StringResourceIds.common_tool_transfer_no_device_tip),
                    ShadowToast.getTextOfLatestToast());
        } finally {
            AccountSdk.getInstance().setLoginMode(100);
        }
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
