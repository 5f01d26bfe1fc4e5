/*
 * Smart-config search: sends the device password and starts the delayed search.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface RetryPresenter extends IBasePresenter {
    void sendDevicePassword();

    void startDelayedSearch();
}
