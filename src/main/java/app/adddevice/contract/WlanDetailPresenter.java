/*
 * Declares a Wi-Fi detail presenter that exposes a WlanInfo and its NetSDK access-point info, with
 * load and save calls.
 */
package app.adddevice.contract;

import com.company.NetSDK.NET_WLAN_ACCESSPOINT_INFO;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.buss.commonmodule.device.WlanInfo;

/**
 * 设置网络细节相关的操作
 */
public interface WlanDetailPresenter extends IBasePresenter {
    WlanInfo getWlanInfo();

    NET_WLAN_ACCESSPOINT_INFO getAccessPointInfo();

    void saveWlan();

    void loadDetail();
}
