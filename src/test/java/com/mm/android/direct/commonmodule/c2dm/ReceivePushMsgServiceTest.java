package com.mm.android.direct.commonmodule.c2dm;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.BaseApp;
import com.google.firebase.messaging.RemoteMessage;
import com.mm.android.messagemodulephone.adapter.MessageAlarmAdapter;
import com.mm.android.messagemodulephone.p_center.MessageAlarmFragment;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.db.PushMsgHolder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import alarm.AlarmKeyManager;
import app.ids.ViewIds;
import session.AppManager2;

// J14 push receiving: an alarm push of a camera added on this phone, handed to the app's FCM
// service, is kept and shows in the message tab's list, which then offers "mark all read" and
// raises the unread dot of the main screen's message tab.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class ReceivePushMsgServiceTest {

    @After
    public void tearDown() {
        AppManager2.getMessageProvider().clearMessages();
    }

    @Test
    public void aCameraAlarmPushShowsInTheMessageListAsUnread() {
        Application app = RuntimeEnvironment.getApplication();
        // The application's start (AppEntrance) sets these up before any page opens.
        SPUtils.init(app);
        DBHelper.instance().init(app);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(app));
        AppManager2.getMessageProvider().clearMessages();
        Device camera = new Device();
        camera.setType(0);
        camera.setUid("uid-push-cam");
        camera.setIp("cam.local");
        camera.setPort("37777");
        camera.setDeviceName("Garden camera");
        DeviceManager.instance().addDevice(camera);

        // The message tab, as the main screen shows it.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment tab = AppManager2.getMainProvider().getMessageFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        MessageAlarmFragment<?> list = (MessageAlarmFragment<?>) tab.getChildFragmentManager().findFragmentById(ViewIds.content);

        RemoteMessage push = new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("msg", "Cam::uid-push-cam::0::VideoMotion::2026-12-17 10:00:00")
                .build();
        ReceivePushMsgService service = Robolectric.buildService(ReceivePushMsgService.class).create().get();
        service.onMessageReceived(push);
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView rows = list.getView().findViewById(ViewIds.recyclerView);
        boolean shown = false;
        for (Object row : ((MessageAlarmAdapter) rows.getAdapter()).getData()) {
            shown |= row instanceof PushMsgHolder && "uid-push-cam".equals(((PushMsgHolder) row).getmStrUID())
                    && "VideoMotion".equals(((PushMsgHolder) row).getmStrAlarmType());
        }
        assertTrue(shown);
        assertTrue(list.getView().findViewById(ViewIds.all_read_tv).isClickable());
        assertTrue(AppManager2.getMessageProvider().hasUnreadMessage());
    }
}
