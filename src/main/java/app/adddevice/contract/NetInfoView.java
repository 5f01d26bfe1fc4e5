/*
 * Smart-config search page: tells whether it is visible, closes its dialog, leaves the config when the device needs no password, and opens the found device.
 */
package app.adddevice.contract;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.mobilecommon.mvp.IBaseView;

public interface NetInfoView extends IBaseView {
    boolean isPageVisible();

    void dismissDialog();

    void exitConfig();

    void onDeviceFound(DEVICE_NET_INFO_EX devInfo);
}
