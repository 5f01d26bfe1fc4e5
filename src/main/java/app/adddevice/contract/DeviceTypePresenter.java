/*
 * Declares a presenter with a start call and a getter for the device type string.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceTypePresenter extends IBasePresenter {
    void start();

    String getDeviceType();
}
