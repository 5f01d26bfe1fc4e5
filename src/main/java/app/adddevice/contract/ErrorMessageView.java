/*
 * View contract with one callback that displays an error message string.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ErrorMessageView extends IBaseView {
    void showError(String message);
}
