/*
 * Declares a view with a single call that displays a message string.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface MessageView extends IBaseView {
    void showMessage(String message);
}
