/*
 * Declares a view with a single call that shows the type of the device being added.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface MessageView extends IBaseView {
    void showDeviceType(String deviceType);
}
