/*
 * Presenter contract for the home device-share list: initData prepares data, getShareDevices
 * returns the beans, cancelShare takes a device id and setShareEnabled takes one boolean.
 */
package app.contract;

import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface HomeDeviceSharePresenter extends IBasePresenter {
    void cancelShare(String deviceId);

    List<HomeDeviceShareBean> getShareDevices();

    void initData();

    void setShareEnabled(boolean enabled);
}
