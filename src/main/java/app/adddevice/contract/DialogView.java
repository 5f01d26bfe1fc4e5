/*
 * Soft-AP confirm page: stops its count-down, and hears whether the device came online.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DialogView extends IBaseView {
    void cancelCountDown();

    void onConnectSuccess();

    void onConnectFailed();
}
