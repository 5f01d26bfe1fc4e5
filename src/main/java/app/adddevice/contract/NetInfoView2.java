/*
 * View contract for a device's network details: a loading state, a DEVICE_NET_INFO_EX record or an
 * empty state, the IP and port, and a validity query.
 */
package app.adddevice.contract;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface NetInfoView2 extends IBaseView {
    void showPort(int port);

    void showNetInfo(DEVICE_NET_INFO_EX netInfo);

    void showNetInfoEmpty();

    void showIpAddress(String ip);

    void showNetLoading();

    boolean isNetInfoValid();

    void hideNetLoading();
}
