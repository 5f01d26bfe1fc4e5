/*
 * View contract that shows details from one ArcSearchSpecificDeviceResp, or an empty detail state
 * when none is available.
 */
package app.adddevice.contract;

import com.talberel.autonet.dhcorecommon.bean.ArcSearchSpecificDeviceResp;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceDetailView2 extends IBaseView {
    void showDeviceDetail(ArcSearchSpecificDeviceResp device);

    void showDetailEmpty();
}
