/*
 * Runs on the UI thread after a cloud delete request returns. On success it removes the device
 * locally and clears its login mode; otherwise it shows a delete-failed toast. The progress dialog
 * is hidden in both cases.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;

import app.contract.DeviceMainView;
import ids.StringRes2;

class DeleteSuccessRunnable implements Runnable {

    final DeleteTask task;
    final boolean success;

    DeleteSuccessRunnable(DeleteTask task, boolean success) {
        this.task = task;
        this.success = success;
    }

    @Override
    public void run() {
        if(success){
            // Local removal happens only after the cloud reported success.
            task.listener.presenter.removeDevice(task.listener.device);
            DeviceManager.instance().clearLoginMode(task.listener.device.getId());
        } else {
            ((DeviceMainView) task.listener.presenter.mView.get()).showToastInfo(StringRes2.play_module_delete_failed, 0);
        }
        ((DeviceMainView) task.listener.presenter.mView.get()).hideProgressDialog();
    }
}
