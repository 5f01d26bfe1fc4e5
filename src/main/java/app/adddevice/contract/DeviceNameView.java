/*
 * View contract with a single callback that displays a device name string.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceNameView extends IBaseView {
    void showDeviceName(String name);
}
