/*
 * Answers of the device firmware upgrade checks: DeviceUpgradeChecker hands the upgrade state of a
 * device (or one NVR channel) to an UpgradeListener.
 */
package upgrade;

import com.mm.android.mobilecommon.cloud.bean.DeviceVersion;

public interface UpgradeApi {

    interface UpgradeListener {
        /**
         * flag is 20000 on success, else the error code; version is null when the check failed.
         */
        void onUpgradeStateResult(int flag, String deviceSN, String outUserSN, DeviceVersion version);
    }
}
