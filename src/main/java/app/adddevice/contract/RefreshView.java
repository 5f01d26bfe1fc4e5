/*
 * Declares the view of the cloud access page of device init: told when the device's cloud
 * initialisation is done, for a SoftAP set-up or for any other.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface RefreshView extends IBaseView {
    void onSoftApInitDone();

    void onInitDone();
}
