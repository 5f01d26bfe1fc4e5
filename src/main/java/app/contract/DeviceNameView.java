/*
 * View contract with one call that shows a device name string.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceNameView extends IBaseView {
    void showDeviceName(String name);
}
