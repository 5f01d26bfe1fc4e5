/*
 * View contract for the home share list: the presenter shows share beans, their count or an empty
 * state, and can read back the count the view holds.
 */
package app.contract;

import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface HomeDeviceShareView extends IBaseView {
    int getShareCount();

    void showShareCount(int count);

    void showShareDevices(List<HomeDeviceShareBean> list);

    void showShareEmpty();
}
