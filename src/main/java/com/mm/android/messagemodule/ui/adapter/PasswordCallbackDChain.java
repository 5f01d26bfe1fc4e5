/*
 * First link of the two-dialog chain started by UnlockPicListenerDChain. Each entry creates a
 * PasswordCallbackDFinal that points back here, so the row state is reached as
 * previousCallback.listener.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackDChain implements AlarmMessageNewAdapter.PasswordCallback {

    final UnlockPicListenerDChain listener;

    PasswordCallbackDChain(UnlockPicListenerDChain listener) {
        this.listener = listener;
    }

    // Ignores the first entry and shows the password dialog a second time.
    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.showPasswordDialog(this.listener.adapter, new PasswordCallbackDFinal(this));
    }
}
