/*
 * Shares a list of HomeDeviceShareBean devices with a URL and an account, or cancels sharing for
 * such a list.
 */
package app.contract;

import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

import java.util.List;

public interface ShareDevicePresenter extends IBasePresenter {
    void shareDevices(List<HomeDeviceShareBean> devices, String url, String account);

    void cancelShare(List<HomeDeviceShareBean> devices);
}
