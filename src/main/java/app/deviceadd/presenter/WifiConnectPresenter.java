/*
 * Presenter for the Wi-Fi step of device setup. It shows the phone's current SSID, hides a tip for
 * certain device models, and moves on only while Wi-Fi is connected. onAttach registers a
 * NetworkChangeReceiver for connectivity broadcasts, each change runs checkWifiSsid again, and
 * onDetach unregisters the receiver on the same Context. While the SSID cannot be read yet, the
 * check retries itself every 500 ms on a main-looper handler.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.mm.android.mobilecommon.broadcast.NetworkChangeReceiver;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.InputView;
import app.adddevice.contract.WizardPresenter;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.deviceaddbase.model.DeviceAddModel;

public class WifiConnectPresenter<T extends InputView> extends BasePresenter<T>
        implements WizardPresenter, NetworkChangeReceiver.NetworkChangeListener {

    private Context context;
    private NetworkChangeReceiver receiver;
    /**
     * Main-looper handler that schedules the SSID retries.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    public WifiConnectPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    private boolean checkWifiConnected() {
        ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (wifiInfo.getState() == NetworkInfo.State.CONNECTED) {
            return true;
        }
        // Shows the connect-to-Wi-Fi toast as a side effect before returning false.
        mView.get().showToastInfo(StringResourceIds.add_device_con_wifi, 0);
        return false;
    }

    @Override
    public void checkWifiSsid() {
        // Android 8.1及以上，gps位置服务未开启时提示
        if (Build.VERSION.SDK_INT >= 27) {
            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // This is only a warning, and the SSID check continues whether or not GPS is enabled.
            boolean isGps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            if (!isGps) {
                mView.get().showToastInfo(StringResourceIds.add_device_gps_tips, 0);
            }
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        // Without a connected Wi-Fi network nothing is shown and no retry is scheduled, so retries
        // also stop once Wi-Fi drops.
        if (wifiInfo.getState() != NetworkInfo.State.CONNECTED) return;
        WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        String ssid = "";
        if (info != null) {
            // Strips the quotation marks the system puts around SSIDs, for example "HomeNet"
            // becomes HomeNet; a null info leaves ssid empty, and the empty name is shown.
            ssid = (info.getSSID()).replaceAll("\"", "");
        }
        // WifiManager returns <unknown ssid> when the name is not available; in that case the
        // check repeats after 500 ms until a real name is read or Wi-Fi disconnects.
        if (!"<unknown ssid>".equals(ssid)) {
            mView.get().setSsid(ssid);
        } else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    checkWifiSsid();
                }
            }, 500);
        }

    }

    @Override
    public void onNetworkChange() {
        checkWifiSsid();
    }

    @Override
    public void checkDeviceType() {
        String type = DeviceAddModel.getDeviceInfo().getDeviceType();
        // These are substring matches, so any type containing one of the three model names hides
        // the tip, and this method never makes the tip visible again.
        if (type.contains(DeviceAddModel.MODEL_ARC3000H) || type.contains(DeviceAddModel.MODEL_ARC3800H)
                || type.contains(DeviceAddModel.MODEL_DB6I)) {
            mView.get().setHelpAreaVisibility(View.GONE);
        }
    }

    @Override
    public void next() {
        if (!checkWifiConnected()) {
            return;
        }
        // goNext is reached only when Wi-Fi reports CONNECTED at the moment of the call.
        mView.get().startConfig();
    }



    @Override
    public void onDetach(Context activity) {
        handler.removeCallbacksAndMessages(null);
        if (null != activity) {
            // Unregisters the receiver that onAttach created on this same Context, then clears its
            // listener reference.
            activity.unregisterReceiver(receiver);
            receiver.setNetworkChangeListener(null);
        }
    }

    @Override
    public void onAttach(Context activity) {
        receiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // From API 33 the receiver's export state must be declared, and not exported limits it to
        // system and in-app broadcasts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver, filter);
        }
        receiver.setNetworkChangeListener(this);

    }

}
