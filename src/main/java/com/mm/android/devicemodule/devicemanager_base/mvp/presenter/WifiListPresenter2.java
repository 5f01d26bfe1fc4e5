/*
 * Fetches one device's Wi-Fi network list on a background thread for an EmptyView.
 * dispatchIntentData must run first: it reads the "deviceSN" extra and looks up the DeviceEntity
 * in DeviceDao for the current user. refreshDevices then passes that entity's SN, username and
 * password to the device service. On success the handler only hides the progress dialog; on
 * failure it also shows an error tip built from the BusinessException.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcWifiNetWorkBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

import app.contract.DeviceRefreshPresenter;
import app.contract.EmptyView;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

public class WifiListPresenter2<T extends EmptyView> extends BasePresenter<T> implements DeviceRefreshPresenter {
    private Context context;
    /**
     * Set only by dispatchIntentData and read inside the background task.
     */
    private DeviceEntity deviceEntity;

    public WifiListPresenter2(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void refreshDevices() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        // A what other than 1 is expected to carry a BusinessException in obj, which is cast to
        // build the tip.
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what != 1) {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj,
                            context, new int[]{}), 0);
                }
            }
        };

        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String deviceSN = deviceEntity.getSN();
                String userName = deviceEntity.getUserName();
                String pwd = deviceEntity.getRealPwd();
                // Waits up to 30000 ms, then posts the list as what 1 so the handler receives it
                // on its own thread.
                List<ArcWifiNetWorkBean> list = AppManager2.getDeviceService().listWifiNetworks(deviceSN, userName, pwd, 30000);
                handler.obtainMessage(1, list).sendToTarget();
            }
        };

        RxThread rxThread = new RxThread();
        rxThread.createThread(onSubscribe);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        // With a null intent, deviceEntity keeps whatever value it had before.
        if (intent != null) {
            String sn = (String) intent.getSerializableExtra("deviceSN");
            deviceEntity = DeviceDao.getInstance(context, AppManager2.getAccountProvider().getUsername(3)).getDeviceBySN(sn);
        }
    }
}
