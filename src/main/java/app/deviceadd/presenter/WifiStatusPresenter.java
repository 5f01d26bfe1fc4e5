/*
 * Presenter that reports the current Wi-Fi connection state and the type of the device being set
 * up to a StatusView. onWifiCheck queries ConnectivityManager with the supplied Context and picks
 * the connected or disconnected display, while loadDeviceType reads the type from the shared
 * DeviceAddModel info.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.ConnectPresenter;
import app.adddevice.contract.StatusView;

import com.mm.android.deviceaddbase.model.DeviceAddModel;

public class WifiStatusPresenter<T extends StatusView> extends BasePresenter<T> implements ConnectPresenter {

    public WifiStatusPresenter(T view) {
        super(view);
    }

    private boolean isWifiConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Only CONNECTED counts as connected, so CONNECTING and every other state are reported as
        // disconnected.
        return wifiInfo.getState() == NetworkInfo.State.CONNECTED;
    }

    @Override
    public void onWifiCheck(Context context) {
        if (isWifiConnected(context)) {
            mView.get().showWifiConnected();
        } else {
            mView.get().showWifiDisconnected();
        }
    }

    @Override
    public void loadDeviceType() {
        String deviceType = DeviceAddModel.getDeviceInfo().getDeviceType();
        if (mView != null) {
            mView.get().showDeviceType(deviceType);
        }

    }
}
