/*
 * Opens DetailActivity with intents shaped the way the message lists build them, then checks which
 * fragment it places in its comment container and what that fragment shows. Each message is parsed
 * from JSON with Gson, as the lists read it. The intent flags decide the page. Each test
 * initializes SPUtils, DBHelper and RouteNavigator itself, then idles the main looper once so the
 * fragment transaction and view binding finish before the assertions.
 */
package com.mm.android.messagemodule.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.BaseApp;
import com.google.gson.Gson;
import com.mm.android.mobilecommon.entity.message.UniUserPushMessageInfo;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.ids.ViewIds;
import router.RouteNavigator;

// Message detail: a device-share message tapped in the personal message list opens
// DetailActivity with the share flag; the share detail page shows the message's title, the shared
// device and only the permissions the share grants.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DetailActivityTest {

    @Test
    public void shareMessageShowsSharedDeviceAndPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start (AppEntrance) sets these up before any page opens.
        SPUtils.init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        // The message as the cloud sends it (the list reads it with Gson).
        UniUserPushMessageInfo message = new Gson().fromJson("{\"type\":\"deviceShare\",\"title\":\"Device shared with you\","
                + "\"time\":1765900000000,\"messageDetail\":{\"type\":\"deviceShare\",\"shareDeviceChannelInfo\":"
                + "{\"deviceName\":\"Front Door\",\"deviceId\":\"SN123\",\"deviceModel\":\"IPC\",\"deviceCatalog\":\"IPC\","
                + "\"permission\":\"realtime,message\"}}}", UniUserPushMessageInfo.class);

        // As PersonalMessageFragment2 opens it.
        Intent intent = new Intent(app, DetailActivity.class);
        // The share flag is what selects the share detail page. The message goes in under both
        // "message_detail" and the content fragment's argument key, matching how the list fills
        // the intent.
        intent.putExtra("share_message_detail", true);
        intent.putExtra("message_detail", message);
        intent.putExtra(PersonalMessageContentFragment.userPushMessageInfoArg, message);
        intent.putExtra("dontShowLoading", true);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // DetailActivity puts its page in the container with id comment, not content.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.comment);
        assertTrue(page instanceof DeviceShareDetailFragment);
        View view = page.getView();
        assertEquals("Device shared with you", ((TextView) view.findViewById(ViewIds.tv_title)).getText().toString());
        assertEquals("Front Door", ((TextView) view.findViewById(ViewIds.tv_device_name)).getText().toString());
        assertEquals("SN123", ((TextView) view.findViewById(ViewIds.tv_device_id)).getText().toString());
        // The permission string "realtime,message" turns on exactly two rows: play video for
        // realtime and message for message. Config is not in the list, so its row is gone.
        assertEquals(View.VISIBLE, view.findViewById(ViewIds.cl_permission_play_video).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(ViewIds.cl_permission_message).getVisibility());
        assertEquals(View.GONE, view.findViewById(ViewIds.cl_permission_config).getVisibility());
    }

    @Test
    public void pushedPersonalMessageShowsPersonalMessagePage() {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        UniUserPushMessageInfo message = new Gson().fromJson("{\"type\":\"newFeature\",\"title\":\"Welcome\","
                + "\"time\":1765900000000,\"content\":\"Please upgrade the app to read this message\"}", UniUserPushMessageInfo.class);

        // A personal message pushed to the phone, shown as it came without asking the cloud again.
        Intent intent = new Intent(app, DetailActivity.class);
        // Without the share flag, the push and upgrade flags lead the activity to the personal
        // message content page.
        intent.putExtra("personal_message_push", true);
        intent.putExtra("message_need_upgrade", true);
        intent.putExtra(PersonalMessageContentFragment.userPushMessageInfoArg, message);
        DetailActivity activity = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.comment);
        assertTrue(page instanceof PersonalMessageContentFragment);
        // The title shown comes from the JSON's title field, "Welcome", read from the message
        // passed under the fragment's argument key.
        assertEquals("Welcome", ((TextView) page.getView().findViewById(ViewIds.tv_content_title)).getText().toString());
    }
}
