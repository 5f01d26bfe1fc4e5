/*
 * Turns a LoadImageView unlock request into a password prompt for one alarm message row.
 * PasswordCallbackCL then calls loadCarPlateImages with the entry and the adapter, message and
 * holder stored here.
 */
package com.mm.android.messagemodule.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.widget.LoadImageView;

class UnlockPicListenerCL implements LoadImageView.UnlockPicListener {

    final AlarmMessageNewAdapter adapter;

    final UniAlarmMessageInfo alarmMessageInfo;

    final BaseViewHolder viewHolder;

    UnlockPicListenerCL(AlarmMessageNewAdapter adapter, UniAlarmMessageInfo uniAlarmMessageInfo, BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        this.alarmMessageInfo = uniAlarmMessageInfo;
        this.viewHolder = baseViewHolder;
    }

    @Override // com.mm.android.mobilecommon.widget.LoadImageView.UnlockPicListener
    public void onUnlockPic(String imageUri, int viewId) {
        // The callback reads this listener's fields, and the constructor sets all three before any
        // dialog can answer.
        AlarmMessageNewAdapter.showPasswordDialog(this.adapter, new PasswordCallbackCL(this));
    }
}
