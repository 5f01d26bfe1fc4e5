/*
 * Links one alarm message row to the password prompt. On a LoadImageView unlock request it passes
 * a PasswordCallbackEJ to showPasswordDialog, and that callback later feeds the entry to
 * loadImageTriple.
 */
package com.mm.android.messagemodule.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.widget.LoadImageView;

class UnlockPicListenerEJ implements LoadImageView.UnlockPicListener {

    final AlarmMessageNewAdapter adapter;

    final UniAlarmMessageInfo alarmMessageInfo;

    final BaseViewHolder viewHolder;

    /**
     * Holds the adapter, message and holder for the callback. They are package-private so that
     * PasswordCallbackEJ can read them directly.
     */
    UnlockPicListenerEJ(AlarmMessageNewAdapter adapter, UniAlarmMessageInfo uniAlarmMessageInfo, BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        this.alarmMessageInfo = uniAlarmMessageInfo;
        this.viewHolder = baseViewHolder;
    }

    @Override // com.mm.android.mobilecommon.widget.LoadImageView.UnlockPicListener
    public void onUnlockPic(String imageUri, int viewId) {
        AlarmMessageNewAdapter.showPasswordDialog(this.adapter, new PasswordCallbackEJ(this));
    }
}
