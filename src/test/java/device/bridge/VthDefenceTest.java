package device.bridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.BaseApp;
import com.fendarel.RouterProviders;
import com.galtedex.core.utils.ActivityUtils;
import com.google.gson.Gson;
import com.mm.android.devicemodule.devicemanager_phone.p_devicesettings.TestGateway;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.utils.SPUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import router.RouteNavigator;
import session.AppManager2;

// Indoor monitor (VTH) on the home list: arming it from its card sends the alarm state to the
// device through the cloud (its stand-in), and once the cloud accepts, the held device keeps the
// new defence state.
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApp.class)
public class VthDefenceTest {

    @Test
    public void armingTheMonitorKeepsItsDefence() {
        TestGateway.useCloud();
        Application app = RuntimeEnvironment.getApplication();
        SPUtils.init(app);
        RouteNavigator.init(app);
        ActivityUtils.init(app);
        DeviceDao dao = DeviceDao.getInstance(app, AppManager2.getAccountProvider().getUsername(3));
        dao.add(new Gson().fromJson("{\"sn\":\"VTH-SN-1\",\"deviceName\":\"Hall\",\"vthAllDefence\":1}", DeviceEntity.class));
        com.ralrevel.bean.DeviceEntity card = new com.ralrevel.bean.DeviceEntity("VTH-SN-1", "Hall");
        card.setDmssPasssword("admin1234");

        // what the card's arm mode menu calls, as the home adapter does
        assertTrue(RouterProviders.getH5Provider().shouldShowProfile(true, "atHomeMode", true, card));

        DeviceEntity kept = dao.getDeviceBySN("VTH-SN-1");
        assertEquals(0, kept.getVthAllDefence());
        assertEquals("atHomeMode", kept.getDefenceStatus());
    }
}
