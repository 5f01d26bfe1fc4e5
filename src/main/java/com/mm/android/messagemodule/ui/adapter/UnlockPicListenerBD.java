/*
 * Turns a LoadImageView unlock request into a two-step password prompt for one alarm message row.
 * The first answer only opens a second dialog, and the second answer drives loadImagePair.
 */
package com.mm.android.messagemodule.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.widget.LoadImageView;

class UnlockPicListenerBD implements LoadImageView.UnlockPicListener {

    final AlarmMessageNewAdapter adapter;

    final UniAlarmMessageInfo alarmMessageInfo;

    final BaseViewHolder viewHolder;

    UnlockPicListenerBD(AlarmMessageNewAdapter adapter, UniAlarmMessageInfo uniAlarmMessageInfo, BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        this.alarmMessageInfo = uniAlarmMessageInfo;
        this.viewHolder = baseViewHolder;
    }

    @Override // com.mm.android.mobilecommon.widget.LoadImageView.UnlockPicListener
    public void onUnlockPic(String imageUri, int viewId) {
        // PasswordCallbackBChain keeps this listener so the final callback can reach its adapter,
        // message and holder.
        AlarmMessageNewAdapter.showPasswordDialog(this.adapter, new PasswordCallbackBChain(this));
    }
}
