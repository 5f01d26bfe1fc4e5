/*
 * View callbacks for an add outcome: success, failure with a message, and a device info string.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface AddDeviceResultView extends IBaseView {
    void showAddSuccess();

    void showAddFailure(String message);

    void showDeviceInfo(String info);
}
