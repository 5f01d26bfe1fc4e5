/*
 * Drives a ringtone view through three device calls that all run the same way. Each call shows a
 * wait dialog, and a worker calls the device provider off the main thread with a 15000 timeout.
 * The worker posts message 1 on success or 2 on failure to a handler, which hides the dialog and
 * updates the view. Before calling, each worker picks the relate type: reply by default, or
 * quickReply for a PaaS cloud device that has the CustomReply ability. This keeps every call on
 * the same ring category for a given device. Each worker's subscription is handed to the presenter
 * through addRxSubscription.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.StringUtils;

import com.ralrevel.add_device.StringResourceIds;
import app.contract.ChannelPresenter;
import app.contract.RingtoneView;
import session.AppManager2;

public class ReplyPresenter<T extends RingtoneView> extends BasePresenter<T> implements ChannelPresenter {
    /**
     * Application context taken from the app provider rather than from the view; it is used only
     * to build the result handlers.
     */
    private Context context;

    public ReplyPresenter(T mView) {
        super(mView);

        context = AppManager2.getAppProvider().getAppContext();
    }

    /**
     * Stores the selected ring on the device through setRingstone. On success the view gets the
     * volume argument, which is never sent to the device; on failure the ring is stopped.
     */
    @Override
    public void setChannelRange(final String sn, final int channel, final int volume) {
        //显示进度条
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        //创建handler
        Handler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                // The handler can run after the view is gone, and without this check the calls
                // through the view reference below would fail.
                if (mView == null || mView.get() == null) {
                    return;
                }

                //停止进度条
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().setRingVolume(volume);
                } else {
                    mView.get().stopRing();
                }
            }
        };

        //定义子线程操作
        BaseRxOnSubscribe worker = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (handler == null) {
                    return;
                }
                // A null or empty serial number skips the device call entirely, so this worker
                // posts no result message.
                if (StringUtils.notNullNorEmpty(sn)) {
                    Device.RelateType relateType = Device.RelateType.reply;
                    Device device = mView.get().getDevice();
                    // Example: a PaaS cloud device reporting CustomReply switches the type to
                    // quickReply; a device without a cloud device, or missing either condition,
                    // keeps reply.
                    if (device != null && device.getCloudDevice() != null && device.getCloudDevice().isPaasDevice()
                        && device.getCloudDevice().hasAbility("CustomReply")) {
                        relateType = Device.RelateType.quickReply;
                    }

                    // Blocking call made on the worker thread with a 15000 timeout; the empty
                    // string and the channel are passed through unchanged.
                    boolean ret = AppManager2.getDeviceProvider().setRelateType(relateType, sn, "", channel, 15000);
                    if (ret) {
                        handler.obtainMessage(1).sendToTarget();
                    } else {
                        handler.obtainMessage(2).sendToTarget();
                    }
                }
            }
        };
        //线程调度器执行
        RxThread schedulers = new RxThread();
        addRxSubscription(schedulers.createThread(worker));
    }

    /**
     * Calls updateRingstone with the relate type's name as a string, whereas setChannelRange
     * passes the enum itself. On success the handler only hides the dialog.
     */
    @Override
    public void updateStatus(final String deviceNo, final int channel) {
        //显示进度条
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        //创建handler
        Handler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }

                //停止进度条
                mView.get().hideProgressDialog();
                if (msg.what != 1) {
                    // The worker's own failure message is built without arguments, so its arg1 is
                    // 0 and it reaches showRingEmpty. Only a failure carrying code 17000 in arg1
                    // hides the ring config instead.
                    if (msg.arg1 == 17000) {
                        mView.get().hideRingConfig();
                    } else {
                        mView.get().showRingEmpty();
                    }
                }
            }
        };

        //定义子线程操作
        BaseRxOnSubscribe worker = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (handler == null) {
                    return;
                }
                if (StringUtils.notNullNorEmpty(deviceNo)) {
                    Device.RelateType relateType = Device.RelateType.reply;
                    Device device = mView.get().getDevice();
                    if (device != null && device.getCloudDevice() != null && device.getCloudDevice().isPaasDevice()
                        && device.getCloudDevice().hasAbility("CustomReply")) {
                        relateType = Device.RelateType.quickReply;
                    }

                    boolean ret = AppManager2.getDeviceProvider().setDeviceTimeZone(deviceNo, "", channel, relateType.name(), 15000);
                    if (ret) {
                        handler.obtainMessage(1).sendToTarget();
                    } else {
                        handler.obtainMessage(2).sendToTarget();
                    }
                }
            }
        };
        //线程调度器执行
        RxThread schedulers = new RxThread();
        addRxSubscription(schedulers.createThread(worker));
    }

    /**
     * Reads the device's ringtone config through getRingstoneConfig and shows it, or plays the
     * ring when nothing usable came back.
     */
    @Override
    public void removeItem(final String sn) {
        //显示进度条
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        //创建handler
        Handler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }

                //停止进度条
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    // msg.obj is the config the worker attached to message 1, so the cast holds on
                    // that path.
                    mView.get().showRingConfig((RingstoneConfig) msg.obj);
                } else {
                    mView.get().playRing();
                }
            }
        };

        //定义子线程操作
        BaseRxOnSubscribe worker = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                if (handler == null) {
                    return;
                }
                if (StringUtils.notNullNorEmpty(sn)) {
                    Device.RelateType relateType = Device.RelateType.reply;
                    Device device = mView.get().getDevice();
                    if (device != null && device.getCloudDevice() != null && device.getCloudDevice().isPaasDevice()
                        && device.getCloudDevice().hasAbility("CustomReply")) {
                        relateType = Device.RelateType.quickReply;
                    }

                    RingstoneConfig config = AppManager2.getDeviceProvider().getRingtoneConfig(sn, "", relateType.name(), 15000);
                    // A null config, a null list and an empty list all count as failure. Example:
                    // a config with zero entries posts message 2, and the view plays the ring.
                    if (config != null && config.getList() != null && config.getList().size() > 0) {
                        handler.obtainMessage(1, config).sendToTarget();
                    } else {
                        handler.obtainMessage(2).sendToTarget();
                    }
                }
            }
        };
        //线程调度器执行
        RxThread schedulers = new RxThread();
        addRxSubscription(schedulers.createThread(worker));
    }
}
