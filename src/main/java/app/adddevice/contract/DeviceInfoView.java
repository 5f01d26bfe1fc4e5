/*
 * View contract for device identity: serial, MAC and model strings, full DEVICE_NET_INFO_EX
 * network details, and paired calls that show and hide loading.
 */
package app.adddevice.contract;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceInfoView extends IBaseView {
    void showSerial(String serial);

    void showNetDetail(DEVICE_NET_INFO_EX netInfo);

    void showMac(String mac);

    void showInfoLoading();

    void hideInfoLoading();

    void showModel(String model);
}
