/*
 * Fetches the ARC user list of a device on a background RxThread and shows it in a UserListView.
 * The task calls AppManager2.getArcUsers and posts the list as what 1 to an LCBusinessHandler. The
 * handler hides the progress dialog and then shows either the users or the empty state.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import app.contract.DeviceDeletePresenter;
import app.contract.UserListView;
import session.AppManager2;

import java.util.List;

public class ArcUserListPresenter<T extends UserListView> extends BasePresenter<T> implements
        DeviceDeletePresenter {

    /**
     * Kept only to build the LCBusinessHandler for each request.
     */
    private Context context;
    public ArcUserListPresenter(Context context,T view) {
        super(view);
        this.context = context;
    }

    @Override
    public void deleteDeviceEntity(DeviceEntity deviceEntity) {
        Handler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                // The view is held through a reference that can be cleared, so a reply that
                // arrives after the view is gone is dropped before any UI call.
                if(mView == null || mView.get() == null){
                    return;
                }
                mView.get().hideProgressDialog();
                if(msg.what == 1){
                    List<ArcUserBean> list = (List<ArcUserBean>) msg.obj;
                    mView.get().showUsers(list);
                }else{
                    // Any reply other than what 1 shows the empty state instead of a list.
                    mView.get().showEmptyState();
                }
            }
        };
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {

            @Override
            public void doTask() throws BusinessException {
                if (handler == null) {
                    return;
                }
                List<ArcUserBean> result = AppManager2.getDeviceCloudApi().listArcUsers(deviceEntity, 15000);
                handler.obtainMessage(1, result).sendToTarget();
            }
        };
        new RxThread().createThread(task);
    }
}
