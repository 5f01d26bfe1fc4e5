/*
 * Connects a device in soft-AP mode to the Wi-Fi network the user entered. refreshData checks the
 * password, stores the SSID and password in the shared device info, and asks SoftApModel to
 * connect; the result comes back to wlanHandler on the main looper. If the device is already
 * initialized, the network info is only displayed. Otherwise a login task is started: an
 * access-point struct for VTO devices, or the stored WlanInfo with the existing login handle for
 * other devices. The tasks report back through onLoginFinished and onSaveResult.
 */
package app.deviceadd.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.company.NetSDK.NET_WLAN_ACCESSPOINT_INFO;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.buss.commonmodule.device.WlanInfo;

import app.adddevice.contract.RefreshPresenter2;
import app.adddevice.contract.WlanInfoView;
import com.ralrevel.add_device.StringResourceIds;
import softap.SoftApSsidLoginTask;
import softap.SoftApWlanLoginTask;

import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddbase.model.SoftApModel;

import java.io.UnsupportedEncodingException;

public class SoftApWlanPresenter <T extends WlanInfoView> extends BasePresenter<T> implements RefreshPresenter2 , SoftApSsidLoginTask.Callback, SoftApWlanLoginTask.Callback{
    private SoftApModel model;

    private Handler wlanHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            // Message 0 carries a WlanInfo, and every other message is treated as failure with the
            // empty state shown.
            if (msg.what == 0) {
                WlanInfo wlanInfo = (WlanInfo) msg.obj;
                if (wlanInfo == null) {
                    mView.get().hideProgressDialog();
                    mView.get().showWlanEmpty();
                    return;
                }
                // All three conditions are needed to skip the login; if any is false, the login
                // task runs.
                if (DeviceAddModel.getDeviceInfo().hasSCCodeAbility() && !DeviceAddModel.getDeviceInfo().getIsForceOldInitDevice() && DeviceAddModel.getDeviceInfo().getSoftap_init()) {
                    // device already initialized: only show the Wi-Fi info
                    mView.get().showWlanInfo(wlanInfo);
                } else {
                    startSoftApLogin(wlanInfo);
                }

            } else {
                mView.get().hideProgressDialog();
                mView.get().showWlanEmpty();
            }
        }
    };

    public SoftApWlanPresenter(T view) {
        super(view);
        this.model = new SoftApModel();
    }

    private void startSoftApLogin(WlanInfo wlanInfo) {
        String password = mView.get().getWlanPassword();
        String ip = DeviceAddModel.getDeviceInfo().getSoftap_ip();
        String userName = DeviceAddModel.getDeviceInfo().getUserName();
        String pwd = DeviceAddModel.getDeviceInfo().getPwd();
        //VTO Access
        if (DeviceAddModel.getDeviceInfo().getIsVto()) {
            NET_WLAN_ACCESSPOINT_INFO info = new NET_WLAN_ACCESSPOINT_INFO();
            try {
                // UTF-8 is always available on Java platforms, so this catch does not run in
                // practice.
                info.szSSID = wlanInfo.getWlanSSID().getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            info.nStrength = wlanInfo.getWlanQuality();
            info.nAuthMode = wlanInfo.getWlanAuthMode();
            info.nEncrAlgr = wlanInfo.getWlanEncrAlgr();
            // This must be stored before the task is built, because getSoftApSsidInfo reads it
            // back from the shared device info.
            DeviceAddModel.getDeviceInfo().setSoftap_ssidinfo(info);
            SoftApSsidLoginTask task = new SoftApSsidLoginTask(this, ip, userName, pwd, getSoftApSsidInfo(), password);
            task.execute();
        } else {
            // The same ordering applies here: getSoftApWlanInfo returns the value just stored.
            DeviceAddModel.getDeviceInfo().setSoftap_wlaninfo(wlanInfo);
            // Inside this branch getIsVto is false, so the last argument is true.
            SoftApWlanLoginTask task = new SoftApWlanLoginTask(DeviceAddModel.getDeviceInfo().getSoftap_loginhandle(), this, ip, userName, pwd, getSoftApWlanInfo(), password, !DeviceAddModel.getDeviceInfo().getIsVto());
            task.execute();
        }
    }

    @Override
    public void onLoginFinished(int loginState) {
        mView.get().hideProgressDialog();
        mView.get().showWlanLoading();
    }

    @Override
    public void onSaveResult(int result) {
        mView.get().hideProgressDialog();
        // Only a result of 1 counts as saved. Any other value shows the failure toast and hides
        // the Wi-Fi loading state.
        if (result == 1) {
            mView.get().showToastInfo(StringResourceIds.emap_save_success, 20000);
            mView.get().showWlanLoading();
        } else {
            mView.get().showToastInfo(StringResourceIds.emap_save_failed, Toast.LENGTH_SHORT);
            mView.get().hideWlanLoading();
        }
    }

    public WlanInfo getSoftApWlanInfo() {
        return DeviceAddModel.getDeviceInfo().getSoftap_wlaninfo();
    }

    public NET_WLAN_ACCESSPOINT_INFO getSoftApSsidInfo() {
        return DeviceAddModel.getDeviceInfo().getSoftap_ssidinfo();
    }


    @Override
    public void refreshData() {
        final String ssid = mView.get().getWlanSsid();
        String password = mView.get().getWlanPassword();
        // Only an exactly empty string is rejected; a null password passes this check.
        if ("".equals(password)) {
            mView.get().showToastInfo(StringResourceIds.cloud_disk_password_null, Toast.LENGTH_SHORT);
            return;
        }
        DeviceAddModel.getDeviceInfo().setSsidName(ssid);
        DeviceAddModel.getDeviceInfo().setSsidPwd(password);
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        model.connectWlan(wlanHandler, ssid);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (model != null) {
            model.release();
        }
    }
}
