/*
 * Background half of deleteDevices. On a DMSSThreadPool worker it stops use of every device in the
 * user name list, logs the returned value and posts DeleteSuccessRunnable to the UI thread. Only a
 * BusinessException posts DeleteFailureRunnable, so any return without an exception counts as
 * success.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogHelper;

import app.contract.DeviceVersionView;
import session.AppManager;

import java.util.List;

class DeleteDeviceTask implements Runnable {
    /**
     * Package-private so the result runnables can reach the presenter's view through the task.
     */
    final DeviceDeletePresenter presenter;
    private final String sessionID;
    private final String userName;
    private final List userNameList;

    DeleteDeviceTask(DeviceDeletePresenter hostPresenter, String sessionID, String userName, List userNameList) {
        this.presenter = hostPresenter;
        this.sessionID = sessionID;
        this.userName = userName;
        this.userNameList = userNameList;
    }

    @Override
    public void run() {
        try {
            LogHelper.d("blue", " delete result = " + app.api.legacy.DeviceConfigApi.batchDeleteChannelShare(sessionID, userName, userNameList).code, null);
            ((DeviceVersionView) presenter.getmView().get()).getActivity().runOnUiThread(new DeleteSuccessRunnable(this));
        } catch (BusinessException e) {
            e.printStackTrace();
            ((DeviceVersionView) presenter.getmView().get()).getActivity().runOnUiThread(new DeleteFailureRunnable(this));
        }

    }
}
