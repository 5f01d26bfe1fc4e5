/*
 * Lets the user change the password of a Wi-Fi network on a device. dispatchIntentData loads the
 * device entity by serial from DeviceDao, takes the network from the intent and shows its SSID.
 * setDevicePassword then sends the new password, together with the device's stored credentials,
 * through the arc service on an RxThread. The handler reports only failures, so dispatchIntentData
 * must have run first to set both fields.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcWifiNetWorkBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.List;

import app.contract.DevicePasswordPresenter;
import app.contract.DeviceNameView;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

public class DeviceWifiPresenter<T extends DeviceNameView> extends BasePresenter<T> implements DevicePasswordPresenter {

    private Context context;
    /**
     * Supplies the serial, username and password for the Wi-Fi call; it is set only in
     * dispatchIntentData.
     */
    private DeviceEntity deviceEntity;
    /**
     * The target network; its SSID is both shown as the name and sent to the device.
     */
    private ArcWifiNetWorkBean wifiNetWork;

    public DeviceWifiPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }
    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            // The serial is read as a serializable extra and then cast to String.
            String deviceSN = (String) intent.getSerializableExtra("deviceSN");
            DeviceDao deviceDao = DeviceDao.getInstance(this.context, AppManager2.getAccountService().getUsername(3));
            deviceEntity = deviceDao.getDeviceBySN(deviceSN);
            wifiNetWork = (ArcWifiNetWorkBean) intent.getSerializableExtra("arcWifiNetWorkBean");
            // Without the network extra, no name is shown, and setDevicePassword would then have
            // no SSID to read.
            if (wifiNetWork != null) {
                mView.get().showDeviceName(wifiNetWork.getSsid());
            }

        }
    }

    @Override
    public void setDevicePassword(String password) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler<T> businessHandler = new DHBaseHandler<T>(mView) {

            @Override
            protected void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                switch (msg.what) {
                    case 1:
                        // Success is silent; only a false result shows the save-failed toast.
                        if (!(Boolean) msg.obj) {
                            mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, 0);
                        }
                        break;
                    default:
                        BusinessException exception = (BusinessException) msg.obj;
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(exception, context), 0);
                        break;
                }
            }

        };

        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String deviceSN = deviceEntity.getSN();
                String username = deviceEntity.getUserName();
                String pwd = deviceEntity.getRealPwd();

                // The password is sent as a one-element list, with a 15000 timeout.
                List<String> list = new ArrayList<>();
                list.add(password);
                final boolean isSuccess = AppManager2.getArcService().setWifiPassword(deviceSN, username, pwd, wifiNetWork.getSsid(), list, 15000);
                // Message what 1 carries the Boolean result; a thrown BusinessException reaches
                // the handler's default branch instead.
                businessHandler.obtainMessage(1, Boolean.valueOf(isSuccess)).sendToTarget();
            }
        };
        RxThread rxThread = new RxThread();
        rxThread.createThread(baseRxOnSubscribe);
    }
}
