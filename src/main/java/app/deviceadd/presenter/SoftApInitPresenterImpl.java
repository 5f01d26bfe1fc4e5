/*
 * Drives the soft-AP step of device setup: it joins the phone to the device's own Wi-Fi hotspot,
 * checks that it is on that hotspot, and then starts a PreInitDispatcher search. The user's next()
 * posts checkSoftApConnection(). If the SSID does not match, the phone disconnects and reconnects
 * through connectSoftAp(). On API 29+ the reconnect reports back through delayHandler, which calls
 * next() again, so the loop repeats until connected. Once connected, initTask reports through
 * messageHandler, which records on the shared DeviceAddModel whether the device needs init, syncs
 * device time through the gateway IP, and picks the next view.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.broadcast.NetworkChangeReceiver;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringUtility;

import app.adddevice.contract.DeviceInfoView;
import app.adddevice.contract.StepNextPresenter;
import app.adddevice.search.PreInitDispatcher;
import com.ralrevel.add_device.StringResourceIds;

public class SoftApInitPresenterImpl<T extends DeviceInfoView, M extends DeviceAddModel> extends BasePresenter<T> implements StepNextPresenter, NetworkChangeReceiver.NetworkChangeListener {
    private M deviceModel;
    private Context context;
    private String currentSsid;
    private PreInitDispatcher initTask;
    /**
     * Receives PreInitDispatcher results, because the constructor hands this handler to initTask.
     * It always hides the progress dialog and releases initTask first, so the task is freed even
     * for an unknown what. Afterwards, 1 means init is needed, 2 means the search failed and a
     * toast is shown, 3 means no init, and any other value only returns.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message message) {
            ((DeviceInfoView) SoftApInitPresenterImpl.this.mView.get()).hideProgressDialog();
            SoftApInitPresenterImpl.this.initTask.release();
            int what = message.what;
            if (what != 1) {
                if (what != 2) {
                    if (what != 3) {
                        return;
                    }
                    LogHelper.d("blue", "not need init", null);
                    // Both the 1 and 3 branches sync time against getGatewayIp() rather than the
                    // searched szIP, because on the hotspot the device is the gateway; szIP is
                    // only logged.
                    DeviceAddModel.getInstance().setSoftap_init(false);
                    DEVICE_NET_INFO_EX deviceInfo = (DEVICE_NET_INFO_EX) message.obj;
                    LogHelper.d("blue", "need init=" + StringUtility.byteArray2String(deviceInfo.szIP) + " gatewayIp" + SoftApInitPresenterImpl.this.getGatewayIp(), null);
                    SoftApInitPresenterImpl.this.deviceModel.syncDeviceTime(null, SoftApInitPresenterImpl.this.getGatewayIp(), deviceInfo.nPort);
                    ((DeviceInfoView) SoftApInitPresenterImpl.this.mView.get()).hideInfoLoading();
                    return;
                }
                ((DeviceInfoView) SoftApInitPresenterImpl.this.mView.get()).showToastInfo(StringResourceIds.device_init_search_failed, 0);
                return;
            }
            LogHelper.d("blue", "need init_step2", null);
            LogHelper.d("blue", "need init", null);
            DeviceAddModel.getInstance().setSoftap_init(true);
            DEVICE_NET_INFO_EX deviceInfo = (DEVICE_NET_INFO_EX) message.obj;
            LogHelper.d("blue", "need init=" + StringUtility.byteArray2String(deviceInfo.szIP) + " gatewayIp" + SoftApInitPresenterImpl.this.getGatewayIp(), null);
            SoftApInitPresenterImpl.this.deviceModel.syncDeviceTime(null, SoftApInitPresenterImpl.this.getGatewayIp(), deviceInfo.nPort);
            // Without SC-code ability, and unless old-style init is forced, the view shows the raw
            // search result. Otherwise the model takes the SC info from the search result and the
            // view shows the loading state.
            if (!DeviceAddModel.getInstance().hasSCCodeAbility() && !DeviceAddModel.getInstance().getIsForceOldInitDevice()) {
                ((DeviceInfoView) SoftApInitPresenterImpl.this.mView.get()).showNetDetail(deviceInfo);
                return;
            }
            DeviceAddModel.getInstance().handleSCCodeInfoFromSearchInfo(deviceInfo);
            ((DeviceInfoView) SoftApInitPresenterImpl.this.mView.get()).showInfoLoading();
        }
    };

    /**
     * Runs after both handler fields are built, since field initializers precede the constructor
     * body. deviceModel is a freshly constructed DeviceAddModel used only for syncDeviceTime;
     * every other read goes through DeviceAddModel.getInstance().
     */
    public SoftApInitPresenterImpl(T view, Context context) {
        super(view);
        this.context = context;
        this.initTask = new PreInitDispatcher(this.messageHandler);
        this.deviceModel = (M) new DeviceAddModel();
    }

    /**
     * Counts as connected only when the current SSID contains the model's serial number; with no
     * Wi-Fi info it returns false.
     */
    private boolean isConnectedToSoftAp() {
        WifiInfo info = DeviceAddHelper.getCurrentWifiInfo();
        if (info == null) {
            return false;
        }
        return info.getSSID().contains(DeviceAddModel.getInstance().getSn());
    }

    private void connectSoftAp() {
        String password = "";
        // The hotspot password is the SC value, unless the device type contains
        // TYPE_WITHOUT_HOTSPOT_PWD or SC is empty; in those cases it stays "" and the log shows no
        // mask.
        if (!DeviceAddModel.getInstance().getDeviceType().contains(DeviceAddModel.TYPE_WITHOUT_HOTSPOT_PWD) && !TextUtils.isEmpty(DeviceAddModel.getInstance().getSc())) {
            password = DeviceAddModel.getInstance().getSc();
        }
        LogHelper.d("blue", "pwd = " + (TextUtils.isEmpty(password) ? "" : "******"), null);
        // From API 29 the join is asynchronous and delayHandler is passed along, so its what-1
        // message can re-run next(). The older synchronous call gets no handler, so nothing here
        // re-checks afterward.
        if (Build.VERSION.SDK_INT >= 29) {
            DeviceAddHelper.connectWifiForResult(DeviceAddModel.getDisplayName(), password, this.delayHandler);
        } else {
            DeviceAddHelper.connectWifi(DeviceAddModel.getDisplayName(), password);
        }
    }

    private void checkSoftApConnection() {
        if (isConnectedToSoftAp()) {
            DeviceAddModel.getInstance().setSoftap_ip(getGatewayIp());
            DeviceAddHelper.bindNetwork(this.context);
            this.initTask.startInit();
            return;
        }
        LogHelper.d("blue", "error fragment 未连上设备热点 断开当前wifi", null);
        // Dropping the current network first, then reconnecting 200 ms later on the main looper,
        // gives the disconnect time to finish before connectSoftAp() runs.
        DeviceAddHelper.disconnectWifi();
        this.delayHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                SoftApInitPresenterImpl.this.connectSoftAp();
            }
        }, 200L);
    }

    public void refreshWifiState() {
        // On API 27+ a disabled GPS provider only adds a toast; the Wi-Fi state is still refreshed
        // below.
        if (Build.VERSION.SDK_INT >= 27 && !((LocationManager) this.context.getSystemService("location")).isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            this.mView.get().showToastInfo(StringResourceIds.add_device_gps_tips, 0);
        }
        // getNetworkInfo(1) asks about Wi-Fi, which is ConnectivityManager type 1. When it is not
        // CONNECTED the no-Wi-Fi text is shown, and that can be replaced by the SSID logic that
        // follows.
        if (((ConnectivityManager) this.context.getSystemService("connectivity")).getNetworkInfo(1).getState() != NetworkInfo.State.CONNECTED) {
            this.mView.get().showModel(this.context.getString(StringResourceIds.device_soft_ap_step2_no_wifi_state));
        }
        WifiInfo connectionInfo = ((WifiManager) this.context.getApplicationContext().getSystemService("wifi")).getConnectionInfo();
        this.currentSsid = "";
        if (connectionInfo != null) {
            // getSSID() returns the name wrapped in double quotes, so they are stripped. The
            // platform placeholder "<unknown ssid>" is then treated like no SSID at all.
            this.currentSsid = connectionInfo.getSSID().replaceAll("\"", "");
        }
        if (this.currentSsid.equals("<unknown ssid>")) {
            this.currentSsid = "";
        }
        if ("".equals(this.currentSsid)) {
            this.mView.get().showModel(this.context.getString(StringResourceIds.device_soft_ap_step2_no_wifi_state));
        } else {
            this.mView.get().showModel(this.currentSsid);
        }
    }

    public String getGatewayIp() {
        WifiManager wifiManager = (WifiManager) this.context.getApplicationContext().getSystemService("wifi");
        if (wifiManager.getDhcpInfo() == null) {
            return "";
        }
        long gateway = wifiManager.getDhcpInfo().gateway;
        return new StringBuffer().append(String.valueOf((int) (255 & gateway))).append('.').append(String.valueOf((int) ((gateway >> 8) & 255))).append('.').append(String.valueOf((int) ((gateway >> 16) & 255))).append('.').append(String.valueOf((int) ((gateway >> 24) & 255))).toString();
    }

    @Override
    public void startSteps() {
        this.mView.get().showSerial(DeviceAddModel.buildDisplayName());
        String deviceType = DeviceAddModel.getInstance().getDeviceType();
        // TIP2 types are checked first, so a type containing both a TIP2 and a TIP1 token gets the
        // tip2 text.
        if (deviceType.contains(DeviceAddModel.TYPE_TIP2_1) || deviceType.contains(DeviceAddModel.TYPE_TIP2_2) || deviceType.contains(DeviceAddModel.TYPE_TIP2_3)) {
            String tip = String.format(this.context.getString(StringResourceIds.add_device_softap_auto_error_tip2_new), DeviceAddModel.buildDisplayName());
            this.mView.get().showMac(tip);
        } else if (!deviceType.contains(DeviceAddModel.TYPE_WITHOUT_HOTSPOT_PWD) && !deviceType.contains(DeviceAddModel.TYPE_TIP1_1) && !deviceType.contains(DeviceAddModel.TYPE_TIP1_2) && !deviceType.contains(DeviceAddModel.TYPE_TIP1_3) && !deviceType.contains(DeviceAddModel.TYPE_TIP1_4) && !deviceType.contains(DeviceAddModel.TYPE_TIP1_5) && !deviceType.contains(DeviceAddModel.TYPE_TIP1_6) && !deviceType.contains(DeviceAddModel.TYPE_TIP1_7) && !deviceType.contains(DeviceAddModel.TYPE_TIP1_8) && !deviceType.contains(DeviceAddModel.TYPE_TIP1_9) && !deviceType.contains(DeviceAddModel.TYPE_TIP1_10) && !deviceType.contains(DeviceAddModel.TYPE_TIP1_11) && !deviceType.contains(DeviceAddModel.TYPE_TIP1_12)) {
            if (!deviceType.contains(DeviceAddModel.TYPE_TIP1_13) && !deviceType.contains(DeviceAddModel.TYPE_TIP1_14) && !deviceType.contains(DeviceAddModel.TYPE_TIP1_15)) {
                if (!deviceType.contains(DeviceAddModel.TYPE_TIP1_16) && !deviceType.contains(DeviceAddModel.TYPE_TIP1_17)) {
                    if (deviceType.contains(DeviceAddModel.TYPE_TIP1_18)) {
                        String tip = String.format(this.context.getString(StringResourceIds.add_device_softap_auto_error_tip1_new), DeviceAddModel.buildDisplayName());
                        this.mView.get().showMac(tip);
                        return;
                    } else if (deviceType.contains(DeviceAddModel.TYPE_TIP1_19)) {
                        String tip = String.format(this.context.getString(StringResourceIds.add_device_softap_auto_error_tip1_new), DeviceAddModel.buildDisplayName());
                        this.mView.get().showMac(tip);
                        return;
                    } else if (deviceType.contains(DeviceAddModel.TYPE_COMMON_TIP_1)) {
                        String tip = String.format(this.context.getString(StringResourceIds.add_device_softap_auto_link_hot_error_common_tips_new), DeviceAddModel.buildDisplayName());
                        this.mView.get().showMac(tip);
                        return;
                    } else if (deviceType.contains(DeviceAddModel.TYPE_COMMON_TIP_2)) {
                        String tip = String.format(this.context.getString(StringResourceIds.add_device_softap_auto_link_hot_error_common_tips_new), DeviceAddModel.buildDisplayName());
                        this.mView.get().showMac(tip);
                        return;
                    } else {
                        String tip = String.format(this.context.getString(StringResourceIds.add_device_softap_auto_link_hot_error_common_tips_new), DeviceAddModel.buildDisplayName());
                        this.mView.get().showMac(tip);
                        return;
                    }
                }
                String tip = String.format(this.context.getString(StringResourceIds.add_device_softap_auto_error_tip1_new), DeviceAddModel.buildDisplayName());
                this.mView.get().showMac(tip);
                return;
            }
            String tip = String.format(this.context.getString(StringResourceIds.add_device_softap_auto_error_tip1_new), DeviceAddModel.buildDisplayName());
            this.mView.get().showMac(tip);
            return;
        }
        String tip = String.format(this.context.getString(StringResourceIds.add_device_softap_auto_error_tip1_new), DeviceAddModel.buildDisplayName());
        this.mView.get().showMac(tip);
    }

    /**
     * Hides the progress dialog on any message, but only what 1 re-runs next(), which starts
     * another connection check.
     */
    private final Handler delayHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            SoftApInitPresenterImpl.this.mView.get().hideProgressDialog();
            if (message.what == 1) {
                SoftApInitPresenterImpl.this.next();
            }
        }
    };

    @Override
    public void next() {
        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        // Posting with zero delay defers the check to a later main-loop pass, after the progress
        // dialog has been requested.
        this.delayHandler.postDelayed(new Runnable() {
            @Override
            public final void run() {
                SoftApInitPresenterImpl.this.checkSoftApConnection();
            }
        }, 0L);
    }

    @Override
    public void onNetworkChange() {
        // Any network change re-reads the Wi-Fi state so the shown SSID follows the phone's
        // current network.
        refreshWifiState();
    }
}
