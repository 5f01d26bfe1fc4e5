/*
 * Forwards the dialog's password, with the adapter, message and holder of UnlockPicListenerEM, to
 * AlarmMessageNewAdapter.loadImageTriple. One instance is created per unlock request.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackEM implements AlarmMessageNewAdapter.PasswordCallback {

    final UnlockPicListenerEM listener;

    PasswordCallbackEM(UnlockPicListenerEM listener) {
        this.listener = listener;
    }

    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.loadImageTriple(this.listener.adapter, this.listener.alarmMessageInfo, this.listener.viewHolder, password);
    }
}
