/*
 * Runs on the UI thread after a cloud delete request returns. On success it removes the device
 * locally and clears its login mode; otherwise it shows a delete-failed toast. The progress dialog
 * is hidden in both cases.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;

import app.contract.DeviceMainView;
import app.contract.DeviceVersionView;
import com.ralrevel.add_device.StringResourceIds;

class DeleteSuccessRunnable implements Runnable {

    final DeleteTask task;
    final boolean success;
    private final DeleteDeviceTask deleteDeviceTask;

    DeleteSuccessRunnable(DeleteTask task, boolean success) {
        this.task = task;
        this.success = success;
        this.deleteDeviceTask = null;
    }

    // Posted by DeleteDeviceTask once stopUseDevices returns without throwing.
    DeleteSuccessRunnable(DeleteDeviceTask task) {
        this.task = null;
        this.success = true;
        this.deleteDeviceTask = task;
    }

    @Override
    public void run() {
        if (deleteDeviceTask != null) {
            // Hides the wait dialog from deleteDevices, then hides the version view.
            ((DeviceVersionView) deleteDeviceTask.presenter.getmView().get()).hideProgressDialog();
            ((DeviceVersionView) deleteDeviceTask.presenter.getmView().get()).hideVersion();
            return;
        }
        if(success){
            // Local removal happens only after the cloud reported success.
            task.listener.presenter.removeDevice(task.listener.device);
            DeviceManager.instance().clearLoginMode(task.listener.device.getId());
        } else {
            ((DeviceMainView) task.listener.presenter.getmView().get()).showToastInfo(StringResourceIds.play_module_delete_failed, 0);
        }
        ((DeviceMainView) task.listener.presenter.getmView().get()).hideProgressDialog();
    }
}
