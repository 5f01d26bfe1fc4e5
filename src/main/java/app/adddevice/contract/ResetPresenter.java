/*
 * Presenter contract with a single no-argument action that resets the device.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface ResetPresenter extends IBasePresenter {
    void resetDevice();
}
