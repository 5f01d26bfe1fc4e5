/*
 * Declares a view that shows a status string, a success or a failure.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface StatusView extends IBaseView {
    void showStatus(String error);

    void showSuccess();

    void showFailure();
}
