/*
 * Adds an ARC user to a device: it shows a wait dialog and runs `addArcUser` on a fresh background
 * thread. The outcome is posted to a context-bound handler that updates the view. The device shown
 * by `getDeviceEntity` comes from the launch bundle, while the add request uses the device passed
 * in by the caller.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.entity.arc.mode.AuthorityStatusBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.AppConstant;

import java.util.List;

import app.contract.ArcStatusView;
import app.contract.DeviceAuthorityPresenter;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

public class DeviceInfoPresenter<T extends ArcStatusView> extends BasePresenter<T>  implements DeviceAuthorityPresenter {

    /**
     * Set only when the bundle carries `AppConstant.DEVICE`; otherwise it keeps its earlier value,
     * which starts as null.
     */
    private DeviceEntity device;
    private Context context;

    public DeviceInfoPresenter(T view, Context context) {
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
        }
    }

    @Override
    public void addDeviceAuthority(final DeviceEntity device, final String userId, final String pwd, final String confirmPwd,
                                final List<AuthorityStatusBean> roomList, final List<AreaRoomBean> selectedList) {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);

        Handler resultHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                // The result may arrive after the view reference has been cleared, so nothing is
                // touched in that case.
                if (mView == null || mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                // What 1 means `addArcUser` returned true. A false result is posted as what 2 with
                // arg1 0, so it falls through to `hideArcStatus`.
                if (msg.what == 1) {
                    mView.get().showArcStatusLoading();
                } else {
                    // error code that is reported to the user as a toast
                    if (msg.arg1 == 23032) {
                        // Only arg1 23032 produces a message to the user, and it expects a
                        // `BusinessException` in `obj` to build the tip from.
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context, new int[0]), Toast.LENGTH_SHORT);
                    } else {
                        mView.get().hideArcStatus();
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
                // All arguments are forwarded unchanged, and the call blocks this worker thread
                // until it returns.
                boolean result = AppManager2.getDeviceApi().setDeviceAuthority(device, userId,
                        pwd, confirmPwd, roomList, selectedList, 15000);
                if (result) {
                    resultHandler.obtainMessage(1).sendToTarget();
                } else {
                    resultHandler.obtainMessage(2).sendToTarget();
                }
            }
        };
        // A new `RxThread` is created on every call, so repeated taps start independent requests.
        RxThread moreThread = new RxThread();
        moreThread.createThread(thread);
    }
}
