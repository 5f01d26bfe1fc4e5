/*
 * Passes the password from the adapter's dialog directly to loadImagePair, together with the row
 * state held by UnlockPicListenerDZ.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackDZ implements AlarmMessageNewAdapter.PasswordCallback {

    final UnlockPicListenerDZ listener;

    PasswordCallbackDZ(UnlockPicListenerDZ listener) {
        this.listener = listener;
    }

    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.loadImagePair(this.listener.adapter, this.listener.alarmMessageInfo, this.listener.viewHolder, password);
    }
}
