/*
 * Turns a LoadImageView unlock request into a password prompt for one alarm message row. It keeps
 * the adapter, message and row holder so that the callback can use them once a password is
 * entered.
 */
package com.mm.android.messagemodule.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.widget.LoadImageView;

class UnlockPicListenerC implements LoadImageView.UnlockPicListener {

    final AlarmMessageNewAdapter adapter;

    final UniAlarmMessageInfo alarmMessageInfo;

    final BaseViewHolder viewHolder;

    UnlockPicListenerC(AlarmMessageNewAdapter adapter, UniAlarmMessageInfo uniAlarmMessageInfo, BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        this.alarmMessageInfo = uniAlarmMessageInfo;
        this.viewHolder = baseViewHolder;
    }

    @Override // com.mm.android.mobilecommon.widget.LoadImageView.UnlockPicListener
    public void onUnlockPic(String imageUri, int viewId) {
        // A new callback is built on each request, and it answers for the holder and message
        // captured here.
        AlarmMessageNewAdapter.showPasswordDialog(this.adapter, new PasswordCallbackC(this));
    }
}
