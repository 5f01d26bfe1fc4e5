package com.ralrevel.add_device.ui.nvr.setting;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.chad.library.adapter4.BaseQuickAdapter;
import com.google.gson.JsonParser;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.ralrevel.add_device.AddDeviceStarter;
import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.StringResourceIds;
import com.ralrevel.add_device.data.model.ChannelGroup;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import router.RouteNavigator;

// J9 NVR channels: the Wi-Fi NVR's channel page lists the cameras the NVR reported to the cloud
// (the stand-in's gateway) among its free slots; deleting one (the page's delete, as its dialog
// confirms it) removes it in the cloud, and the reloaded page counts one camera less.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class SmbNvrChannelListCloudTest {

    @Test
    public void reportedCameraIsListedAndDeleted() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TestGateway.useCloud();
        TelberenService.getInstance().deviceReports("NVR-CLOUD-1", JsonParser.parseString("{\"deviceChannelList\":[{\"device\":"
                + "{\"address\":\"cam.local\",\"channelSn\":\"CAM-SN-1\",\"port\":\"37777\",\"userName\":\"admin\",\"channels\":"
                + "[{\"channel\":\"0\",\"uniqueChannel\":\"0\",\"name\":\"Front Door\",\"type\":\"Remote\",\"connectionState\":\"Connected\"}]}}]}")
                .getAsJsonObject());

        RouteNavigator.init(app);
        AddDeviceStarter.INSTANCE.init(app); // as the add-device provider's init does at the start
        SmbNvrChannelListActivity.Companion.start2(app, "NVR-CLOUD-1", 1, "admin", "admin", "[]", 4, true);
        Intent intent = shadowOf(app).getNextStartedActivity();
        SmbNvrChannelListActivity page = Robolectric.buildActivity(SmbNvrChannelListActivity.class, intent).setup().get();
        SmbNvrChannelListViewModel channels = new ViewModelProvider(page).get(SmbNvrChannelListViewModel.class);
        // The page's first load may answer before its list collector listens (the list flow keeps
        // no answer); it loads again as after a change.
        shadowOf(Looper.getMainLooper()).idle();
        channels.loadSmbDeviceChannelList();
        RecyclerView list = page.findViewById(AddDeviceViewIds.rv_devices);
        TextView counter = page.findViewById(AddDeviceViewIds.tv_tips);
        String one = app.getString(StringResourceIds.Device_Add_WIFINVR_BindChannelCount, "1/4");
        TestGateway.waitFor(() -> one.contentEquals(counter.getText()));
        list.measure(0, 0);
        list.layout(0, 0, 1080, 2000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Front Door", ((TextView) list.getChildAt(0).findViewById(AddDeviceViewIds.tv_device_type)).getText().toString());

        ChannelGroup camera = ((BaseQuickAdapter<ChannelGroup, ?>) list.getAdapter()).getItems().get(0);
        channels.deleteChannel("NVR-CLOUD-1", camera, true);
        String none = app.getString(StringResourceIds.Device_Add_WIFINVR_BindChannelCount, "0/4");
        TestGateway.waitFor(() -> none.contentEquals(counter.getText()));
        assertEquals(none, counter.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
