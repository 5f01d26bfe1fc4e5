/*
 * The view sets a switch state, with a refresh flag, and shows a message string.
 */
package app.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface SwitchView2 extends IBaseView {
    void setSwitchState(boolean isOpen, boolean refresh);

    void showMessage(String message);
}
