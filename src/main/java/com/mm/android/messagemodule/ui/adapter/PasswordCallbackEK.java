/*
 * Passes the password typed into the dialog, with the adapter, message and holder from
 * UnlockPicListenerEK, on to AlarmMessageNewAdapter.loadImageTriple.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackEK implements AlarmMessageNewAdapter.PasswordCallback {

    final UnlockPicListenerEK listener;

    PasswordCallbackEK(UnlockPicListenerEK listener) {
        this.listener = listener;
    }

    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.loadImageTriple(this.listener.adapter, this.listener.alarmMessageInfo, this.listener.viewHolder, password);
    }
}
