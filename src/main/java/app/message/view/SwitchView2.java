/*
 * View contract for a switch: progress, enabled state, a message and a UI reset.
 */
package app.message.view;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface SwitchView2 extends IBaseView {
    void showProgress(int progress);

    void setSwitchEnabled(boolean isEnable);

    void showMessage(String message);

    void resetUi();
}
