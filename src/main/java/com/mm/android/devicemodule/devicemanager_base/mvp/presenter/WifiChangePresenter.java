/*
 * Connects a device to a chosen Wi-Fi network. dispatchIntentData takes the target WifiInfo and
 * the DeviceEntity from the intent and shows the SSID. refreshWifiStatus then sends the SSID,
 * BSSID, connect action and the password typed in the view to the device service in an RxThread
 * task. The result comes back as a message to the handler field, which hides the progress dialog
 * and shows either the new link info or an error. Both the task and the handler read wifiInfo and
 * deviceEntity, so dispatchIntentData must run first.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.devicemodule.devicebase.helper.InterfaceConstant.DeviceWifiLink;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogHelper;

import app.contract.WifiPasswordView;
import app.contract.WifiStatusPresenter;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

public class WifiChangePresenter<T extends WifiPasswordView> extends BasePresenter<T> implements WifiStatusPresenter {
    private Context context;

    private WifiInfo wifiInfo;
    private DeviceEntity deviceEntity;

    public WifiChangePresenter(T baseView, Context context) {
        super(baseView);

        this.context = context;
    }

    @Override
    public WifiInfo getWifiInfo() {
        return wifiInfo;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);

        if (intent != null) {
            this.wifiInfo = (WifiInfo)intent.getSerializableExtra("wifiInfo");
            this.deviceEntity = (DeviceEntity)intent.getSerializableExtra("deviceEntity");

            // wifiInfo must be present in the intent, since getSSID is called on it here.
            mView.get().showWifiPasswordHint(wifiInfo.getSSID());
        }
    }

    @Override
    public void refreshWifiStatus() {
        this.mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        mView.get().hideSoftKeyBoard();

        BaseRxOnSubscribe rxOnSubscribe = new BaseRxOnSubscribe(this.handler) {
            public void doTask() throws BusinessException {
                // The password is read from the view inside the task, at the moment the call is
                // made.
                boolean devState = AppManager2.getDeviceService()
                        .setQualityChannel(deviceEntity.getSN(), wifiInfo.getSSID(), wifiInfo.getBSSID(), DeviceWifiLink.connect.name(), mView.get().getPwd(), 90000);
                Handler hander = this.getHander();
                // The result is posted only when the task still has a handler.
                if(hander != null) {
                    hander.obtainMessage(1, Boolean.valueOf(devState)).sendToTarget();
                }
            }
        };
        RxThread thread = new RxThread();
        thread.createThread(rxOnSubscribe);
    }


    /**
     * new Handler() binds to the Looper of the thread that creates the presenter, so messages are
     * handled on that thread.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            mView.get().hideProgressDialog();

            if (msg.what == 1) {
                // A true result shows a CurWifiInfo marked as linked, with the chosen network's
                // SSID and intensity, plus a check-later toast.
                if ((Boolean)msg.obj) {
                    CurWifiInfo curWifiInfo = new CurWifiInfo();
                    curWifiInfo.setLinkEnable(true);
                    curWifiInfo.setSSID(wifiInfo.getSSID());
                    curWifiInfo.setIntensity(wifiInfo.getIntensity());

                    mView.get().showToastInfo( StringResourceIds.wifi_change_check_later, Toast.LENGTH_SHORT);
                    mView.get().showWifiPasswordInfo(curWifiInfo);

                    if(deviceEntity.getDeviceType()== 14){
                        mView.get().showToastInfo( StringResourceIds.wifi_change_check_later, Toast.LENGTH_SHORT);
                    }
                }
                else {//返回参数的结果是false
                    // A false result leads to the same wifi name error that most failure codes
                    // show.
                    LogHelper.d("blue", "HMC_SUCCESS result false", null);
                    mView.get().showWifiNameError(wifiInfo.getSSID(), deviceEntity.getSN());
                }
            }
            else {
                LogHelper.d("blue", "error code = " + msg.arg1, (StackTraceElement) null);
                // arg1 picks the reaction: 3050 shows the password-error text, 23032 shows the tip
                // built from the BusinessException in obj, and 3051 or any other code shows the
                // wifi name error with SSID and serial.
                if (msg.arg1 == 3050) {
                    mView.get().showToastInfo( StringResourceIds.mobile_common_bec_account_password_error);
                } else if (msg.arg1 == 23032) {
                    mView.get().showToastInfo( UniBusinessErrorTip.getErrorTip((BusinessException)msg.obj, context), Toast.LENGTH_SHORT);
                }
                else if (msg.arg1 == 3051) {
                    mView.get().showWifiNameError(wifiInfo.getSSID(), deviceEntity.getSN());
                }
                else{
                    mView.get().showWifiNameError(wifiInfo.getSSID(), deviceEntity.getSN());
                }
            }
        }
    };
}
