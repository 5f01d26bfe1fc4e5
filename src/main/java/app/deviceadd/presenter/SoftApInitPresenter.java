/*
 * Runs the soft-AP step of adding a device. startFlow shows the user name and a model-specific
 * help text. next waits 3 s, then checks that the phone is on the device's hotspot, whose SSID
 * contains the serial. If so, it stores the gateway IP as the device IP, binds the app to that
 * Wi-Fi network, and starts the PreInitDispatcher search. The dispatcher reports through
 * softApHandler: code 1 means the device needs initialising, 3 means it does not, and 2 means the
 * search failed. State passes to later steps through the static DeviceAddModel.getDeviceInfo().
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringUtility;

import app.adddevice.contract.DeviceAddressView;
import app.adddevice.contract.FlowPresenter;
import app.adddevice.search.PreInitDispatcher;
import com.ralrevel.add_device.StringResourceIds;

import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;

public class SoftApInitPresenter<T extends DeviceAddressView, M extends DeviceAddModel> extends BasePresenter<T> implements FlowPresenter {
    private Context context;
    /**
     * Built in the constructor around softApHandler, so search results always arrive on that
     * handler.
     */
    private PreInitDispatcher softApManager;
    /**
     * Because of erasure, the unchecked cast to M always succeeds at runtime; the object is a
     * plain DeviceAddModel whatever M is.
     */
    private M deviceModel;
    /**
     * Bound to the main Looper, so view calls here run on the UI thread whatever thread the
     * dispatcher reports from.
     */
    private Handler softApHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The dialog from next() is hidden and the dispatcher released before the switch, so
            // every code, including unknown ones, ends the search.
            mView.get().hideProgressDialog();
            softApManager.release();
            switch (msg.what) {
                case 1: // device needs initialization
                    LogHelper.d("blue", "need init_stepmanualerror", null);
                    LogHelper.d("blue", "need init", null);
                    // Records that the device needs initialising, for use by later steps of the
                    // flow.
                    DeviceAddModel.getDeviceInfo().setSoftap_init(true);
                    DEVICE_NET_INFO_EX deviceNetInfo = (DEVICE_NET_INFO_EX) msg.obj;
                    LogHelper.d("blue", "need init=" + StringUtility.byteArray2String(deviceNetInfo.szIP) + " gatewayIp" + getGatewayIp(), null);
                    // 同步时间
                    deviceModel.syncDeviceTime(null, getGatewayIp(), deviceNetInfo.nPort);

                    // Devices with SC-code ability, or forced onto the old init path, store the SC
                    // info from the search and only stop the address loading; the others get the
                    // raw network info shown.
                    if(DeviceAddModel.getDeviceInfo().hasSCCodeAbility() || DeviceAddModel.getDeviceInfo().getIsForceOldInitDevice()) {
                        // 保存SC码信息
                        DeviceAddModel.getDeviceInfo().handleSCCodeInfoFromSearchInfo(deviceNetInfo);
                        mView.get().hideAddressLoading();
                    }else {
                        mView.get().showAddressNetInfo(deviceNetInfo);
                    }
                    break;
                case 3: // device does not need initialization
                    LogHelper.d("blue", "not need init", null);
                    // Records that the device is already initialised before the same time sync as
                    // in case 1.
                    DeviceAddModel.getDeviceInfo().setSoftap_init(false);
                    DEVICE_NET_INFO_EX deviceNetInfo1 = (DEVICE_NET_INFO_EX) msg.obj;
                    LogHelper.d("blue", "need init=" + StringUtility.byteArray2String(deviceNetInfo1.szIP) + " gatewayIp" + getGatewayIp(), null);
                    // 同步时间
                    deviceModel.syncDeviceTime(null, getGatewayIp(), deviceNetInfo1.nPort);
                    // An already-initialised device is sent to the view's address-error state
                    // instead of the init screen.
                    mView.get().showAddressError();
                    break;
                case 2: // search for the device failed
                    mView.get().showToastInfo(StringResourceIds.device_init_search_failed, Toast.LENGTH_SHORT);
                    break;
                default:
                    break;
            }
        }
    };


    public SoftApInitPresenter(T view, Context context) {
        super(view);
        this.context = context;
        softApManager = new PreInitDispatcher(softApHandler);
        deviceModel = (M) new DeviceAddModel();
    }

    @Override
    public void startFlow() {
        // 显示配置设备的user
        mView.get().showAddressUser(DeviceAddModel.buildDisplayName());
        // Every branch formats its text with the same display name and differs only in which
        // resource it uses. Doorbell types get tips2; the L26/H3/C26/DS/alarm-box group gets
        // tips1; ARC models and all other types get the common hotspot text.
        String deviceType = DeviceAddModel.getDeviceInfo().getDeviceType();
        String deviceStep = "";

        // Substring checks run top to bottom, so a type matching several groups takes the first
        // one.
        if (deviceType.contains(DeviceAddModel.TYPE_DB11) || deviceType.contains(DeviceAddModel.TYPE_DOORBELL) || deviceType.contains(DeviceAddModel.MODEL_DB6I)) {
            deviceStep = String.format(context.getString(StringResourceIds.add_device_softap_manual_error_tips2_new), DeviceAddModel.buildDisplayName());
        } else if (deviceType.contains(DeviceAddModel.MODEL_L26) || deviceType.contains(DeviceAddModel.MODEL_IPC_L26) || deviceType.contains(DeviceAddModel.MODEL_IPC_E4AP) || (deviceType.contains(DeviceAddModel.MODEL_H3A)) || deviceType.contains(DeviceAddModel.MODEL_H2C)
                || deviceType.contains(DeviceAddModel.MODEL_H3B) || deviceType.contains(DeviceAddModel.MODEL_P3B) || deviceType.contains(DeviceAddModel.MODEL_C3A) || deviceType.contains(DeviceAddModel.MODEL_T3D) || deviceType.contains(DeviceAddModel.MODEL_H3D) || deviceType.contains(DeviceAddModel.MODEL_P3D) || deviceType.contains(DeviceAddModel.MODEL_C2K) || deviceType.contains(DeviceAddModel.MODEL_IPC_WL46)) {
            deviceStep = String.format(context.getString(StringResourceIds.add_device_softap_manual_error_tips1_new), DeviceAddModel.buildDisplayName());
        } else if (deviceType.contains(DeviceAddModel.MODEL_C26) || deviceType.contains(DeviceAddModel.MODEL_IPC_C26E) || deviceType.contains(DeviceAddModel.MODEL_ADC2W)) {
            deviceStep = String.format(context.getString(StringResourceIds.add_device_softap_manual_error_tips1_new), DeviceAddModel.buildDisplayName());
        } else if (deviceType.contains(DeviceAddModel.TYPE_DS11) || deviceType.contains(DeviceAddModel.TYPE_BELL_RING)) {
            deviceStep =String.format(context.getString(StringResourceIds.add_device_softap_manual_error_tips1_new), DeviceAddModel.buildDisplayName());
        } else if (deviceType.contains(DeviceAddModel.TYPE_DS21)) {
            deviceStep = String.format(context.getString(StringResourceIds.add_device_softap_manual_error_tips1_new), DeviceAddModel.buildDisplayName());
        } else if (deviceType.contains(DeviceAddModel.TYPE_ALARM_BOX)) {
            deviceStep = String.format(context.getString(StringResourceIds.add_device_softap_manual_error_tips1_new), DeviceAddModel.buildDisplayName());
        } else if (deviceType.contains(DeviceAddModel.MODEL_ARC3000H)) {
            deviceStep = String.format(context.getString(StringResourceIds.add_device_softap_auto_link_hot_error_common_tips_new), DeviceAddModel.buildDisplayName());
        } else if (deviceType.contains(DeviceAddModel.MODEL_ARC3800H)) {
            deviceStep = String.format(context.getString(StringResourceIds.add_device_softap_auto_link_hot_error_common_tips_new), DeviceAddModel.buildDisplayName());
        } else {
            deviceStep = String.format(context.getString(StringResourceIds.add_device_softap_auto_link_hot_error_common_tips_new), DeviceAddModel.buildDisplayName());
        }
        // The chosen help text is shown through showAddressMac.
        mView.get().showAddressMac(deviceStep);
    }

    public String getGatewayIp() {
        // Reads DHCP data from the application-level WifiManager.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Returns an empty string when no DHCP info is available, and callers store or log that
        // empty value as the IP.
        if (wifiManager.getDhcpInfo() == null) {
            return "";
        }
        // DhcpInfo.gateway stores the first octet in its lowest byte, so the octets are taken from
        // low to high. For example, 0x0101A8C0 gives 192.168.1.1. Sign extension into the long
        // does not matter, because each byte is masked with 0xff.
        long ip = wifiManager.getDhcpInfo().gateway;
        StringBuffer address = new StringBuffer().append(String.valueOf((int) ((ip) & 0xff))).append('.')
                .append(String.valueOf((int) ((ip >> 8) & 0xff))).append('.')
                .append(String.valueOf((int) ((ip >> 16) & 0xff))).append('.')
                .append(String.valueOf((int) ((ip >> 24) & 0xff)));
        return address.toString();
    }

    @Override
    public void next() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        // The check runs 3 s later on the Looper of the thread that called next().
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // If the phone is not on the device hotspot, the dialog is just closed with no
                // message, and the user must call next again.
                if (isConnectedToDeviceWifi()) {
                    // The device IP is stored before binding and searching, so the search and
                    // later steps read the current gateway address.
                    DeviceAddModel.getDeviceInfo().setSoftap_ip(getGatewayIp());//更新设备IP
                    DeviceAddHelper.bindNetwork(context);
                    softApManager.startInit();
                } else {
                    mView.get().hideProgressDialog();
                }
            }
        }, 3000);
    }

    private boolean isConnectedToDeviceWifi() {
        WifiInfo wifiInfo = DeviceAddHelper.getCurrentWifiInfo();
        if (wifiInfo == null) {
            return false;
        }

        // Uses substring matching, so the quotes Android adds around SSIDs do not matter; any SSID
        // containing the serial counts as the device's hotspot.
        return wifiInfo.getSSID().contains(DeviceAddModel.getDeviceInfo().getSn());
    }
}
