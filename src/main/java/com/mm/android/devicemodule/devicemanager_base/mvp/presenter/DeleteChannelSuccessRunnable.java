/*
 * Runs on the UI thread after stopUseDevice returns without throwing: hides the wait dialog shown
 * by deleteAccountDevice, then the version view.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import app.contract.DeviceVersionView;

class DeleteChannelSuccessRunnable implements Runnable {
    private final DeleteChannelTask task;

    DeleteChannelSuccessRunnable(DeleteChannelTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        ((DeviceVersionView) task.presenter.getmView().get()).hideProgressDialog();
        ((DeviceVersionView) task.presenter.getmView().get()).hideVersion();
    }
}
