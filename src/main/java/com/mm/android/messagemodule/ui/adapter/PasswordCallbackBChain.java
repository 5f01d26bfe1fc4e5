/*
 * First link of the two-dialog chain started by UnlockPicListenerBD. It holds the listener so that
 * PasswordCallbackD, created on each entry here, can reach the row state through it.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackBChain implements AlarmMessageNewAdapter.PasswordCallback {

    final UnlockPicListenerBD listener;

    PasswordCallbackBChain(UnlockPicListenerBD listener) {
        this.listener = listener;
    }

    // Ignores the first entry and shows the password dialog a second time.
    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.showPasswordDialog(this.listener.adapter, new PasswordCallbackD(this));
    }
}
