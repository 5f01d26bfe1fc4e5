/*
 * Runs on the UI thread with the setCurrentSite result. True starts deleteLocalDevice, which does
 * its own background work, and clears the stored login mode for the device id. False toasts the
 * delete-failed string. The wait dialog is hidden in both cases.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.mobilecommon.cloud.db.DeviceManager;

import app.contract.DeviceVersionView;
import com.ralrevel.add_device.StringResourceIds;

class LocalDeleteResultRunnable implements Runnable  {
    private final SyncLocalDeleteRunnable runnable;
    private final boolean success;

    LocalDeleteResultRunnable(SyncLocalDeleteRunnable runnable, boolean success) {
        this.runnable = runnable;
        this.success = success;
    }

    @Override
    public void run() {
        if (success) {
            runnable.listener.presenter.deleteLocalDevice(runnable.listener.device);
            DeviceManager.instance().clearLoginMode(runnable.listener.device.getId());
        } else {
            ((DeviceVersionView) runnable.listener.presenter.getmView().get()).showToastInfo(StringResourceIds.play_module_delete_failed, 0);
        }
        ((DeviceVersionView) runnable.listener.presenter.getmView().get()).hideProgressDialog();

    }
}
