/*
 * Calls AlarmMessageNewAdapter.loadCarPlateImages with the password typed into the dialog and with
 * the adapter, message and holder taken from UnlockPicListenerCP.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackCP implements AlarmMessageNewAdapter.PasswordCallback {

    final UnlockPicListenerCP listener;

    PasswordCallbackCP(UnlockPicListenerCP listener) {
        this.listener = listener;
    }

    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.loadCarPlateImages(this.listener.adapter, this.listener.alarmMessageInfo, this.listener.viewHolder, password);
    }
}
