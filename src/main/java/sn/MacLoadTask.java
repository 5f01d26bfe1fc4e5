/*
 * Reads the password rules of the device with the given MAC through the NetSDK (10000 ms timeout)
 * off the main thread, then hands them to the listener on the main thread: code 20000 on success,
 * the SDK's last error otherwise.
 */
package sn;

import android.os.AsyncTask;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_IN_PWD_SPECI;
import com.company.NetSDK.NET_OUT_PWD_SPECI;

public class MacLoadTask extends AsyncTask<String, Integer, Integer> {
    private final String mac;
    private final DeviceInfoListener listener;
    private final NET_OUT_PWD_SPECI pwdSpeci = new NET_OUT_PWD_SPECI();

    public MacLoadTask(String mac, DeviceInfoListener listener) {
        this.mac = mac;
        this.listener = listener;
    }

    @Override
    protected Integer doInBackground(String... params) {
        NET_IN_PWD_SPECI in = new NET_IN_PWD_SPECI();
        byte[] macBytes = mac.getBytes();
        System.arraycopy(macBytes, 0, in.szMac, 0, Math.min(macBytes.length, in.szMac.length));
        if (INetSDK.GetPwdSpecification(in, pwdSpeci, 10000, null)) {
            return 20000;
        }
        return INetSDK.GetLastError();
    }

    @Override
    protected void onPostExecute(Integer errcode) {
        if (listener != null) {
            listener.onPwdSpecResult(errcode, pwdSpeci);
        }
    }
}
