/*
 * A large set of view callbacks for upgrades. It shows a Device, a version String, DeviceCaps, an
 * ArcPartInfo with a DeviceEntity, and an ArcPartUpgrade. It also carries boolean states, int
 * progress values, and many no-argument callbacks for start, failure, done, reboot, dialog and
 * reset.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.arc.ArcPartInfo;
import com.mm.android.mobilecommon.entity.arc.ArcPartUpgrade;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * Contract：设备升级View
 */
public interface DeviceUpgradeView extends IBaseView {
    void showUpgradeDevice(Device device);

    void showUpgradeVersion(String deviceUpdateVersion);

    /**
     * setUpgradeOnline and setUpgradeEnabled both take a boolean named isOnline.
     */
    void setUpgradeOnline(boolean isOnline);

    void setUpgradeEnabled(boolean isOnline);

    void showUpgradeStart();

    void showUpgradeFailed();

    void showUpgradeDone();

    void showUpgradeCaps(DeviceCaps deviceCaps);

    /**
     * Takes the part info together with the DeviceEntity named cspArcDeviceEntity, in that order.
     */
    void showUpgradePart(ArcPartInfo arcPartInfo, DeviceEntity cspArcDeviceEntity);

    void showUpgradeDialog();

    void resetUpgradeState();

    /**
     * setUpgradeProgress and showUpgradeStep both take an int named progress, and
     * resetUpgradeProgress takes none.
     */
    void setUpgradeProgress(int progress);

    void showUpgradeReboot();

    void setUpgradeAuto(boolean be_check);

    void cancelUpgrade();

    void showUpgradeMenu();

    void showPartUpgrade(ArcPartUpgrade arcPartUpgrade);

    void resetUpgradeProgress();

    void hideUpgradeBar();

    void setUpgradeForced(boolean be_check);

    void showUpgradeNotice(String title,String content);

    void confirmUpgrade();

    void showUpgradeChecking();

    void showUpgradeLatest();

    void setUpgradeVisible(boolean aBoolean);

    void showUpgradeStep(int progress);
}
