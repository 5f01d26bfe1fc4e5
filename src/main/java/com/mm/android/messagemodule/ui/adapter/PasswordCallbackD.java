/*
 * Final link of the chain begun by UnlockPicListenerBD. It takes the password from the second
 * dialog and calls loadImagePair with the row state it reaches through the previous callback's
 * listener.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackD implements AlarmMessageNewAdapter.PasswordCallback {

    final PasswordCallbackBChain previousCallback;

    PasswordCallbackD(PasswordCallbackBChain previousCallback) {
        this.previousCallback = previousCallback;
    }

    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.loadImagePair(this.previousCallback.listener.adapter, this.previousCallback.listener.alarmMessageInfo, this.previousCallback.listener.viewHolder, password);
    }
}
