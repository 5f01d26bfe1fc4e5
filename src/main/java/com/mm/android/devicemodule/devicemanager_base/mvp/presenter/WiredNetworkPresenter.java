/*
 * Reads and writes a device's wired-network settings. `dispatchIntentData` has to run first: it
 * resolves the "deviceSN" extra to a DeviceEntity through the DeviceDao for the current account.
 * Both operations then read the serial number, login name and password from that device on a
 * worker thread started by RxThread, call the device service, and post the result as message code
 * 1 to an LCBusinessHandler bound to the context. The `wiredNetWork` field keeps the last
 * configuration that was loaded or successfully saved.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcWiredNetWorkBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import app.contract.WiredNetPresenter;
import app.contract.WiredNetView;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

public class WiredNetworkPresenter<T extends WiredNetView> extends BasePresenter<T> implements WiredNetPresenter {

    private Context context;
    /**
     * Set only by `dispatchIntentData`; both background tasks dereference it, so it must be
     * assigned before `saveWiredNet` or `loadWiredNet` runs.
     */
    private DeviceEntity device;
    /**
     * Cached configuration: replaced by every load reply, and by a save only when the device
     * reports success.
     */
    private ArcWiredNetWorkBean wiredNetWork;

    public WiredNetworkPresenter(T mView, Context context) {
        super(mView);
        this.context = context;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            // The serial number is read as a Serializable extra and cast to String.
            String deviceSN = (String) intent.getSerializableExtra("deviceSN");
            String user_name = AppManager2.getAccountService().getUsername(3);
            // The DAO is opened per user name, so the serial-number lookup is limited to devices
            // stored for the current account.
            DeviceDao deviceDao = DeviceDao.getInstance(context, user_name);
            device = deviceDao.getDeviceBySN(deviceSN);
        }
    }

    @Override
    public void saveWiredNet(final ArcWiredNetWorkBean wiredNetWork) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler businessHandler = new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    boolean isSuccess = (boolean) msg.obj;
                    if (isSuccess) {
                        // The cache is updated only after the device confirms the save, so a
                        // rejected save keeps the previous configuration.
                        WiredNetworkPresenter.this.wiredNetWork = wiredNetWork;
                        mView.get().hideWiredNet();
                    } else {
                        // A `false` reply means the service answered but refused the change; this
                        // is reported with a fixed message rather than an exception.
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, Toast.LENGTH_SHORT);
                    }
                } else {
                    BusinessException e = (BusinessException) msg.obj;
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(e, context), Toast.LENGTH_SHORT);
                }
            }
        };

        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String devSN = device.getSN();
                String loginName = device.getUserName();
                String loginPwd = device.getRealPwd();
                boolean isSuccess = AppManager2.getDeviceService().setArcWiredNetwork(devSN,loginName,loginPwd,wiredNetWork, 15000);
                businessHandler.obtainMessage(1, isSuccess).sendToTarget();
            }
        };
        new RxThread().createThread(subscribe);
    }

    @Override
    public void loadWiredNet() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler businessHandler = new LCBusinessHandler(this.context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // The cache is overwritten even with null, but the view is only updated when a
                    // configuration actually came back.
                    WiredNetworkPresenter.this.wiredNetWork = (ArcWiredNetWorkBean) msg.obj;
                    if (wiredNetWork != null) {
                        mView.get().showWiredNet(wiredNetWork);
                    }
                } else {
                    BusinessException e = (BusinessException) msg.obj;
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip(e, context), Toast.LENGTH_SHORT);
                }
            }
        };
        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                String devSN = device.getSN();
                String loginName = device.getUserName();
                String loginPwd = device.getRealPwd();
                ArcWiredNetWorkBean wiredNetWorkBean = AppManager2.getDeviceService().getWiredNetwork(devSN, loginName, loginPwd, 15000);
                businessHandler.obtainMessage(1, wiredNetWorkBean).sendToTarget();
            }
        };
        new RxThread().createThread(subscribe);
    }
}
