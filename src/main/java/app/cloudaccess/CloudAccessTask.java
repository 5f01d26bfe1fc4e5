/*
 * Initialises a newly set-up device's cloud options through the NetSDK, off the main thread: the
 * device with the given MAC, signed in with the given user name and password, gets whether it may
 * reach the cloud, whether it checks for cloud upgrades, and the video standard. The callback gets
 * 20000 on success, the SDK's last error otherwise, on the main thread. execute takes the MAC,
 * the user name and the password.
 */
package app.cloudaccess;

import android.os.AsyncTask;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_IN_INIT_DEVICE_ACCESS;
import com.company.NetSDK.NET_OUT_INIT_DEVICE_ACCESS;

public class CloudAccessTask extends AsyncTask<String, Integer, Integer> {

    private final boolean netAccess;
    private final boolean upgradeCheck;
    private final int videoStandard;
    private final CloudAccessCallback callback;

    public CloudAccessTask(boolean netAccess, boolean upgradeCheck, int videoStandard, CloudAccessCallback callback) {
        this.netAccess = netAccess;
        this.upgradeCheck = upgradeCheck;
        this.videoStandard = videoStandard;
        this.callback = callback;
    }

    @Override
    protected Integer doInBackground(String... params) {
        NET_IN_INIT_DEVICE_ACCESS in = new NET_IN_INIT_DEVICE_ACCESS();
        copy(params[0], in.szMac);
        copy(params[1], in.szUserName);
        copy(params[2], in.szPwd);
        in.emVideoStandard = videoStandard;
        in.byNetAccess = (byte) (netAccess ? 1 : 0);
        in.byUpgradeCheck = (byte) (upgradeCheck ? 1 : 0);
        if (INetSDK.InitDevAccess(in, new NET_OUT_INIT_DEVICE_ACCESS(), 10000, null)) {
            return 20000;
        }
        return INetSDK.GetLastError();
    }

    private static void copy(String value, byte[] target) {
        if (value == null) {
            return;
        }
        byte[] bytes = value.getBytes();
        System.arraycopy(bytes, 0, target, 0, Math.min(bytes.length, target.length));
    }

    @Override
    protected void onPostExecute(Integer resultCode) {
        if (callback != null) {
            callback.onCloudAccessResult(resultCode);
        }
    }
}
