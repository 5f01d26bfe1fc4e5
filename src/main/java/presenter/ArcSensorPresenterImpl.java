/*
 * Soft-AP step 4 for devices that are not read through their SC code: reconnect logs in to the
 * device at its soft-AP address with the credentials in DeviceAddModel (the handle is kept there,
 * where leaving the flow logs it out), then reads the Wi-Fi networks the device sees into
 * DeviceAddModel's soft-AP list. The view moves on with goToNextStep, or gets onConfigFailed with
 * the SDK's error code.
 */
package presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_DEVICEINFO_Ex;
import com.company.NetSDK.NET_IN_GET_DEV_WIFI_LIST;
import com.company.NetSDK.NET_OUT_GET_DEV_WIFI_LIST;
import com.mm.android.deviceaddbase.bean.AddDeviceInfo;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.buss.commonmodule.device.WlanInfo;

import java.util.ArrayList;
import java.util.List;

import app.adddevice.contract.ConnectionPresenter;
import app.adddevice.contract.ProgressView;
import wifi.WifiEncryptUtil;

/**
 * reconnect does its SDK work on a new background thread and carries one error code through both
 * steps, so a failed login skips the Wi-Fi query and the view gets the login's code. Login is
 * skipped when isConnected finds a usable handle in the shared device info, so a handle left by an
 * earlier call is reused. The outcome is posted to mainHandler, which stores the list and tells
 * the view only if the view is still active. onDestroy clears posts not yet delivered.
 */
public class ArcSensorPresenterImpl<T extends ProgressView> extends BasePresenter<T> implements ConnectionPresenter {
    /**
     * Timeout for the Wi-Fi list query, in milliseconds (10 seconds).
     */
    private static final int WAIT_TIME = 10 * 1000;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public ArcSensorPresenterImpl(T view, Context context) {
        super(view);
    }

    @Override
    public boolean isConnected() {
        long handle = DeviceAddModel.getDeviceInfo().getSoftap_loginhandle();
        // Zero and -1 both count as no session, so either makes reconnect log in again.
        return handle != 0 && handle != -1;
    }

    @Override
    public void reconnect() {
        final AddDeviceInfo deviceInfo = DeviceAddModel.getDeviceInfo();
        new Thread(() -> {
            int errorCode = 0;
            if (!isConnected()) {
                long handle = INetSDK.LoginEx2(deviceInfo.getSoftap_ip(), deviceInfo.getSoftap_port(), deviceInfo.getUserName(),
                        deviceInfo.getPwd(), 20, null, new NET_DEVICEINFO_Ex(), 0);
                // A zero handle is a failed login; the SDK's last error is read at once, on the
                // same thread, so it belongs to this call.
                if (handle == 0) {
                    errorCode = INetSDK.GetLastError();
                } else {
                    deviceInfo.setSoftap_loginhandle(handle);
                }
            }
            List<WlanInfo> wlanInfos = new ArrayList<>();
            if (errorCode == 0) {
                NET_IN_GET_DEV_WIFI_LIST inParam = new NET_IN_GET_DEV_WIFI_LIST();
                byte[] ip = deviceInfo.getSoftap_ip().getBytes();
                // szDevIP is a fixed-size buffer: the copy stops at the shorter length, so an
                // address longer than the buffer is cut.
                System.arraycopy(ip, 0, inParam.szDevIP, 0, Math.min(ip.length, inParam.szDevIP.length));
                inParam.nPort = deviceInfo.getSoftap_port();
                NET_OUT_GET_DEV_WIFI_LIST outParam = new NET_OUT_GET_DEV_WIFI_LIST();
                if (INetSDK.GetDevWifiListInfo(inParam, outParam, WAIT_TIME)) {
                    // Only the first nWlanDevCount entries of stuWlanDev are read.
                    for (int i = 0; i < outParam.nWlanDevCount; i++) {
                        NET_OUT_GET_DEV_WIFI_LIST.WlanDevice wlanDev = outParam.stuWlanDev[i];
                        WlanInfo wlanInfo = new WlanInfo();
                        wlanInfo.setWlanSSID(StringHelper.byteArray2String(wlanDev.szSSID));
                        // The quality is shifted up by 100: an nRSSIQuality of -45 is stored as
                        // 55.
                        wlanInfo.setWlanQuality(wlanDev.nRSSIQuality + 100);
                        wlanInfo.setWlanEncry(WifiEncryptUtil.getEncryType(wlanDev.byAuthMode, wlanDev.byEncrAlgr));
                        wlanInfo.setWlanAuthMode(wlanDev.byAuthMode);
                        wlanInfo.setWlanEncrAlgr(wlanDev.byEncrAlgr);
                        wlanInfos.add(wlanInfo);
                    }
                } else {
                    errorCode = INetSDK.GetLastError();
                }
            }
            LogHelper.d("blue", "ArcSensorPresenterImpl reconnect errorCode = " + errorCode, null);
            // The lambda needs a final copy of the error code, because errorCode is reassigned
            // above.
            final int result = errorCode;
            mainHandler.post(() -> {
                T view = mView.get();
                // By the time the query returns, the screen may be gone or inactive; the result is
                // then dropped, and the list is not stored.
                if (view == null || !view.isViewActive()) {
                    return;
                }
                if (result == 0) {
                    // The list is stored only on success, so a failure leaves the previous soft-AP
                    // list in place.
                    deviceInfo.setSoftap_wlaninfos(wlanInfos);
                    view.goToNextStep();
                } else {
                    view.onConfigFailed(result);
                }
            });
        }).start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // This drops a result that is still waiting in the queue; the thread itself keeps running
        // to its end.
        mainHandler.removeCallbacksAndMessages(null);
    }
}
