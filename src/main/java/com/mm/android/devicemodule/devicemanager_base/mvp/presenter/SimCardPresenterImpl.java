/*
 * Loads and saves an alarm hub's cellular settings (SIM cards) for a SimInfoView.
 * dispatchIntentData must run first: it resolves the "deviceSN" extra to the DeviceEntity of the
 * current account. The calls then go to the device service on an RxThread with the device's
 * serial, login name and password, and post their result as message code 1.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceInfo;
import com.mm.android.mobilecommon.entity.arc.ArcDeviceReq;
import com.mm.android.mobilecommon.entity.arc.ArcSIMNetWorkBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.Collections;
import java.util.List;

import app.contract.SimCardPresenter;
import app.contract.SimInfoView;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

public class SimCardPresenterImpl<T extends SimInfoView> extends BasePresenter<T> implements SimCardPresenter {

    /**
     * Kept for the device DAO lookup, for each LCBusinessHandler and for turning a
     * BusinessException into tip text.
     */
    private Context context;
    /**
     * Set only by dispatchIntentData. It holds whatever getDeviceBySN returns for the serial.
     * Every device call below reads the serial and login values from it.
     */
    private DeviceEntity device;

    public SimCardPresenterImpl(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            // The serial arrives as a Serializable extra and is cast to String.
            String deviceSN = (String) intent.getSerializableExtra("deviceSN");
            // The DAO is obtained for this context and the account user name (argument 3), so the
            // serial is looked up among that account's devices.
            DeviceDao deviceDao = DeviceDao.getInstance(context, AppManager2.getAccountService().getUsername(3));
            device = deviceDao.getDeviceBySN(deviceSN);
        }
    }

    @Override
    public void refreshSim() {
        // The capabilities are shown before the read starts, so the screen has them while the wait
        // dialog is up.
        mView.get().showDeviceCaps(device.getDeviceCaps());
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                // Code 1 is the only code this presenter posts. Any other code goes down the
                // failure path, where msg.obj is cast to BusinessException and shown as
                // UniBusinessErrorTip text. Both paths hide the dialog first.
                if (msg.what == 1) {
                    mView.get().showSimNetwork((ArcSIMNetWorkBean) msg.obj);
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Runs on the RxThread. The bean is posted only if getSimNetwork returns without
                // throwing.
                ArcSIMNetWorkBean bean = AppManager2.getDeviceService().getSimNetwork(device.getSN(), device.getUserName(), device.getRealPwd(), 15000);
                handler.obtainMessage(1, bean).sendToTarget();
            }
        });
    }

    /**
     * The device service has no call for the network switch, so its row shows the retry text.
     */
    @Override
    public void resetSim() {
        mView.get().showSimError(null);
    }

    @Override
    public void setSimEnabled(boolean isSimEnabled) {
        mView.get().showSimError(null);
    }

    @Override
    public void saveSimCards(ArcSIMNetWorkBean.ArcSIMBean firstSim, ArcSIMNetWorkBean.ArcSIMBean secondSim, ArcSIMNetWorkBean.ArcSIMBean thirdSim) {
        // The cards map to the bean one step off: firstSim goes to setSimBean, secondSim to
        // setSim1Bean and thirdSim to setSim2Bean. The bean is final so the handler and the task
        // share the same object.
        final ArcSIMNetWorkBean bean = new ArcSIMNetWorkBean();
        bean.setSimBean(firstSim);
        bean.setSim1Bean(secondSim);
        bean.setSim2Bean(thirdSim);
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // true redraws the view from the bean that was sent, because setArcSimConfig
                    // returns only a flag, and then toasts success. false only toasts the save
                    // failure and leaves the view as it was.
                    if ((boolean) msg.obj) {
                        mView.get().showSimNetwork(bean);
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_success, Toast.LENGTH_SHORT);
                    } else {
                        mView.get().showToastInfo(StringResourceIds.common_msg_save_cfg_failed, Toast.LENGTH_SHORT);
                    }
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Uses the same serial, user name and getRealPwd as refreshSim.
                boolean isSuccess = AppManager2.getDeviceService().setArcSimConfig(device.getSN(), device.getUserName(), device.getRealPwd(), bean, 15000);
                handler.obtainMessage(1, isSuccess).sendToTarget();
            }
        });
    }

    @Override
    public void showSimInfo() {
        // No progress dialog is shown for this call, so this handler has no dialog to hide.
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    // Only one request is sent, so the first info in the answer is the one for
                    // this device.
                    mView.get().showSimInfos(((ArcDeviceInfo) msg.obj).getSimInfo());
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                }
            }
        };
        new RxThread().createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // This request is built with getPassWord, while the other two calls pass
                // getRealPwd.
                ArcDeviceReq req = new ArcDeviceReq(device.getSN(), device.getUserName(), device.getPassWord());
                List<ArcDeviceInfo> infos = AppManager2.getDeviceServer().getArcDeviceInfos(Collections.singletonList(req), 15000);
                // On a null or empty answer nothing is posted, so the view keeps what it shows and
                // no toast appears.
                if (infos != null && !infos.isEmpty()) {
                    handler.obtainMessage(1, infos.get(0)).sendToTarget();
                }
            }
        });
    }
}
