/*
 * Declares the soft-AP Wi-Fi detail presenter: the chosen network (a WlanInfo, or the NetSDK
 * access point for a door station), loading it into the view, and the next-button action.
 */
package app.adddevice.contract;

import com.company.NetSDK.NET_WLAN_ACCESSPOINT_INFO;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.buss.commonmodule.device.WlanInfo;

/**
 * 设置网络细节相关的操作
 */
public interface WlanDetailPresenter extends IBasePresenter {
    WlanInfo getSelectedWlanInfo();

    NET_WLAN_ACCESSPOINT_INFO getVtoInfo();

    void onNextClick();

    void loadWlanInfo();
}
