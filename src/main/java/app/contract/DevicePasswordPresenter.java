/*
 * Presenter contract with one command that sets the device password from a string.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DevicePasswordPresenter extends IBasePresenter {
    void setDevicePassword(String pwd);
}
