/*
 * Runs on the UI thread when setCurrentSite throws a BusinessException: toasts the delete-failed
 * string and hides the wait dialog shown by LocalDeleteClickListener. No local record is deleted.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import app.contract.DeviceVersionView;
import com.ralrevel.add_device.StringResourceIds;

class LocalDeleteFailureRunnable implements Runnable {
    private final SyncLocalDeleteRunnable runnable;

    LocalDeleteFailureRunnable(SyncLocalDeleteRunnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public void run() {
        ((DeviceVersionView) runnable.listener.presenter.getmView().get()).showToastInfo(StringResourceIds.play_module_delete_failed, 0);
        ((DeviceVersionView) runnable.listener.presenter.getmView().get()).hideProgressDialog();
    }
}
