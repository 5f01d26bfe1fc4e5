/*
 * The view shows a BatchShareResult together with the list of shared beans, reports integer
 * progress, and toggles a loading state.
 */
package app.contract;

import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.BatchShareResult;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface BatchShareView extends IBaseView {
    void showShareResult(BatchShareResult result, List<HomeDeviceShareBean> list);

    void showProgress(int progress);

    void setLoading(boolean loading);
}
