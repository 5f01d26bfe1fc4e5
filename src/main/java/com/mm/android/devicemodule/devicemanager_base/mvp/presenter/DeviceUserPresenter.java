/*
 * Lists and updates ARC users on a device. The device and its parsed capability object come from
 * the launch bundle. `loadDevice` fetches the user list and `bindDevice` sends an update. Each
 * runs its blocking `AppManager2` call on a fresh `RxThread` and posts the outcome to a handler
 * that first checks the view is still attached. Failures that carry a `BusinessException` are
 * turned into a short toast.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.List;

import app.contract.ArcUserView;
import app.contract.DeviceCapsPresenter;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

public class DeviceUserPresenter<T extends ArcUserView> extends BasePresenter<T> implements DeviceCapsPresenter {

    private DeviceEntity device;
    /**
     * Parsed from the device's caps JSON at bundle dispatch. It stays null when the bundle has no
     * device or the caps string is empty.
     */
    private DeviceCaps caps;
    private Context context;

    public DeviceUserPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public DeviceEntity getDeviceEntity() {
        return device;
    }

    @Override
    public void dispatchBundleData(Bundle bundle) {
        if (bundle != null && bundle.containsKey(AppConstant.DEVICE)){
            device = (DeviceEntity) bundle.getSerializable(AppConstant.DEVICE);
            String caps = device.getCaps();
            if (!TextUtils.isEmpty(caps)) {
                // Parsing happens once here, so `getDeviceCaps` returns the cached object and
                // later changes to the device's caps string are not reflected.
                this.caps = Gsoner.getInstance().fromJson(device.getCaps(), DeviceCaps.class);
            }
        }
    }

    @Override
    public void loadDevice(final DeviceEntity device) {

        // This method never opens a progress dialog itself, yet the handler closes one, covering a
        // dialog the view may have shown before calling.
        Handler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();

                if (msg.what == 1) {
                    // The cast assumes `obj` is the list posted by the task; on what 1 that is
                    // always the `getArcUsers` result.
                    List<ArcUserBean> infos = (List<ArcUserBean>) msg.obj;

                    mView.get().showUsers(infos);
                } else {
                    // Any non-success message switches the view to its empty state. A toast is
                    // added only when the message carries a `BusinessException`.
                    mView.get().showNoUsers();
                    if (msg.obj instanceof BusinessException) {
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj,
                                context, new int[0]), Toast.LENGTH_SHORT);
                    }
                }
            }
        };

        BaseRxOnSubscribe thread = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // `handler` is a final local assigned above, so this guard never returns early.
                if (handler == null) {
                    return;
                }
                List<ArcUserBean> infos = AppManager2.getDeviceCloudApi().listArcUsers(device, 15000);
                handler.obtainMessage(1, infos).sendToTarget();
            }
        };
        RxThread moreThread = new RxThread();
        moreThread.createThread(thread);
    }

    @Override
    public void bindDevice(final DeviceEntity device, final String message, final int count) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        Handler resultHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();

                if (msg.what == 1) {
                    mView.get().showUserCount(count);
                } else {
                    // A false result is posted as what 2 with no `obj`, so it closes the dialog
                    // without any toast.
                    if (msg.obj instanceof BusinessException) {
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context, new int[0]), Toast.LENGTH_SHORT);
                    }
                }
            }
        };

        BaseRxOnSubscribe thread = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                if (resultHandler == null) {
                    return;
                }
                // The device used is the argument, not the field set from the bundle.
                boolean result = AppManager2.getDeviceService().updateArcUser(device, message, 15000);
                if (result) {
                    resultHandler.obtainMessage(1).sendToTarget();
                } else {
                    resultHandler.obtainMessage(2).sendToTarget();
                }
            }
        };
        RxThread moreThread = new RxThread();
        moreThread.createThread(thread);
    }

    @Override
    public DeviceCaps getDeviceCaps() {
        return caps;
    }
}
