/*
 * View contract for search results: loading state, progress, the count and DeviceSearchInfo list,
 * messages, a DEVICE_NET_INFO_EX record, and a completion signal.
 */
package app.adddevice.contract;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.deviceaddbase.bean.DeviceSearchInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface DeviceSearchResultView extends IBaseView {
    void showSearchLoading();

    void showSearchCount(int count);

    void showSearchList(List<DeviceSearchInfo> searchList);

    void showSearchMessage(String msg);

    void hideSearchLoading();

    void showSearchNetInfo(DEVICE_NET_INFO_EX deviceNetInfo);

    /**
     * The port arrives as a String here, unlike the int ports that NetInfoView2 and
     * DeviceLoginView take.
     */
    void showDeviceCredentials(String ip, String port, String username);

    void showProgress(int progress);

    void showSearchDone();
}
