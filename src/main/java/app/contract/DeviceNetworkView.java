/*
 * View contract with one call that shows a DeviceNetworkInfo object.
 */
package app.contract;

import com.mm.android.mobilecommon.entity.DeviceNetworkInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceNetworkView extends IBaseView {
    void showNetworkInfo(DeviceNetworkInfo info);
}
