/*
 * View contract for connection state: connecting, connected, an error message, progress, and the
 * device name and type.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBaseView;

public interface ConnectionStatusView extends IBaseView {
    void showConnecting();

    void showConnected();

    void showConnectionError(String message);

    void showConnectionInfo(String deviceName, String deviceType);

    void showConnectionProgress(int progress);
}
