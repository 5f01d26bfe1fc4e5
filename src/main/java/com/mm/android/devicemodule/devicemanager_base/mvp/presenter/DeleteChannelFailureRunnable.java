/*
 * Runs on the UI thread when stopUseDevice throws a BusinessException: toasts the delete-failed
 * string and hides the wait dialog shown by deleteAccountDevice.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import app.contract.DeviceVersionView;
import com.ralrevel.add_device.StringResourceIds;

class DeleteChannelFailureRunnable implements Runnable {
    private final DeleteChannelTask task;

    DeleteChannelFailureRunnable(DeleteChannelTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ((DeviceVersionView) task.presenter.getmView().get()).showToastInfo(StringResourceIds.play_module_delete_failed, 0);
        ((DeviceVersionView) task.presenter.getmView().get()).hideProgressDialog();
    }
}
