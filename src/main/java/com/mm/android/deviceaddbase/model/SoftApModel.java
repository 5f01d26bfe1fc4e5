/*
 * Finds the Wi-Fi entry a device in soft-AP mode should join. connectWlan looks the SSID up among
 * the networks the device reported (DeviceAddModel's soft-AP Wi-Fi list) and hands the entry to
 * the handler as a what=0 message. A network typed by hand that the device did not report gets a
 * new entry with that SSID, open when no password was entered and WPA/WPA2 otherwise (the
 * encryption codes of WifiEncryptUtil). release drops messages not yet delivered.
 */
package com.mm.android.deviceaddbase.model;

import android.os.Handler;
import android.text.TextUtils;

import com.mm.buss.commonmodule.device.WlanInfo;

public class SoftApModel {
    private static final int ENCRYPTION_OPEN = 0;
    private static final int ENCRYPTION_WPA = 12;

    private Handler handler;

    public void connectWlan(Handler handler, String ssid) {
        this.handler = handler;
        WlanInfo found = null;
        for (WlanInfo info : DeviceAddModel.getDeviceInfo().getSoftap_wlaninfos()) {
            if (info != null && TextUtils.equals(info.getWlanSSID(), ssid)) {
                found = info;
                break;
            }
        }
        if (found == null && !TextUtils.isEmpty(ssid)) {
            found = new WlanInfo();
            found.setWlanSSID(ssid);
            found.setWlanEncry(TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getSsidPwd()) ? ENCRYPTION_OPEN : ENCRYPTION_WPA);
        }
        handler.obtainMessage(found == null ? 1 : 0, found).sendToTarget();
    }

    public void release() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
    }
}
