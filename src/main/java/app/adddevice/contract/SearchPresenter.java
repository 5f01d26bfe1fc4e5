/*
 * Presenter contract that starts and stops a device search and accepts one chosen DeviceSearchInfo
 * entry.
 */
package app.adddevice.contract;

import com.mm.android.deviceaddbase.bean.DeviceSearchInfo;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface SearchPresenter extends IBasePresenter {
    void startSearch();

    void stopSearch();

    void selectSearchedDevice(DeviceSearchInfo deviceSearchInfo);
}
