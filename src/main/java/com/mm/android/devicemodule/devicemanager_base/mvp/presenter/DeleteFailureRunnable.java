/*
 * Runs on the UI thread when stopUseDevices throws a BusinessException: toasts the delete-failed
 * string, then hides the wait dialog that deleteDevices showed.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import app.contract.DeviceVersionView;
import com.ralrevel.add_device.StringResourceIds;

class DeleteFailureRunnable implements Runnable {
    private final DeleteDeviceTask task;

    DeleteFailureRunnable(DeleteDeviceTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ((DeviceVersionView) task.presenter.getmView().get()).showToastInfo(StringResourceIds.play_module_delete_failed, 0);
        ((DeviceVersionView) task.presenter.getmView().get()).hideProgressDialog();
    }
}
