/*
 * Hands the dialog's password and the row state held by UnlockPicListenerEG to
 * AlarmMessageNewAdapter.loadImageTriple, without checking the string itself.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackEG implements AlarmMessageNewAdapter.PasswordCallback {

    final UnlockPicListenerEG listener;

    PasswordCallbackEG(UnlockPicListenerEG listener) {
        this.listener = listener;
    }

    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.loadImageTriple(this.listener.adapter, this.listener.alarmMessageInfo, this.listener.viewHolder, password);
    }
}
