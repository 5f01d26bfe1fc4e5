/*
 * Decides when a switch in the attached SwitchStateView may be enabled, based on whether the phone
 * is on Wi‑Fi with a readable SSID. attachContext stores the context and registers
 * WifiStateReceiver. That receiver enables the switch when a connectivity broadcast reports an
 * available Wi‑Fi network. onDestroy unregisters the receiver, so attachContext must run first.
 * detachContext makes the same check once. When Wi‑Fi is connected but no SSID can be read, it
 * asks for location permission and handles the answer in onLocationPermissionResult.
 */
package app.deviceadd.presenter;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.widget.Toast;

import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddCallback;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.StringUtils;
import com.mm.android.mobilecommon.utils.UIUtils;

import app.adddevice.contract.ContextPresenter2;
import app.adddevice.contract.SwitchStateView;
import com.ralrevel.add_device.StringResourceIds;

import kotlin.Unit;

public class WifiPermissionPresenter<T extends SwitchStateView, M extends DeviceAddCallback> extends BasePresenter<T> implements ContextPresenter2 {

    /**
     * Set only by attachContext; used for receiver registration, toasts, string lookup and the
     * permission request.
     */
    private Context context;
    private WifiStateReceiver receiver;

    public WifiPermissionPresenter(T mView) {
        super(mView);
    }

    /**
     * Listens for Wi‑Fi state and connectivity broadcasts. From API level 33 the receiver is
     * registered as not exported, so other apps cannot send to it while system broadcasts still
     * arrive.
     */
    private void registerNetworkReceiver() {
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.WIFI_STATE_CHANGED");
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        receiver = new WifiStateReceiver();

        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }

    /**
     * Returns null as Kotlin's Unit so the method reference fits the Kotlin callback type. When
     * permission is granted, the switch is enabled only if Wi‑Fi is connected and the SSID is now
     * non-empty. When it is refused, a toast is shown and the view is put into its loading state.
     */
    private Unit onLocationPermissionResult(Boolean hasPermission) {
        if (hasPermission) {
            boolean isValid = DeviceAddHelper.isWifiConnected();
            String ssid = DeviceAddHelper.getCurrentSsid();
            if (isValid && !StringUtils.isNullOrEmpty(ssid)) {
                mView.get().setEnabledState(true);
            }
        } else {
            Toast.makeText(context, StringResourceIds.permission_refused_tips, Toast.LENGTH_LONG).show();
            mView.get().showSwitchLoading();
        }
        return null;
    }

    @Override
    public void attachContext(Context ctx) {
        context = ctx;
        registerNetworkReceiver();
    }

    @Override
    public void onDestroy() {
        context.unregisterReceiver(receiver);
    }

    @Override
    public void detachContext() {
        // There are three outcomes: connected with an SSID enables the switch, connected with no
        // SSID requests location permission, and not connected does nothing.
        boolean isValid = DeviceAddHelper.isWifiConnected();
        String ssid = DeviceAddHelper.getCurrentSsid();
        if (isValid && !StringUtils.isNullOrEmpty(ssid)) {
            mView.get().setEnabledState(true);
        } else if (isValid) {
            // The app name is formatted into the permission_gps_tips string to build the prompt
            // shown with the request.
            String prompt = String.format(
                    context.getString(StringResourceIds.permission_gps_tips),
                    UIUtils.getAppName(context)
            );
            PermissionExtKt.requestLocationPermission(context, prompt, this::onLocationPermissionResult);
        }
    }

    class WifiStateReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction())) {
                int wifiState = intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, 0);
            }

            // Only a connected, available network of type TYPE_WIFI leads to a recheck. The
            // helper's own Wi‑Fi and SSID checks must still both pass before the switch is
            // enabled.
            if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
                NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                if (null != networkInfo && NetworkInfo.State.CONNECTED == networkInfo.getState() && networkInfo.isAvailable()
                        && networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                    boolean isValid = DeviceAddHelper.isWifiConnected();
                    String ssid = DeviceAddHelper.getCurrentSsid();
                    if (isValid && !StringUtils.isNullOrEmpty(ssid)) {
                        mView.get().setEnabledState(true);
                    }
                }
            }
        }
    }
}
