/*
 * Takes the entered password and calls loadCarPlateImages with it and with the row state read
 * through UnlockPicListenerCQ, its only reference.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackCQ implements AlarmMessageNewAdapter.PasswordCallback {

    final UnlockPicListenerCQ listener;

    PasswordCallbackCQ(UnlockPicListenerCQ listener) {
        this.listener = listener;
    }

    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.loadCarPlateImages(this.listener.adapter, this.listener.alarmMessageInfo, this.listener.viewHolder, password);
    }
}
