/*
 * Receives the password from the adapter's dialog and calls loadImageTriple with it and with the
 * row state reached through its UnlockPicListenerEJ.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackEJ implements AlarmMessageNewAdapter.PasswordCallback {

    final UnlockPicListenerEJ listener;

    PasswordCallbackEJ(UnlockPicListenerEJ listener) {
        this.listener = listener;
    }

    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.loadImageTriple(this.listener.adapter, this.listener.alarmMessageInfo, this.listener.viewHolder, password);
    }
}
