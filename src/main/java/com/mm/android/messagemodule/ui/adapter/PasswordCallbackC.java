/*
 * Takes the password typed into the adapter's dialog and passes it to
 * AlarmMessageNewAdapter.loadCarPlateImages, together with the row state held by
 * UnlockPicListenerC.
 */
package com.mm.android.messagemodule.ui.adapter;

class PasswordCallbackC implements AlarmMessageNewAdapter.PasswordCallback {

    final UnlockPicListenerC listener;

    PasswordCallbackC(UnlockPicListenerC listener) {
        this.listener = listener;
    }

    @Override // com.mm.android.messagemodule.ui.adapter.AlarmMessageNewAdapter.PasswordCallback
    public void onPassword(String password) {
        AlarmMessageNewAdapter.loadCarPlateImages(this.listener.adapter, this.listener.alarmMessageInfo, this.listener.viewHolder, password);
    }
}
