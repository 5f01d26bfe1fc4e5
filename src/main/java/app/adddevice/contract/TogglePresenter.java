/*
 * Declares the presenter of the cloud access page of device init: it pushes the stored device
 * password, runs the device's cloud initialisation with the two options the user ticked, and
 * offers to leave.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface TogglePresenter extends IBasePresenter {
    void initDevicePassword();

    void startCloudInit(boolean isSerialDevice, boolean supportRegisterDeviceForCms);

    void close();
}
