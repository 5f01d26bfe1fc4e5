/*
 * Sends a door station (VTO) in soft-AP mode the access point it should join. In the background it
 * logs in to the device at its soft-AP address and writes the access point's SSID, the encryption
 * its authentication mode and algorithm stand for (WifiEncryptUtil) and the password as the
 * device's Wi-Fi config. onLoginFinished gets 1 when the device took the config and 0 otherwise.
 */
package softap;

import android.os.AsyncTask;

import com.company.NetSDK.NET_WLAN_ACCESSPOINT_INFO;

import wifi.WifiEncryptUtil;

public class SoftApSsidLoginTask extends AsyncTask<Void, Void, Integer> {

    public interface Callback {
        void onLoginFinished(int loginState);
    }

    private final Callback callback;
    private final String ip;
    private final String userName;
    private final String pwd;
    private final NET_WLAN_ACCESSPOINT_INFO ssidInfo;
    private final String password;

    public SoftApSsidLoginTask(Callback callback, String ip, String userName, String pwd,
                               NET_WLAN_ACCESSPOINT_INFO ssidInfo, String password) {
        this.callback = callback;
        this.ip = ip;
        this.userName = userName;
        this.pwd = pwd;
        this.ssidInfo = ssidInfo;
        this.password = password;
    }

    @Override
    protected Integer doInBackground(Void... voids) {
        if (ssidInfo == null) {
            return 0;
        }
        long handle = SoftApWlanLoginTask.login(ip, userName, pwd);
        if (handle == 0) {
            return 0;
        }
        int length = 0;
        while (length < ssidInfo.szSSID.length && ssidInfo.szSSID[length] != 0) {
            length++;
        }
        byte[] ssid = new byte[length];
        System.arraycopy(ssidInfo.szSSID, 0, ssid, 0, length);
        int encryption = WifiEncryptUtil.getEncryType(ssidInfo.nAuthMode, ssidInfo.nEncrAlgr);
        return SoftApWlanLoginTask.setWlan(handle, ssid, encryption, password, true) ? 1 : 0;
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (callback != null) {
            callback.onLoginFinished(result);
        }
    }
}
