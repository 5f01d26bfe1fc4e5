/*
 * Closes the chain begun by UnlockPicListenerDChain. The password typed into the second dialog
 * goes to loadImagePair, together with the adapter, message and holder read through
 * previousCallback.listener.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackDFinal implements AlarmMessageNewAdapter.PasswordCallback {

    final PasswordCallbackDChain previousCallback;

    PasswordCallbackDFinal(PasswordCallbackDChain previousCallback) {
        this.previousCallback = previousCallback;
    }

    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.loadImagePair(this.previousCallback.listener.adapter, this.previousCallback.listener.alarmMessageInfo, this.previousCallback.listener.viewHolder, password);
    }
}
