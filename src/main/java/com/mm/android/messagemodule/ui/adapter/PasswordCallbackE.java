/*
 * Takes the password from the adapter's dialog and passes it to
 * AlarmMessageNewAdapter.loadImageTriple, with the row state read from UnlockPicListenerE.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackE implements AlarmMessageNewAdapter.PasswordCallback {

    final UnlockPicListenerE listener;

    PasswordCallbackE(UnlockPicListenerE listener) {
        this.listener = listener;
    }

    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.loadImageTriple(this.listener.adapter, this.listener.alarmMessageInfo, this.listener.viewHolder, password);
    }
}
