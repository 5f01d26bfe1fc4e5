/*
 * Sends the password from the adapter's dialog unchanged to
 * AlarmMessageNewAdapter.loadCarPlateImages, together with the row state kept by
 * UnlockPicListenerCL.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackCL implements AlarmMessageNewAdapter.PasswordCallback {

    final UnlockPicListenerCL listener;

    PasswordCallbackCL(UnlockPicListenerCL listener) {
        this.listener = listener;
    }

    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.loadCarPlateImages(this.listener.adapter, this.listener.alarmMessageInfo, this.listener.viewHolder, password);
    }
}
