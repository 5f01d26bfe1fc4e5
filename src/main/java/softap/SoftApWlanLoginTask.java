/*
 * Sends a device in soft-AP mode the Wi-Fi network it should join. In the background it reuses the
 * soft-AP login handle when there is one, or logs in to the device at its soft-AP address (the new
 * handle is kept in DeviceAddModel, where leaving the flow logs it out). Then it writes the
 * network's SSID, encryption and password as the device's Wi-Fi config (SetDevConfig, config 21).
 * onSaveResult gets 1 when the device took the config and 0 otherwise.
 */
package softap;

import android.os.AsyncTask;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DEVICEINFO_Ex;
import com.company.NetSDK.SDKDEV_WLAN_INFO;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.buss.commonmodule.device.WlanInfo;

import java.nio.charset.StandardCharsets;

public class SoftApWlanLoginTask extends AsyncTask<Void, Void, Integer> {
    /** Port the device serves its SDK on while it is a soft-AP. */
    static final int SOFT_AP_PORT = 8888;
    private static final int WLAN_CONFIG = 21;
    private static final int WAIT_TIME = 5000;

    public interface Callback {
        void onSaveResult(int result);
    }

    private final long loginHandle;
    private final Callback callback;
    private final String ip;
    private final String userName;
    private final String pwd;
    private final WlanInfo wlanInfo;
    private final String password;
    private final boolean connect;

    public SoftApWlanLoginTask(long loginHandle, Callback callback, String ip, String userName, String pwd,
                               WlanInfo wlanInfo, String password, boolean connect) {
        this.loginHandle = loginHandle;
        this.callback = callback;
        this.ip = ip;
        this.userName = userName;
        this.pwd = pwd;
        this.wlanInfo = wlanInfo;
        this.password = password;
        this.connect = connect;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        if (wlanInfo == null) {
            return 0;
        }
        long handle = loginHandle;
        if (handle == 0 || handle == -1) {
            handle = login(ip, userName, pwd);
        }
        if (handle == 0) {
            return 0;
        }
        byte[] ssid = wlanInfo.getWlanSSID() == null ? new byte[0] : wlanInfo.getWlanSSID().getBytes(StandardCharsets.UTF_8);
        return setWlan(handle, ssid, wlanInfo.getWlanEncry(), password, connect) ? 1 : 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (callback != null) {
            callback.onSaveResult(result);
        }
    }

    /** Logs in on the soft-AP port and keeps the handle; 0 when the login failed. */
    static long login(String ip, String userName, String pwd) {
        long handle = INetSDK.LoginEx2(ip, SOFT_AP_PORT, userName, pwd, 20, null, new NET_DEVICEINFO_Ex(), 0);
        if (handle == 0) {
            LogHelper.d("blue", "softap login error = " + INetSDK.GetLastError(), null);
        } else {
            DeviceAddModel.getDeviceInfo().setSoftap_loginhandle(handle);
        }
        return handle;
    }

    /** Writes SSID, encryption and password (as WEP key and WPA key) as the device's Wi-Fi config. */
    static boolean setWlan(long handle, byte[] ssid, int encryption, String password, boolean connect) {
        SDKDEV_WLAN_INFO[] wlanInfos = {new SDKDEV_WLAN_INFO()};
        SDKDEV_WLAN_INFO info = wlanInfos[0];
        info.nEncryption = encryption;
        info.byConnectedFlag = (byte) (connect ? 1 : 0);
        System.arraycopy(ssid, 0, info.szSSID, 0, Math.min(ssid.length, info.szSSID.length));
        if (password != null) {
            byte[] key = password.getBytes(StandardCharsets.UTF_8);
            System.arraycopy(key, 0, info.szKeys[0], 0, Math.min(key.length, info.szKeys[0].length));
            System.arraycopy(key, 0, info.szWPAKeys, 0, Math.min(key.length, info.szWPAKeys.length));
        }
        boolean result = INetSDK.SetDevConfig(handle, WLAN_CONFIG, -1, wlanInfos, WAIT_TIME);
        if (!result) {
            LogHelper.d("blue", "softap set wlan error = " + INetSDK.GetLastError(), null);
        }
        return result;
    }
}
