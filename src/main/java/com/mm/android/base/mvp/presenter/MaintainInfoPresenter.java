/*
 * Loads maintenance service info on a background thread and reports back through a handler. doTask
 * runs inside an RxThread and calls the cloud service. It posts message 1 with the list, or
 * message 2 when the service returns null. handleBusiness then hides the progress dialog and shows
 * either the list or the failure. The subscription is registered with addRxSubscription, so the
 * base presenter keeps hold of it.
 */
package com.mm.android.base.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.MaintainServiceInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.List;

import contract.MaintainInfoContract;
import contract.MaintainInfoView;
import session.AppManager;

public class MaintainInfoPresenter<T extends MaintainInfoView> extends BasePresenter<T> implements MaintainInfoContract {
    private Context context;

    public MaintainInfoPresenter(T view) {
        super(view);
        context = view.getContextInfo();
    }

    @Override
    public void loadMaintainInfo() {
        // Returning here means no handler and no task are created when the view is gone.
        if (null == mView || null == mView.get()) {
            return;
        }

        // message 1: success with result, 2: no result
        Handler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message message) {
                // Hides the dialog on either outcome; this method only hides it and never shows
                // it.
                if (null == mView || null == mView.get()) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (message.what == 1) {
                    mView.get().onMaintainServiceLoaded((List<MaintainServiceInfo>) message.obj);
                } else {
                    mView.get().onLoadError();
                }
            }
        };

        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // A BusinessException from this call propagates out of doTask before message 1 or
                // 2 is sent.
                List<MaintainServiceInfo> infos = AppManager.getCloudApi().listMaintainServices(15000);
                if (infos != null) {
                    handler.obtainMessage(1, infos).sendToTarget();
                } else {
                    handler.obtainMessage(2).sendToTarget();
                }
            }
        };
        addRxSubscription(new RxThread().createThread(baseRxOnSubscribe));
    }
}
