/*
 * Declares the soft-AP Wi-Fi password view: the SSID and password typed, the help area, sending
 * the settings to the device and the screens that follow.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface PasswordView extends IBaseView {
    void setHelpAreaVisibility(int visibility);

    String getSsidText();

    String getPwd();

    void connectWifi();

    void goToNextStep();

    void onDevWifiInfoResult(boolean result);

    void goToGateTip();
}
