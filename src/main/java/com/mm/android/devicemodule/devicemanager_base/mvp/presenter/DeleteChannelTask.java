/*
 * Background half of deleteAccountDevice. On a DMSSThreadPool worker it stops use of the one
 * device with the given SN, logs the returned value and posts DeleteChannelSuccessRunnable to the
 * UI thread. Only a BusinessException leads to DeleteChannelFailureRunnable.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogHelper;

import app.contract.DeviceVersionView;
import session.AppManager;

class DeleteChannelTask implements Runnable {
    /**
     * Package-private so the result runnables can reach the presenter's view through the task.
     */
    final DeviceDeletePresenter presenter;
    private final String sessionID;
    private final String userName;
    private final String sn;

    DeleteChannelTask(DeviceDeletePresenter hostPresenter, String sessionID, String userName, String sn) {
        this.presenter = hostPresenter;
        this.sessionID = sessionID;
        this.userName = userName;
        this.sn = sn;
    }

    @Override
    public void run() {
        try {
            LogHelper.d("blue", " delete result = " + app.api.legacy.DeviceConfigApi.batchDeleteChannelShare(sessionID, sn, new java.util.ArrayList<>()).code, null);
            ((DeviceVersionView) presenter.getmView().get()).getActivity().runOnUiThread(new DeleteChannelSuccessRunnable(this));
        } catch (BusinessException e) {
            e.printStackTrace();
            ((DeviceVersionView) presenter.getmView().get()).getActivity().runOnUiThread(new DeleteChannelFailureRunnable(this));
        }

    }
}
