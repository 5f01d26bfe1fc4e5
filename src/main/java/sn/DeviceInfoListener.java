/*
 * Receives the password rules that a device on the local network reported for its MAC address.
 * errcode is 20000 when the rules were read; otherwise it is the SDK's last error.
 */
package sn;

import com.company.NetSDK.NET_OUT_PWD_SPECI;

public interface DeviceInfoListener {
    void onPwdSpecResult(int errcode, NET_OUT_PWD_SPECI resultPwdInfo);
}
