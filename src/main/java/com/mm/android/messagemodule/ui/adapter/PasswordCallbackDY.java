/*
 * Forwards the password from a single dialog to AlarmMessageNewAdapter.loadImagePair, with the
 * adapter, message and holder kept by UnlockPicListenerDY.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackDY implements AlarmMessageNewAdapter.PasswordCallback {

    final UnlockPicListenerDY listener;

    PasswordCallbackDY(UnlockPicListenerDY listener) {
        this.listener = listener;
    }

    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.loadImagePair(this.listener.adapter, this.listener.alarmMessageInfo, this.listener.viewHolder, password);
    }
}
