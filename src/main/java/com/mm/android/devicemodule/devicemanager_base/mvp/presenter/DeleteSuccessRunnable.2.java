/*
 * Runs on the UI thread once stopUseDevices returns without throwing: hides the wait dialog from
 * deleteDevices, then hides the version view.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import app.contract.DeviceVersionView;

class DeleteSuccessRunnable implements Runnable {
    private final DeleteDeviceTask task;

    DeleteSuccessRunnable(DeleteDeviceTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ((DeviceVersionView) task.presenter.mView.get()).hideProgressDialog();
        ((DeviceVersionView) task.presenter.mView.get()).hideVersion();
    }
}
