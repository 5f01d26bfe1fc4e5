/*
 * Runs three device password-reset steps, each as a worker task on the shared RxThread. Each task
 * posts message what 1 on success or 2 on failure to a handler that updates the view.
 * resetPassword talks to the device directly through the NetSDK ResetPwd call and fills a
 * fixed-size input struct from the bean; the other two steps go through the cloud API. Every
 * handler first checks that the view still exists, because the request can outlive the screen.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Message;

import com.company.NetSDK.INetSDK;
import com.company.NetSDK.NET_IN_RESET_PWD;
import com.company.NetSDK.NET_OUT_RESET_PWD;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.NetSDKResetDevicePwdBean;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogUtil;

import app.api.DeviceCloudApi;
import app.contract.ResetPasswordView;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

public class ResetPasswordPresenter<T extends ResetPasswordView> extends BasePresenter<T> implements
        app.contract.ResetPasswordPresenter {

    /**
     * Context given to every handler; the constructor stores it as passed.
     */
    private Context context;
    private RxThread rxThread;

    public ResetPasswordPresenter(T view, Context context) {
        super(view);
        this.context = context;
        rxThread = new RxThread();
    }

    /**
     * Builds NET_IN_RESET_PWD from bean and password, then calls ResetPwd. Unlike the other two
     * methods it shows no progress dialog itself, although its handler hides one.
     */
    @Override
    public void resetPassword(final NetSDKResetDevicePwdBean bean, final String password) {
        final LCBusinessHandler handler = new LCBusinessHandler(context) {

            @Override
            public void handleBusiness(Message msg) {
                // The request can finish after the view is released, and returning here skips all
                // view updates.
                if (mView == null || mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().showResetError(password);
                } else {
                    mView.get().showResetLoading();
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {

            @Override
            public void doTask() throws BusinessException {
                NET_IN_RESET_PWD inParam = new NET_IN_RESET_PWD();

                String szMac = bean.getDeviceMac();
                // Each string is copied as platform-default-charset bytes into a fixed array. A
                // byte length larger than the array makes System.arraycopy throw
                // IndexOutOfBoundsException, and a shorter value leaves the rest of the new array
                // zero-filled.
                System.arraycopy(szMac.getBytes(), 0, inParam.szMac,
                        0, szMac.getBytes().length);

                // The user name sent is always "admin".
                String userName = "admin";
                System.arraycopy(userName.getBytes(), 0, inParam.szUserName,
                        0, userName.getBytes().length);

                System.arraycopy(password.getBytes(), 0, inParam.szPwd,
                        0, password.getBytes().length);

                String secu = bean.getSecurityCode();
                System.arraycopy(secu.getBytes(), 0, inParam.szSecurity,
                        0, secu.getBytes().length);

                inParam.byInitStaus = bean
                        .getByInitStaus();

                inParam.byPwdResetWay = bean
                        .getByPwdResetWay();

                String cellphone = bean.getSzCellPhone();
                System.arraycopy(cellphone.getBytes(), 0, inParam.szContact,
                        0, cellphone.getBytes().length);
                // Contact is always marked as set, so the cell phone copied above is sent every
                // time.
                inParam.bSetContact = true;

                NET_OUT_RESET_PWD outParam = new NET_OUT_RESET_PWD();
                // ResetPwd blocks this worker thread until it returns. true posts what 1, false
                // posts what 2 and logs the failure.
                boolean ret = INetSDK.ResetPwd(inParam, outParam, 10000, null);

                if (ret) {
                    handler.obtainMessage(1).sendToTarget();
                } else {
                    handler.obtainMessage(2).sendToTarget();
                    LogUtil.i("ResetPwd Failed!");
                }

            }
        };
        rxThread.createThread(task);
    }

    /**
     * Sends code, newPwd and deviceSn through the cloud setFaceDetectRule call. true posts what 1
     * and false posts what 2; the handler sorts other outcomes by arg1.
     */
    @Override
    public void verifyResetCode(final String code,final String newPwd,final String deviceSn) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler handler = new LCBusinessHandler(context) {

            @Override
            public void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().showResetError(deviceSn);
                } else if (msg.arg1 == 23006) {
                    // error code 23006 has its own view callback
                    mView.get().showResetDone();
                } else {
                    mView.get().showResetLoading();
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {

            @Override
            public void doTask() throws BusinessException {
                DeviceCloudApi api = AppManager2.getDeviceCloudApi();
                boolean result = api.setFaceDetectRule(code,newPwd,deviceSn,15000);
                if (result){
                    handler.obtainMessage(1).sendToTarget();
                }else {
                    handler.obtainMessage(2).sendToTarget();
                }
            }
        };
        rxThread.createThread(task);
    }

    /**
     * Calls setRebootEnable for deviceSn. The dialog is hidden on every reply; on true bean and
     * tempPhone go to showResetInfo, anything else calls showResetDone.
     */
    @Override
    public void submitResetPassword(final NetSDKResetDevicePwdBean bean, final String deviceSn, final String tempPhone) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler handler = new LCBusinessHandler(context) {

            @Override
            public void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }
                if (msg.what == 1) {
                    mView.get().hideProgressDialog();
                    mView.get().showResetInfo(bean, tempPhone);
                } else {
                    mView.get().hideProgressDialog();
                    mView.get().showResetDone();
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {

            @Override
            public void doTask() throws BusinessException {
                DeviceCloudApi api = AppManager2.getDeviceCloudApi();
                boolean result = api.setRebootEnable(deviceSn, 15000);
                if (result){
                    handler.obtainMessage(1).sendToTarget();
                }else {
                    handler.obtainMessage(2).sendToTarget();
                }
            }
        };
        rxThread.createThread(task);
    }
}
