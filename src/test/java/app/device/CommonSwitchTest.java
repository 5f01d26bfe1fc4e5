package app.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.BaseApp;
import com.mm.android.mobilecommon.entity.RecReqParams;
import com.mm.android.mobilecommon.exception.BusinessException;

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

    // A channel's record search that finds nothing ends in the API's BusinessException (its reply
    // is read as the search's own reply).
    @Test(expected = BusinessException.class)
    public void aRecordSearchThatFindsNothingEndsInBusinessException() throws Exception {
        RecReqParams params = new RecReqParams();
        params.setDeviceSn("SN-DAPI-6");
        params.setChannelNum(0);
        AppManager2.getDeviceApi().queryRecords(params, 0, 15000);
    }
}
