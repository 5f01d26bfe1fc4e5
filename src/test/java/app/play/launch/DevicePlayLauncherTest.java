package app.play.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.BaseApp;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.DBHelper;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.Aes256Utiles;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.phone.main.ContainActivity;
import com.mm.android.playmodule.mvp.presenter.PreviewPlayPresenter;
import com.mm.android.playphone.preview.camera.PreviewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

import app.ids.ViewIds;
import router.RouteNavigator;

// J10 from a device: the launcher opens the preview with the device itself; the page resumes
// (asking the device module whether to offer an upgrade) and plays the device's channel.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class DevicePlayLauncherTest {

    @Test
    public void deviceChannelPlays() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        Aes256Utiles.instance().init(app);
        DBHelper.instance().init(app);
        RouteNavigator.init(app);
        Device device = new Device();
        device.setType(0);
        device.setIp("gate.local");
        device.setPort("37777");
        device.setDeviceName("Gate");
        device.setUserName("admin");
        device.setPassWord("admin");
        DeviceManager.instance().addDevice(device);
        int id = DBHelper.instance().getSequence("devices");
        device.setId(id);
        ChannelManager.instance().insertChannelsByDid(id, 1, "Gate channel");
        List<Channel> channels = ChannelManager.instance().getChannelsByDid(id);
        device.setChannelList(channels);

        DevicePlayLauncher.INSTANCE.startPlay(app, channels.get(0).getId(), "Gate channel", device, false, -1, null);
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ContainActivity.class.getName(), intent.getComponent().getClassName());
        ContainActivity activity = Robolectric.buildActivity(ContainActivity.class, intent).setup().get();
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }

        // The open-play page (index 3) is the preview page itself.
        Fragment page = activity.getSupportFragmentManager().findFragmentById(ViewIds.content);
        assertTrue(page instanceof PreviewFragment);
        assertTrue(page.isResumed());
        Field presenter = BaseMvpFragment.class.getDeclaredField("mPresenter");
        presenter.setAccessible(true);
        PreviewPlayPresenter p = (PreviewPlayPresenter) presenter.get(page);
        assertTrue(p.isStreamPlayed(0));
    }
}
