/*
 * Wi-Fi step of the wizard: checks the phone's SSID and the device type, goes to the next step, and registers a network listener on attach.
 */
package app.adddevice.contract;

import android.content.Context;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface WizardPresenter extends IBasePresenter {
    void checkWifiSsid();

    void checkDeviceType();

    void next();

    void onAttach(Context context);

    void onDetach(Context context);
}
