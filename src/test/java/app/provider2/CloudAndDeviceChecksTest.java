package app.provider2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.BaseApp;
import com.mm.android.mobilecommon.entity.ServerInfo;
import com.telberen.client.TelberenService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import session.AppManager2;

@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class CloudAndDeviceChecksTest {

    // The start's state reset asks the cloud (the in-process stand-in) for its server list
    // and keeps what it offers.
    @Test
    public void startKeepsTheCloudsServerList() throws Exception {
        String host = "logs" + System.nanoTime() + ".local";
        TelberenService.getInstance().offerService("logreport", host, 9000);
        AppManager2.getAppProvider().resetState();
        boolean kept = false;
        for (int i = 0; i < 100 && !kept; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            List<ServerInfo> servers = AppManager2.getServerStore().getServerList();
            for (ServerInfo server : servers) {
                kept |= host.equals(server.getIp()) && server.getPort() == 9000 && "logreport".equals(server.getType());
            }
        }
        assertTrue(kept);
    }

    // The device login check logs in to the device (the NetSDK stand-in) with the user name
    // and password given: the device's own are accepted, a wrong password is refused.
    @Test
    public void deviceLoginCheckGoesToTheDevice() throws Exception {
        assertEquals(10000, AppManager2.getDeviceServer().checkDeviceLogin("admin", "admin", "yard.local", 1000));
        assertEquals(-1, AppManager2.getDeviceServer().checkDeviceLogin("admin", "wrong", "yard.local", 1000));
    }
}
