/*
 * Checks the name and password of a device a gateway search found, then initializes and adds it.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface LoginPresenter extends IBasePresenter {
    void submitDeviceInfo(String deviceName, String pwd, String confirmPwd);
}
