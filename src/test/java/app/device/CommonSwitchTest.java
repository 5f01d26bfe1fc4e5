package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import session.AppManager2;

// The device cloud API's app.device piece: a hub's common switch saved through
// AppManager2.getDeviceApi() is read back through it (both calls answered false and null before
// the piece joined the chain).
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class CommonSwitchTest {

    @Test
    public void savedSwitchIsReadBack() throws Exception {
        assertTrue(AppManager2.getDeviceApi().setStorageMode("SN-DAPI-5", "admin", "admin", 1, 15000));
        assertEquals("1", AppManager2.getDeviceApi().getServerAddress("SN-DAPI-5", "admin", "admin", 15000));
    }
}
