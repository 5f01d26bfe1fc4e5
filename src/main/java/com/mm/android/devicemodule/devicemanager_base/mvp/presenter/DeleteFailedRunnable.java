/*
 * Runs on the UI thread when the cloud delete request threw a BusinessException. It shows the
 * delete-failed toast and hides the progress dialog shown by DeleteClickListener.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import app.contract.DeviceMainView;
import com.ralrevel.add_device.StringResourceIds;

class DeleteFailedRunnable implements Runnable {

    final DeleteTask task;

    DeleteFailedRunnable(DeleteTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ((DeviceMainView) task.listener.presenter.getmView().get()).showToastInfo(StringResourceIds.play_module_delete_failed, 0);
        ((DeviceMainView) task.listener.presenter.getmView().get()).hideProgressDialog();
    }
}
