package com.mm.android.phone.favorite.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mm.db.GroupManager;
import com.mm.android.mobilecommon.widget.CommonTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.function.BooleanSupplier;

import app.ids.ViewIds;
import session.AppManager2;

// J6 favorites: a favorite group's channel page adds channels through the device tree; the channel
// picked there and saved is then listed in the group.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class FavoriteChannelListActivityTest {

    @Test
    public void channelPickedInTheDeviceTreeIsListedInTheGroup() {
        Application app = RuntimeEnvironment.getApplication();
        DBHelper.instance().init(app);
        Device device = new Device();
        device.setIp("cam-fav");
        device.setPort("37777");
        device.setUserName("admin");
        device.setPassWord("admin");
        device.setDeviceName("Porch");
        DeviceManager.instance().addDevice(device);
        ChannelManager.instance().insertChannelsByDid(device.getId(), 1, "Porch cam");
        Group group = new Group();
        group.setGroupName("Outside");
        GroupManager.instance().addGroupBackId(group, app, AppManager2.getAccountProvider().getUsername(3));

        // as the favorites tab opens a group
        Intent open = new Intent(app, FavoriteChannelListActivity.class).putExtra("groupId", group.getGroupId());
        FavoriteChannelListActivity page = Robolectric.buildActivity(FavoriteChannelListActivity.class, open).setup().get();
        idle();
        page.findViewById(ViewIds.btn_add_channel).performClick();
        Intent treeIntent = shadowOf(page).getNextStartedActivityForResult().intent;
        assertEquals(DeviceTreeActivity.class.getName(), treeIntent.getComponent().getClassName());

        DeviceTreeActivity tree = Robolectric.buildActivity(DeviceTreeActivity.class, treeIntent).setup().get();
        RecyclerView devices = tree.findViewById(ViewIds.rv_device);
        waitFor(() -> devices.getAdapter() != null && devices.getAdapter().getItemCount() > 0);
        layout(devices);
        int porch = -1;
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < devices.getChildCount(); i++) {
            String row = ((TextView) devices.getChildAt(i).findViewById(ViewIds.tv_name)).getText().toString();
            rows.append(row).append(';');
            if ("Porch".equals(row)) {
                porch = i;
            }
        }
        assertTrue(rows.toString(), porch >= 0);
        devices.getChildAt(porch).findViewById(ViewIds.iv_check).performClick();
        View save = ((CommonTitle) tree.findViewById(ViewIds.title)).findParentViewById(2);
        waitFor(save::isEnabled);
        save.performClick();
        waitFor(tree::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(tree).getResultCode());

        shadowOf(page).receiveResult(treeIntent, Activity.RESULT_OK, null);
        RecyclerView channels = page.findViewById(ViewIds.group_channel_rv);
        waitFor(() -> channels.getAdapter().getItemCount() == 1);
        layout(channels);
        TextView name = channels.getChildAt(0).findViewById(ViewIds.item_channel_name);
        assertTrue(name.getText().toString(), name.getText().toString().contains("Porch cam"));
    }

    private static void layout(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                return;
            }
            idle();
        }
        assertTrue(condition.getAsBoolean());
    }
}
