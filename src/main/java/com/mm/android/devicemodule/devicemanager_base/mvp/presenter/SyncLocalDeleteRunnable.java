/*
 * Runs on a DMSSThreadPool worker. It sends the encrypted key from getLocalDeviceKey to
 * setCurrentSite, logs the Boolean result and posts LocalDeleteResultRunnable with it to the UI
 * thread. A false result ends in a toast through that runnable, while a BusinessException goes to
 * LocalDeleteFailureRunnable.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.utils.LogHelper;

import app.contract.DeviceVersionView;
import session.AppManager;

class SyncLocalDeleteRunnable implements Runnable {
    final LocalDeleteClickListener listener;

    SyncLocalDeleteRunnable(LocalDeleteClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        try {
            boolean result;
            result = session.AppManager2.getDeviceApi().setCurrentSite(listener.presenter.getLocalDeviceKey(listener.device), 15000);
            LogHelper.d("blue", " delete result = " + result, null);
            ((DeviceVersionView) listener.presenter.getmView().get()).getActivity().runOnUiThread(new LocalDeleteResultRunnable(this, result));
        } catch (BusinessException e) {
            e.printStackTrace();
            ((DeviceVersionView) listener.presenter.getmView().get()).getActivity().runOnUiThread(new LocalDeleteFailureRunnable(this));
        }

    }
}
