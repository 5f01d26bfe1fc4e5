/*
 * Takes the Wi‑Fi name and password for the device being configured and keeps them in the shared
 * device info, optionally remembering the password. It then starts a Bluetooth connection to the
 * scanned device if one is needed. The constructor subscribes to BluetoothScanManager.
 * attachCredential stores the context and registers WifiConnectReceiver, which moves the
 * ProgressView2 to its start state once Wi‑Fi is connected with an SSID. onDestroy undoes both
 * registrations, so attachCredential must be called before it and before saveCredential.
 */
package app.deviceadd.presenter;

import android.bluetooth.le.ScanResult;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddCallback;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.SPUtils;
import com.mm.android.mobilecommon.utils.StringUtils;

import app.adddevice.contract.CredentialPresenter;
import app.adddevice.contract.ProgressView2;

/**
 * 配置WiFi
 */
public class WifiConfigPresenter2<T extends ProgressView2, M extends DeviceAddCallback> extends BasePresenter<T> implements CredentialPresenter, BluetoothScanManager.BluetoothListener {

    /**
     * Set by attachCredential; needed to register and unregister the receiver and to open the
     * Bluetooth connection.
     */
    private Context context;
    private WifiConnectReceiver wifiReceiver;

    public WifiConfigPresenter2(T mView) {
        super(mView);
        registerBluetoothListener();
    }

    private void registerBluetoothListener() {
        BluetoothScanManager.addListener(this);
    }

    private void registerWifiReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        wifiReceiver = new WifiConnectReceiver();

        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(wifiReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(wifiReceiver, filter);
        }
    }

    /**
     * The SSID name is the preference key, so each network keeps at most one saved password.
     */
    private void removeSavedWifiPassword() {
        if (SPUtils.contains(DeviceAddModel.getDeviceInfo().getSsidName())) {
            SPUtils.remove(DeviceAddModel.getDeviceInfo().getSsidName());
        }
    }

    private void saveWifiPassword() {
        // Overwrites any password already stored under the same SSID name.
        SPUtils.put(DeviceAddModel.getDeviceInfo().getSsidName(), DeviceAddModel.getDeviceInfo().getSsidPwd());
    }

    /**
     * These BluetoothListener callbacks do nothing.
     */
    @Override
    public void onScanStateChanged(boolean isScanning) {

    }

    @Override
    public void onAdapterStateChanged(int state) {
    }

    /**
     * Only checks that Wi‑Fi is connected; the entered name and password are not examined.
     */
    @Override
    public boolean isCredentialValid() {
        return DeviceAddHelper.isWifiConnected();
    }

    @Override
    public void onScanResultUpdated(ScanResult result) {
    }

    @Override
    public void attachCredential(Context ctx) {
        context = ctx;
        registerWifiReceiver();
    }

    @Override
    public void onDeviceEvent(String deviceId) {

    }

    @Override
    public void onStatusChanged(boolean isScanning, int result) {

    }

    @Override
    public void onDeviceRemoved(String deviceId) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        context.unregisterReceiver(wifiReceiver);
        BluetoothScanManager.removeListener(this);
    }

    @Override
    public void saveCredential(String wifiName, String wifiPassword, boolean isSave) {
        // Name and password are written to the shared device info first, because the save and
        // remove steps read them back from there.
        DeviceAddModel.getDeviceInfo().setSsidName(wifiName);
        DeviceAddModel.getDeviceInfo().setSsidPwd(wifiPassword);

        if (isSave) {
            saveWifiPassword();
        } else {
            removeSavedWifiPassword();
        }

        // A connection attempt is made only when Bluetooth is on, the device is not yet connected
        // and a scan result was stored. In every other case the method goes straight to the done
        // state.
        boolean isEnable = BluetoothScanManager.isBluetoothEnabled();
        boolean isConnect = DeviceAddModel.getDeviceInfo().isBluetoothConnected();
        ScanResult result = DeviceAddModel.getDeviceInfo().getScanResult();
        if (!isConnect && result != null && isEnable) {
            BluetoothScanManager.connectScanResult(context, result);
        }

        // Runs in every case, whether or not a Bluetooth connection was started.
        mView.get().showProgressDone();
    }

    class WifiConnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            }

            // Reacts only to a connected, available TYPE_WIFI network. Even then, it acts only if
            // the helper also reports Wi‑Fi connected with a non-empty SSID.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (null != networkInfo && NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()

                        && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    boolean isValid = DeviceAddHelper.isWifiConnected();
                    String ssid = DeviceAddHelper.getCurrentSsid();
                    if (isValid && !StringUtils.isNullOrEmpty(ssid)) {
                        mView.get().showProgressStart();
                    }
                }
            }
        }
    }
}
