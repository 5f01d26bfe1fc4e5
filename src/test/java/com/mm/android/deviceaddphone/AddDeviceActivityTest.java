package com.mm.android.deviceaddphone;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.mm.android.deviceaddphone.p_deivceType.AddDeviceTypeSelectFragment;
import com.mm.android.deviceaddphone.p_deviceDetail.DeviceDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// J8 legacy add-device wizard: opened the way the home add menu's "IP/domain" entry opens it
// (route extra addWay 101), it shows the device type grid; tapping the first type moves the
// wizard on to the device detail page.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class AddDeviceActivityTest {

    @Test
    public void pickingATypeOpensTheDeviceDetailPage() {
        Intent intent = new Intent(BaseApp.Companion.getAppContext(), AddDeviceActivity.class).putExtra("addWay", 101);
        AddDeviceActivity activity = Robolectric.buildActivity(AddDeviceActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.adddevice_framelayout);
        assertTrue(String.valueOf(page), page instanceof AddDeviceTypeSelectFragment);

        RecyclerView types = page.getView().findViewById(ViewIds.add_select_type_rv);
        types.measure(0, 0);
        types.layout(0, 0, 1080, 1920);
        types.findViewHolderForAdapterPosition(0).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        page = activity.getSupportFragmentManager().findFragmentById(ViewIds.adddevice_framelayout);
        assertTrue(String.valueOf(page), page instanceof DeviceDetailFragment);
    }
}
