/*
 * Gateway Wi-Fi connect page: onConnectTimeout goes on once the gateway reports the target SSID; showConnectError shows the error after two minutes; onConnectStart marks the start.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface UpdateView extends IBaseView {
    void onConnectStart();

    void onConnectTimeout();

    void showConnectError();
}
