package com.mm.android.devicemodule.devicemanager_phone.p_devicesettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.BaseApp;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.widget.CommonItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Collections;

import app.ids.ViewIds;
import app.resources2.DrawableRes2;
import router.RouteNavigator;

// Device settings: the wide dynamic row of DeviceFunctionCombineActivity opens its page through
// the route with the device; the page gives the device's channel a switch row that asks the cloud
// for the "wideDynamic" state; an answer without it "on" shows the switch off and the "off" picture.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class WideDynamicSettingActivityTest {

    @Test
    public void channelRowShowsTheCloudState() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        // SPUtils and the router are both initialised before the route is built, because
        // navigation goes through the router bound to the application.
        RouteNavigator.init(app);
        DeviceEntity cloudDevice = new DeviceEntity();
        cloudDevice.setSN("IPC-SN-1");
        ChannelEntity channelEntity = new ChannelEntity();
        channelEntity.setNum(0);
        Channel channel = new Channel();
        channel.setChannelEntity(channelEntity);
        Device device = new Device();
        device.setCloudDevice(cloudDevice);
        device.setChannelList(Collections.singletonList(channel));

        // navigation(app) only starts an intent, and Robolectric records it instead of launching
        // the activity, so the next lines take it and build the page by hand.
        RouteNavigator.getInstance().build("/DeviceModule/activity/WideDynamicSettingActivity")
            .withSerializable("device", device).navigation(app);
        Intent opened = shadowOf(app).getNextStartedActivity();
        WideDynamicSettingActivity activity = Robolectric.buildActivity(WideDynamicSettingActivity.class, opened).setup().get();

        ImageView picture = activity.findViewById(ViewIds.wide_dynamic_iv);
        // A drawable on the picture is taken as the sign that the cloud answer has been applied;
        // the loop runs at most 100 rounds of a 50 ms sleep and a main looper idle.
        for (int i = 0; i < 100 && picture.getDrawable() == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        CommonItemView item = activity.findViewById(ViewIds.common_item_view);
        assertFalse(item.getSwitchOpen());
        // getCreatedFromResId compares by resource id, so this checks which drawable was chosen
        // rather than its pixels.
        assertEquals(DrawableRes2.smb_img_detail_widedynamicoff_343_200_n, shadowOf(picture.getDrawable()).getCreatedFromResId());
        // findText must find the text for this line not to throw, so the assert also requires the
        // text to exist in the row.
        assertEquals(View.GONE, findText(item, "\u21BB").getVisibility());
    }

    /**
     * A depth-first search for the first TextView whose text equals the given string;
     * contentEquals compares any CharSequence by content, and the method returns null when nothing
     * matches.
     */
    private static TextView findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
