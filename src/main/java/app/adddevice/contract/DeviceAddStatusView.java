/*
 * View callbacks through which a presenter reports an add attempt: the result with device name and
 * cloud flag, errors, tips and an empty state.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceAddStatusView extends IBaseView {
    void showErrorToast(String message);

    void showEmptyView();

    void showAddResult(boolean success, String deviceName, boolean isCloudDevice);

    void dismissDialog();

    void showTip(String msg);
}
