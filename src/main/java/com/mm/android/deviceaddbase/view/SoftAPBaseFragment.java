/*
 * Base for soft-AP setup fragments that gives subclasses a main-thread handler. On creation it
 * reads the phone's current Wi-Fi SSID and compares it with the serial number held in
 * DeviceAddModel. When the SSID contains that serial, it calls DeviceAddHelper.bindNetwork for the
 * hosting activity.
 */
package com.mm.android.deviceaddbase.view;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.mvp.IBasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.NetWorkHelper;

public abstract class SoftAPBaseFragment<T extends IBasePresenter> extends BaseMvpFragment<T> {

    /**
     * Bound to the main looper in the constructor, so work posted by subclasses runs on the UI
     * thread.
     */
    protected Handler handler;

    public SoftAPBaseFragment(){
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The result is null unless Wi-Fi is reported available and current Wi-Fi info exists; the
     * SSID comes back as WifiInfo gives it, which can be wrapped in double quotes.
     */
    public String getCurrentSsid(Context context){
        boolean isWifiConnect = NetWorkHelper.isWifiNetworkAvailable(context);
        WifiInfo wifiInfo = DeviceAddHelper.getCurrentWifiInfo();
        String ssid  = null;
        if(wifiInfo != null && isWifiConnect) {
            LogHelper.d("blue","softapbase 当前热点："+ wifiInfo.getSSID(), null);
            ssid =  wifiInfo.getSSID();
        }
        return ssid;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fragment with no activity attached has nothing to read Wi-Fi from or bind, so the
        // check is skipped.
        if(getActivity() == null){
            return;
        }
        String currentSSID = getCurrentSsid(getActivity());
        String SSIDHead = DeviceAddModel.getDeviceInfo().getSn();
        LogHelper.d("blue","softapbase current ssid = " + currentSSID + ", ssid = " + SSIDHead, null);
        // Using contains instead of equals lets the serial match inside a quoted or prefixed SSID;
        // for example, serial ABC123 matches "AP-ABC123" with its quotes. A null SSID or serial
        // skips binding.
        if(currentSSID != null && SSIDHead != null && currentSSID.contains(SSIDHead)){
            LogHelper.d("blue","softapbase bindnetwork", null);
            DeviceAddHelper.bindNetwork(getActivity());
        }
    }
}
