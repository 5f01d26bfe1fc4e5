/*
 * Loads app logs and device logs and sends log reports for a LogView. Each call runs a
 * BaseRxOnSubscribe on the shared RxThread and posts the outcome to an LCBusinessHandler that
 * updates the view. verifyPassword passes its argument to getAppLogs, changeChannelName passes its
 * channel id and name to getDeviceLogs, and addDevice sends its arguments to reportLog. Every task
 * posts what 1 with its result. Any other message is read as a BusinessException and shown as an
 * error tip.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.device.DeviceAppLogInfo;
import com.mm.android.mobilecommon.entity.device.DeviceLogInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

import app.contract.CredentialPresenter;
import app.contract.LogView;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

public class DeviceLogPresenter<T extends LogView> extends BasePresenter<T> implements CredentialPresenter {
    private Context context;
    /**
     * Built once in the constructor and reused by all three requests.
     */
    private RxThread rxThread;

    public DeviceLogPresenter(T view, Context context) {
        super(view);
        this.context = context;
        this.rxThread = new RxThread();
    }

    /**
     * Waits up to 30000 ms for app logs. On failure the view gets the no-logs state as well as the
     * error tip.
     */
    @Override
    public void verifyPassword(String pwd) {
        LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    List<DeviceAppLogInfo> list = (List<DeviceAppLogInfo>) msg.obj;
                    mView.get().showAppLogs(list);
                } else {
                    mView.get().showNoLogs();
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj,
                            context, new int[]{}), 0);
                }
            }
        };

        BaseRxOnSubscribe onSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<DeviceAppLogInfo> list = AppManager2.getDeviceService().getAppLogs(pwd, 30000);
                handler.obtainMessage(1, list).sendToTarget();
            }
        };
        rxThread.createThread(onSubscribe);
    }

    /**
     * Waits up to 60000 ms. The handler casts the result to a DeviceLogInfo list and hands it to
     * showDeviceLogs.
     */
    @Override
    public void changeChannelName(final int channelId, final String channelName) {
        final LCBusinessHandler businessHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    List<DeviceLogInfo> list = (List<DeviceLogInfo>) msg.obj;
                    mView.get().showDeviceLogs(list);
                } else {
                    mView.get().showNoLogs();
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj,
                            context, new int[]{}), 0);
                }
            }
        };

        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                List<DeviceLogInfo> list = AppManager2.getDeviceService().getDeviceLogs(channelId, channelName, 60000);
                businessHandler.obtainMessage(1, list).sendToTarget();
            }
        };

        rxThread.createThread(subscribe);
    }

    /**
     * Only this request shows a progress dialog, and its handler hides it first. A true result
     * shows a success toast. A false result only closes the dialog. type "device" or "app" picks
     * the log label, and any other type fills the message with an empty label.
     */
    @Override
    public void addDevice(final String deviceSn, final int pageChannel, final String word, final String type) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler logHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    if (((Boolean) msg.obj)) {
                        String logType = "";
                        if ("device".equals(type)) {
                            logType = mView.get().getContextInfo().getString(StringResourceIds.web_cos_gateWay_log);
                        } else if ("app".equals(type)) {
                            logType = mView.get().getContextInfo().getString(StringResourceIds.web_cos_gateway_appLog);
                        }
                        String tip = String.format(mView.get().getContextInfo().getString(StringResourceIds.report_log_success_new),
                                logType);
                        mView.get().showToastInfo(tip, 0);
                    }
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj,
                            context, new int[]{}), 0);
                }
            }
        };

        BaseRxOnSubscribe subscribe = new BaseRxOnSubscribe(logHandler) {
            @Override
            public void doTask() throws BusinessException {
                // Waits up to 15000 ms. The boolean is boxed into msg.obj, and the handler unboxes
                // it through its Boolean cast.
                boolean result = AppManager2.getDeviceService().reportLog(deviceSn, pageChannel, word, 15000);
                logHandler.obtainMessage(1, result).sendToTarget();
            }
        };

        rxThread.createThread(subscribe);
    }
}
