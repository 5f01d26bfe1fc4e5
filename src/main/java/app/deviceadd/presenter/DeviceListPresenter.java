/*
 * Lists the devices in the current account's local device table whose type is 6 or 24, leaving out
 * any whose serial number appears in excludedSns.
 */
package app.deviceadd.presenter;

import android.content.Intent;

import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import app.adddevice.contract.DeviceListPresenter2;
import app.adddevice.contract.ProgressTipView;
import session.AppManager2;

public class DeviceListPresenter<T extends ProgressTipView> extends BasePresenter<T> implements DeviceListPresenter2 {

    private List<String> excludedSns;

    public DeviceListPresenter(T view) {
        super(view);
        excludedSns = new ArrayList<String>();
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
    }

    @Override
    public List<DeviceEntity> getAvailableDevices() {

        // Reads the whole device table, for the account username returned for key 3, on every
        // call; nothing is cached.
        List<DeviceEntity> ary = DeviceDao.getInstance(AppManager2.getAppProvider().getAppContext(),
            AppManager2.getAccountProvider().getUsername(3)).getALLDeviceList();

        List<DeviceEntity> result = new ArrayList<>();
        for (DeviceEntity deviceEntity : ary) {
            if (deviceEntity.getDeviceType() == 6 || deviceEntity.getDeviceType() == 24) {
                // With an empty exclusion list, each matching device is added without the inner
                // scan.
                if (excludedSns.size() == 0) {
                    result.add(deviceEntity);
                    continue;
                }
                boolean exist = false;
                // Serial numbers must match exactly, case included; the scan continues after a
                // hit, which costs only time.
                for (String sn : excludedSns) {
                    if (sn.equals(deviceEntity.getSN())) {
                        exist = true;
                    }
                }
                if (!exist) {
                    result.add(deviceEntity);
                }
            }
        }
        return result;
    }
    
}
