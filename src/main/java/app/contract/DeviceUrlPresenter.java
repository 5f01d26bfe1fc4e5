/*
 * Presenter contract with one command that sets a device URL from a string.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceUrlPresenter extends IBasePresenter {
    void setDeviceUrl(String url);
}
