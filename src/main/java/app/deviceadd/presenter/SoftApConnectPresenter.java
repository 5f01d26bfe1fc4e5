/*
 * Connects the phone to a device's own Wi-Fi hotspot, then starts the device initialization search
 * over it. saveNetworkConfig either finds the phone already on the hotspot or drops the current
 * Wi-Fi, joins the network named by the display name and schedules a check. The network receiver
 * and timeoutHandler can also detect the connection. onDeviceConnected then runs once, guarded by
 * connected, and starts PreInitDispatcher, whose result comes back on initHandler. That handler
 * decides whether the view asks for init details, skips them or retries.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.adddevice.contract.NetInfoView2;
import app.adddevice.contract.NetworkConfigPresenter;
import app.adddevice.search.PreInitDispatcher;
import com.ralrevel.add_device.StringResourceIds;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.broadcast.NetworkChangeReceiver;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.NetWorkHelper;
import com.mm.android.mobilecommon.utils.StringUtility;

import session.AppManager2;

public class SoftApConnectPresenter<T extends NetInfoView2, M extends DeviceAddModel> extends BasePresenter<T> implements NetworkConfigPresenter, NetworkChangeReceiver.NetworkChangeListener {
    private Context context;
    private PreInitDispatcher hotspotManager;
    private M deviceModel;
    private boolean connected;
    private NetworkChangeReceiver networkReceiver;

    public SoftApConnectPresenter(T t, Context context) {
        super(t);
        this.context = context;
        // Field initializers run before this constructor body, so initHandler already exists when
        // it is handed to the dispatcher.
        hotspotManager = new PreInitDispatcher(initHandler);
        deviceModel = (M) new DeviceAddModel();
    }

    // The DHCP gateway is a little-endian int; format it as a dotted IPv4 string.
    private String getGatewayAddress() {
        WifiManager wifiManager = (WifiManager)context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        DhcpInfo dhcpInfo = wifiManager.getDhcpInfo();
        if (dhcpInfo == null) {
            return "";
        } else {
            long gateway = (long)dhcpInfo.gateway;
            StringBuffer stringBuffer = (new StringBuffer()).append(String.valueOf((int)(gateway & 255L))).append('.').append(String.valueOf((int)(gateway >> 8 & 255L))).append('.').append(String.valueOf((int)(gateway >> 16 & 255L))).append('.').append(String.valueOf((int)(gateway >> 24 & 255L)));
            return stringBuffer.toString();
        }
    }

    @Override
    public void onNetworkChange() {
        // Changes are ignored while the view reports its net info as not valid.
        if(!mView.get().isNetInfoValid()){
            return;
        }
        // The availability and SSID checks only produce logs; the decision below rests on
        // isConnectedToDevice alone.
        boolean net = NetWorkHelper.isWifiNetworkAvailable(context);
        WifiInfo wifi = DeviceAddHelper.getCurrentWifiInfo();
        if (wifi == null || !net) {
            if (!net) {
                LogHelper.d("blue", "isWifiConnected：" + net + ", wifiInfo是否为空:" + (wifi == null ? "空" : "不为空"), null);
            }

            if (wifi != null) {
                LogHelper.d("blue", "当前热点1：" + wifi.getSSID(), null);
            }

        } else {
            LogHelper.d("blue", "当前热点2：" + wifi.getSSID(), null);
        }

        if (isConnectedToDevice()) {
            onDeviceConnected();
        }
    }

    private Handler initHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            // Every result ends one init attempt: the dispatcher is released and connected is
            // cleared, so a later connection can start init again.
            mView.get().hideProgressDialog();
            hotspotManager.release();
            connected = false;
            switch(msg.what){
                case 1:
                    LogHelper.d("blue", "need init_step2auto wifi", null);
                    LogHelper.d("blue", "need init", null);
                    // A what of 1 means the device needs initialization; its time is synced
                    // through the DHCP gateway and the port from the search result.
                    DeviceAddModel.getDeviceInfo().setSoftap_init(true);
                    DEVICE_NET_INFO_EX net = (DEVICE_NET_INFO_EX) msg.obj;
                    LogHelper.d("blue", "need init=" + StringUtility.byteArray2String(net.szIP) + " gatewayIp" + SoftApConnectPresenter.this.getGatewayAddress(), null);
                    deviceModel.syncDeviceTime(null, getGatewayAddress(), net.nPort);
                    String sessionKey = AppManager2.getCurrentUser().getSessionKey();
                    // The view asks for init details when the device lacks SC code ability and is
                    // not forced to the old init, or when there is no session key. Otherwise the
                    // SC code data is taken from the search result and the view is cleared.
                    if ((!DeviceAddModel.getDeviceInfo().hasSCCodeAbility() && !DeviceAddModel.getDeviceInfo().getIsForceOldInitDevice()) || TextUtils.isEmpty(sessionKey)) {
                        mView.get().showNetInfo(net);
                    } else {
                        DeviceAddModel.getDeviceInfo().handleSCCodeInfoFromSearchInfo(net);
                        mView.get().showNetInfoEmpty();
                    }
                    break;
                case 3:
                    // A what of 3 means no initialization is needed, so only the time is synced
                    // and the loading view is hidden.
                    LogHelper.d("blue", "not need init", null);
                    DeviceAddModel.getDeviceInfo().setSoftap_init(false);
                    DEVICE_NET_INFO_EX net2 = (DEVICE_NET_INFO_EX)msg.obj;
                    LogHelper.d("blue", "need init=" + StringUtility.byteArray2String(net2.szIP) + " gatewayIp" + SoftApConnectPresenter.this.getGatewayAddress(), null);

                    deviceModel.syncDeviceTime(null, getGatewayAddress(), net2.nPort);
                    mView.get().hideNetLoading();
                    break;
                case 2:
                    // A what of 2 is a failed search, and the view returns to its loading state
                    // for another try.
                    mView.get().showToastInfo(StringResourceIds.device_init_search_failed, 0);
                    mView.get().showNetLoading();
                    break;
            }
        }
    };

    private Handler timeoutHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();
            // Any message cancels a pending connectCheckTask, so the delayed 15-second check
            // cannot fire after a result.
            timeoutHandler.removeCallbacks(connectCheckTask);
            switch(msg.what){
                // A what of 0 shows the loading state again; a what of 1 shows the progress dialog
                // and checks the connection at once. Other values only hide the dialog and cancel
                // the check.
                case 0:
                    mView.get().showNetLoading();
                    break;
                case 1:
                    mView.get().showProgressDialog();
                    timeoutHandler.postDelayed(connectCheckTask, 0);
                    break;
            }
        }
    };

    private Runnable connectCheckTask = new Runnable() {
        @Override
        public void run() {
            // Runs after the 15-second wait or on what 1; if the phone is still not on the
            // hotspot, what 0 returns the view to loading.
            if(isConnectedToDevice()){
                onDeviceConnected();
            }else{
                timeoutHandler.obtainMessage(0).sendToTarget();
            }
        }
    };

    private boolean isConnectedToDevice() {
        WifiInfo wifiInfo = DeviceAddHelper.getCurrentWifiInfo();
        if (wifiInfo == null) {
            return false;
        } else {
            LogUtil.d("blue", "wifiInfo.getSSID() = " + wifiInfo.getSSID() + " , wifiInfo.getBSSID() = " + wifiInfo.getBSSID());
            // The phone counts as being on the hotspot when the current SSID contains the device
            // serial, so any quotes around the SSID do not matter.
            return wifiInfo.getSSID().contains(DeviceAddModel.getDeviceInfo().getSn());
        }
    }

    private void onDeviceConnected() {
        // Both the receiver and the check task can report the same connection, and this flag lets
        // only the first of them start init.
        if(connected){
            return;
        }
        LogHelper.d("blue", "已连上设备热点", (StackTraceElement)null);
        timeoutHandler.removeCallbacks(connectCheckTask);
        DeviceAddHelper.bindNetwork(context);
        connected = true;
        hotspotManager.startInit();
    }

    @Override
    public void loadNetworkConfig() {
        mView.get().showIpAddress(DeviceAddModel.buildDisplayName());
        if (!TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getSc())) {
            // A non-empty SC value makes the view show port 0.
            mView.get().showPort(0);
        }
    }

    @Override
    public void saveNetworkConfig() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LogHelper.d("blue", "openWifi", (StackTraceElement)null);
        DeviceAddHelper.openWifi();
        if(isConnectedToDevice()){
            onDeviceConnected();
        }else {
            LogHelper.d("blue", "未连上设备热点 断开当前wifi", (StackTraceElement)null);
            // The current network is dropped first, and the join request is posted 200 ms later.
            DeviceAddHelper.disconnectWifi();
            timeoutHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LogHelper.d("blue", "SC = " + (TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getSc()) ? "" : "******"), (StackTraceElement)null);
                    String pwd = "";
                    // The SC value becomes the Wi-Fi password, except for L26 devices, which join
                    // with an empty password.
                    if (!DeviceAddModel.getDeviceInfo().getDeviceType().contains(DeviceAddModel.MODEL_L26) && !TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getSc())) {
                        pwd = DeviceAddModel.getDeviceInfo().getSc();
                    }

                    LogHelper.d("blue", "pwd = " + (TextUtils.isEmpty(pwd) ? "" : "******"), (StackTraceElement)null);
                    // From API 29 the join goes through connectWifiForResult, which receives
                    // timeoutHandler; earlier versions use connectWifi.
                    if (Build.VERSION.SDK_INT >= 29) {
                        DeviceAddHelper.connectWifiForResult(DeviceAddModel.getDisplayName(), pwd, timeoutHandler);
                    } else {
                        DeviceAddHelper.connectWifi(DeviceAddModel.getDisplayName(), pwd);
                    }
                }
            }, 200L);
            // If nothing has connected within 15 seconds, connectCheckTask checks once more and
            // falls back to the loading view.
            timeoutHandler.postDelayed(connectCheckTask, 15000L);
        }
    }

    @Override
    public void unbindService(Context context) {
        // Registers a receiver for connectivity, Wi-Fi state and network state broadcasts and
        // makes this presenter its listener; bindService below undoes this.
        networkReceiver = new NetworkChangeReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        // From API 33 the registerReceiver overload that takes a flags argument is used.
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(networkReceiver, filter, 4);
        } else {
            context.registerReceiver(networkReceiver, filter);
        }
        networkReceiver.setNetworkChangeListener(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        timeoutHandler.removeCallbacksAndMessages(null);
    }

    @Override
    public void bindService(Context context) {
        // Unregisters the receiver that unbindService created, so unbindService must have run
        // first; a null context skips this step.
        if(context != null){
            context.unregisterReceiver(networkReceiver);
            networkReceiver.setNetworkChangeListener(null);
        }
    }
}
