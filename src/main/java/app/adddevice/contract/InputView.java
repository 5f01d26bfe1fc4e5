/*
 * Smart-config Wi-Fi page: shows the phone's SSID, hides or shows its help area and starts the config.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface InputView extends IBaseView {
    void setSsid(String ssid);

    void setHelpAreaVisibility(int visibility);

    void startConfig();
}
