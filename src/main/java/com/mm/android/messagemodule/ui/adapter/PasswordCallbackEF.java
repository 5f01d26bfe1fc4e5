/*
 * Passes the entered password to AlarmMessageNewAdapter.loadImageTriple, together with the
 * adapter, message and holder kept by UnlockPicListenerEF. It keeps no state of its own beyond
 * that listener.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackEF implements AlarmMessageNewAdapter.PasswordCallback {

    final UnlockPicListenerEF listener;

    PasswordCallbackEF(UnlockPicListenerEF listener) {
        this.listener = listener;
    }

    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.loadImageTriple(this.listener.adapter, this.listener.alarmMessageInfo, this.listener.viewHolder, password);
    }
}
