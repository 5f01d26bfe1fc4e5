/*
 * View contract for a device's SIM details: the presenter pushes device caps, SIM info beans,
 * network data, an error message or a no-SIM state, and can enable or disable the SIM control.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.alarmbox.SimInfoBean;
import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

public interface SimInfoView extends IBaseView {
    void setSimEnabled(boolean enabled);

    void showDeviceCaps(DeviceCaps deviceCaps);

    void showSimError(String message);

    void showSimInfos(List<SimInfoBean> list);

    void showSimNetwork(ArcSIMNetWorkBean arcSIMNetWorkBean);

    /**
     * Takes no data, unlike showSimError, so the view renders the no-SIM state alone.
     */
    void showSimNone();
}
