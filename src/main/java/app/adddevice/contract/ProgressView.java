/*
 * Declares the soft-AP Wi-Fi configuration view: it moves on when the device's Wi-Fi list arrived
 * and shows a failure with its error code.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ProgressView extends IBaseView {
    void goToNextStep();

    void onConfigFailed(int code);
}
