/*
 * Handles soft-AP initialization of a device being added. next waits, then checks that the phone's
 * Wi-Fi SSID contains the device SN. If it does, the Wi-Fi gateway IP is stored as the device's
 * soft-AP address and a PreInitDispatcher search starts. The dispatcher reports through a
 * main-looper handler with what 1 (init needed), 2 (search failed) or 3 (no init needed), which
 * updates the shared device info and the view. startPaging and loadPreviousPage only fill in view
 * text.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.net.DhcpInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import app.adddevice.contract.DeviceLoginView;
import app.adddevice.contract.PagingPresenter;
import app.adddevice.search.PreInitDispatcher;
import com.ralrevel.add_device.StringResourceIds;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringUtility;

public class SoftapInitPresenter<T extends DeviceLoginView, M extends DeviceAddModel> extends BasePresenter<T> implements PagingPresenter {

    private M deviceModel;
    private Context context;
    private PreInitDispatcher initHelper;
    /**
     * Bound to the main looper, so the view is updated on the UI thread whichever thread posts. As
     * a field initializer it already exists when the constructor passes it to PreInitDispatcher.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();
            // Every result ends the search, so the dispatcher is released before any case is
            // handled.
            initHelper.release();
            switch (msg.what) {
                case 1:
                    LogHelper.d("blue", "need init_step2manual", null);
                    LogHelper.d("blue", "need init", null);
                    DeviceAddModel.getDeviceInfo().setSoftap_init(true);
                    DEVICE_NET_INFO_EX netInfoEx = (DEVICE_NET_INFO_EX) msg.obj;
                    LogHelper.d("blue", "need init="+StringUtility.byteArray2String(netInfoEx.szIP)+" gatewayIp"+getGatewayIp(), null);
                    // Cases 1 and 3 both sync device time with the current Wi-Fi gateway address
                    // and the port the search reported.
                    deviceModel.syncDeviceTime(null, getGatewayIp(), netInfoEx.nPort);

                    // Devices with SC code ability, or forced into the old init flow, take their
                    // SC data directly from the search result. All other devices show the network
                    // info instead.
                    if (DeviceAddModel.getDeviceInfo().hasSCCodeAbility() || DeviceAddModel.getDeviceInfo().getIsForceOldInitDevice()) {
                        DeviceAddModel.getDeviceInfo().handleSCCodeInfoFromSearchInfo(netInfoEx);
                        mView.get().hideLoginLoading();
                    } else {
                        mView.get().showLoginNetInfo(netInfoEx);
                    }
                    break;
                case 2:
                    mView.get().showToastInfo(StringResourceIds.device_init_search_failed, 0);
                    break;
                case 3:
                    LogHelper.d("blue", "not need init", null);
                    DEVICE_NET_INFO_EX netInfoEx2 = (DEVICE_NET_INFO_EX) msg.obj;
                    LogHelper.d("blue", "not need init="+StringUtility.byteArray2String(netInfoEx2.szIP)+" gatewayIp"+getGatewayIp(), null);
                    deviceModel.syncDeviceTime(null, getGatewayIp(), netInfoEx2.nPort);

                    DeviceAddModel.getDeviceInfo().setSoftap_init(false);
                    mView.get().showLoginError();

                    break;
            }
        }
    };

    public SoftapInitPresenter(T view, Context context) {
        super(view);
        this.context = context;
        initHelper = new PreInitDispatcher(handler);

        // The cast is unchecked; deviceModel is always a plain DeviceAddModel whatever M is.
        deviceModel = (M) new DeviceAddModel();
    }

    private boolean isWifiMatchingSn() {
        WifiInfo info = DeviceAddHelper.getCurrentWifiInfo();
        if (null == info) {
            return false;
        }
        // getSSID may return the name in quotes; contains still finds the SN inside it.
        return info.getSSID().contains(DeviceAddModel.getDeviceInfo().getSn() );
    }

    public String getGatewayIp() {
        WifiManager wifiMgr = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // When there is no DHCP info, an empty string is returned as the gateway IP.
        if (wifiMgr.getDhcpInfo() == null) {
            return "";
        }
        DhcpInfo wifiinfo = wifiMgr.getDhcpInfo();
        // The gateway int stores the address low byte first. Each byte is masked after shifting,
        // so widening to long has no effect; for example, 0x0101A8C0 gives 192.168.1.1.
        long long_ip = wifiinfo.gateway;

        StringBuffer ip = new StringBuffer();
        ip.append(String.valueOf((int) (long_ip & 0xff))).append('.');
        ip.append((String.valueOf((int) ((long_ip >> 8) & 0xff)))).append('.');
        ip.append(String.valueOf((int) ((long_ip >> 16) & 0xff))).append('.');
        ip.append((String.valueOf((int) ((long_ip >> 24) & 0xff))));
        return ip.toString();
    }

    @Override
    public void startPaging() {
        mView.get().showLoginAddress(DeviceAddModel.buildDisplayName());

        String wifiTips = String.format(context.getString(StringResourceIds.add_device_softap_hot_tips), DeviceAddModel.buildDisplayName());
        mView.get().showLoginUser(wifiTips);
    }

    @Override
    public void loadPreviousPage() {
        if (!TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getSc())) {
            // Calls showLoginPort(0) only when the shared device info holds an SC code.
            mView.get().showLoginPort(0);
        }
    }

    @Override
    public void next() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        // new Handler() binds to the calling thread's looper, so next must be called from a looper
        // thread; the check then runs there after 3000.
        Handler handler=new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isWifiMatchingSn()) {// connected to the device hotspot: start the init search
                    // The soft-AP IP is stored before configureSoftap and startInit run.
                    DeviceAddModel.getDeviceInfo().setSoftap_ip(getGatewayIp());
                    DeviceAddHelper.bindNetwork(context);
                    initHelper.startInit();
                } else {
                    // The phone is not on the device's hotspot: progress is hidden and
                    // showLoginLoading shown, with no retry scheduled here.
                    mView.get().hideProgressDialog();
                    mView.get().showLoginLoading();
                }
            }
        },3000);
    }
}
