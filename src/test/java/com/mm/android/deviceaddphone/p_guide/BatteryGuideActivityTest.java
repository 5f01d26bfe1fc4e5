/*
 * Builds BatteryGuideActivity with the extras the guide launcher passes, reads the tip title shown
 * by its GuideFragment, recreates the activity and reads the title again. Both reads must equal
 * the battery-life title from the string table. The page chosen from the intent extras must
 * therefore survive the save and restore of state.
 */
package com.mm.android.deviceaddphone.p_guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.BaseApp;
import com.mm.android.devicemodule.devicemanager_base.mvp.bean.DeviceDestEnum;
import com.mm.android.devicemodule.devicemanager_base.mvp.bean.GuideSceneEnum;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.ralrevel.add_device.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;

// Battery installation guide (opened with the extras BaseGuideActivity.startGuideActivity passes):
// when the system re-creates the screen, e.g. on rotation, the guide page comes back with its tip.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class BatteryGuideActivityTest {

    @Test
    public void aRecreatedGuideShowsTheSamePage() {
        Intent intent = new Intent(BaseApp.Companion.getAppContext(), BatteryGuideActivity.class)
                .putExtra("GuideScene", GuideSceneEnum.SolarAndBattery)
                .putExtra("Dest", DeviceDestEnum.Preview)
                .putExtra("DeviceEntity", new DeviceEntity())
                .putExtra("FromDeviceSetting", false)
                .putExtra("DeviceName", "Camera");
        ActivityController<BatteryGuideActivity> controller = Robolectric.buildActivity(BatteryGuideActivity.class, intent).setup();
        String title = controller.get().getString(StringResourceIds.Device_Installation_Guide_Battery_Life_Title);
        assertEquals(title, tipTitle(controller.get()));

        // recreate destroys the activity and builds a new one from its saved state; after that,
        // controller.get() returns the new instance.
        controller.recreate();
        assertEquals(title, tipTitle(controller.get()));
    }

    /**
     * Returns the tip title of the first GuideFragment among the activity's fragments. It returns
     * null when no GuideFragment is attached, which fails the caller's assertEquals against a
     * non-null title.
     */
    private static String tipTitle(BatteryGuideActivity guide) {
        View root = guide.getWindow().getDecorView();
        // The decor view gets a fixed 1080x1920 measure and layout before the looper is idled, so
        // views that wait for a layout pass have had one when the title is read.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment page : guide.getSupportFragmentManager().getFragments()) {
            if (page instanceof GuideFragment) {
                return ((TextView) page.requireView().findViewById(ViewIds.tv_tip_title)).getText().toString();
            }
        }
        return null;
    }
}
