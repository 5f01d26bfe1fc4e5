/*
 * The UPnP settings of one device for its settings screens: reading the switch and the port
 * mappings (getUPnPStatus), saving them (setUPnPEnable), turning UPnP on or off
 * (setUPnPStatusAsync). Results arrive through LiveData: the local path fills mLocalUPnPConfig
 * and mLocalUPnPStatus, the cloud path mUPnPConfig; saves report to mSetUPnPEnableResult and
 * mUPnPStatusResult. showLoading is true while a request runs, toastTip / toastTipStr carry a
 * message for the user. Devices with an id of 1000000 or more go through the cloud
 * (UPnPDCouldViewModel), the others are logged in to directly (UPnPLocalViewModel).
 */
package com.mm.android.mobilecommon.viewmodel.UPnP;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.company.NetSDK.CFG_UPNP_INFO;
import com.company.NetSDK.NET_GET_UPNPSTATUS_INFO;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.wifi.UPnPConfig;
import com.mm.android.mobilecommon.entity.wifi.UPnPResult;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class BaseUPnPViewModel extends ViewModel {

    protected final MutableLiveData<Boolean> showLoading = new MutableLiveData<>();
    protected final MutableLiveData<Integer> toastTip = new MutableLiveData<>();
    protected final MutableLiveData<String> toastTipStr = new MutableLiveData<>();
    protected final MutableLiveData<CFG_UPNP_INFO> mLocalUPnPConfig = new MutableLiveData<>();
    protected final MutableLiveData<NET_GET_UPNPSTATUS_INFO> mLocalUPnPStatus = new MutableLiveData<>();
    protected final MutableLiveData<UPnPResult> mUPnPConfig = new MutableLiveData<>();
    protected final MutableLiveData<Boolean> mSetUPnPEnableResult = new MutableLiveData<>();
    protected final MutableLiveData<Boolean> mUPnPStatusResult = new MutableLiveData<>();
    protected final MutableLiveData<Boolean> mMapSuccess = new MutableLiveData<>();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Runs a device or cloud request off the main thread, with showLoading on around it.
     */
    protected void runRequest(Runnable request) {
        showLoading.postValue(true);
        executor.execute(() -> {
            try {
                request.run();
            } finally {
                showLoading.postValue(false);
            }
        });
    }

    public abstract void getUPnPStatus(Device device);

    public abstract void setUPnPEnable(Device device, CFG_UPNP_INFO upnpInfo, List<UPnPConfig> configs, UPnPResult upnpResult);

    public abstract void setUPnPStatusAsync(Device device, boolean enable);

    /**
     * Reads the working state of each port mapping of a locally read config; only the local path
     * has one.
     */
    public void queryDeviceStateUpnp(Device device, CFG_UPNP_INFO upnpInfo) {
    }

    public MutableLiveData<Boolean> getShowLoading() {
        return showLoading;
    }

    public MutableLiveData<Integer> getToastTip() {
        return toastTip;
    }

    public MutableLiveData<String> getToastTipStr() {
        return toastTipStr;
    }

    public MutableLiveData<CFG_UPNP_INFO> getMLocalUPnPConfig() {
        return mLocalUPnPConfig;
    }

    public MutableLiveData<NET_GET_UPNPSTATUS_INFO> getMLocalUPnPStatus() {
        return mLocalUPnPStatus;
    }

    public MutableLiveData<UPnPResult> getMUPnPConfig() {
        return mUPnPConfig;
    }

    public MutableLiveData<Boolean> getMSetUPnPEnableResult() {
        return mSetUPnPEnableResult;
    }

    public MutableLiveData<Boolean> getMUPnPStatusResult() {
        return mUPnPStatusResult;
    }

    public MutableLiveData<Boolean> getMMapSuccess() {
        return mMapSuccess;
    }

    @Override
    protected void onCleared() {
        executor.shutdownNow();
        super.onCleared();
    }
}
