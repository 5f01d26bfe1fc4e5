/*
 * Turns a LoadImageView unlock request into a two-step password prompt for one alarm message row.
 * The first entry only reopens the dialog, and the second entry is sent to loadImagePair.
 */
package com.mm.android.messagemodule.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.widget.LoadImageView;

class UnlockPicListenerDChain implements LoadImageView.UnlockPicListener {

    final AlarmMessageNewAdapter adapter;

    final UniAlarmMessageInfo alarmMessageInfo;

    final BaseViewHolder viewHolder;

    UnlockPicListenerDChain(AlarmMessageNewAdapter adapter, UniAlarmMessageInfo uniAlarmMessageInfo, BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        this.alarmMessageInfo = uniAlarmMessageInfo;
        this.viewHolder = baseViewHolder;
    }

    @Override // com.mm.android.mobilecommon.widget.LoadImageView.UnlockPicListener
    public void onUnlockPic(String imageUri, int viewId) {
        // PasswordCallbackDChain holds this listener so that PasswordCallbackDFinal can later read
        // its adapter, message and holder.
        AlarmMessageNewAdapter.showPasswordDialog(this.adapter, new PasswordCallbackDChain(this));
    }
}
