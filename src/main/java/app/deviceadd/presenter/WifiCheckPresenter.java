/*
 * Gates a step on Wi-Fi. checkPermission reports whether the Wi-Fi network is connected and shows
 * a toast asking the user to connect when it isn't. requestPermission shows the stored device type
 * through showVersion.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.PermissionPresenter3;
import app.adddevice.contract.VersionView;
import com.ralrevel.add_device.StringResourceIds;

public class WifiCheckPresenter<T extends VersionView> extends BasePresenter<T> implements PermissionPresenter3 {
    public WifiCheckPresenter(T view) {
        super(view);
    }

    @Override
    public boolean checkPermission(Context context) {
        ConnectivityManager connManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Every state other than CONNECTED, including connecting, counts as not connected.
        NetworkInfo.State wifiState = wifiInfo.getState();

        if (NetworkInfo.State.CONNECTED == wifiState) {
            return true;
        } else {
            mView.get().showToastInfo(StringResourceIds.add_device_con_wifi, 0);
            return false;
        }
    }

    @Override
    public void requestPermission() {
        String deviceType = DeviceAddModel.getDeviceInfo().getDeviceType();

        if (null != mView) {
            mView.get().showVersion(deviceType);
        }
    }
}
