/*
 * Sends the cloud delete request for the listener's device on a pool thread. It then posts the
 * result to the UI thread through the view's activity, using DeleteSuccessRunnable with the
 * returned flag or DeleteFailedRunnable for a BusinessException.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogHelper;

import app.api.DeviceCloudApi;
import session.AppManager2;
import app.contract.DeviceMainView;

class DeleteTask implements  Runnable {

    final DeleteClickListener listener;

    DeleteTask(DeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            DeviceCloudApi api = AppManager2.getDeviceApi();
            // The request parameters come from the presenter's getDeleteParams for this device.
            boolean ret = api.setCurrentSite(listener.presenter.getDeleteParams(listener.device), 15000);
            LogHelper.d("blue"," delete result = "+ret, null);
            ((DeviceMainView) listener.presenter.getmView().get()).getActivity().runOnUiThread(new DeleteSuccessRunnable(this,ret));
        } catch (BusinessException e) {
            // Only BusinessException is caught; any other exception ends the task without hiding
            // the progress dialog.
            e.printStackTrace();
            ((DeviceMainView) listener.presenter.getmView().get()).getActivity().runOnUiThread(new DeleteFailedRunnable(this));
        }
    }
}
