/*
 * View contract for a device operation: the presenter signals start, done or error, toggles
 * visibility and enabled state, and reports a reset result as a success flag with a message.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface DeviceOperationView extends IBaseView {
    void hideOperation();

    void setOperationEnabled(boolean enabled);

    void setOperationVisible(boolean visible);

    void showOperationDone();

    void showOperationError(String message);

    void showOperationStart();

    void showResetResult(boolean success, String message);
}
