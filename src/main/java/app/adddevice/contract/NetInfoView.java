/*
 * Declares a network info view that reports availability, refreshes, and shows or clears a NetSDK
 * DEVICE_NET_INFO_EX.
 */
package app.adddevice.contract;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.mobilecommon.mvp.IBaseView;

/**
 * 展示设备网络信息
 */
public interface NetInfoView  extends IBaseView {
    boolean isNetworkAvailable();

    void refreshNetInfo();

    void showNetInfo(DEVICE_NET_INFO_EX data);

    void clearNetInfo();
}
