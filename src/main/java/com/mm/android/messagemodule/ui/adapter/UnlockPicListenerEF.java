/*
 * Reacts to a LoadImageView unlock request for one alarm message row by opening the adapter's
 * password dialog. PasswordCallbackEF later reads the adapter, message and holder kept here to
 * call loadImageTriple.
 */
package com.mm.android.messagemodule.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.widget.LoadImageView;

class UnlockPicListenerEF implements LoadImageView.UnlockPicListener {

    final AlarmMessageNewAdapter adapter;

    final UniAlarmMessageInfo alarmMessageInfo;

    final BaseViewHolder viewHolder;

    /**
     * The three references are final, so the callback always acts on the holder and message given
     * to this constructor.
     */
    UnlockPicListenerEF(AlarmMessageNewAdapter adapter, UniAlarmMessageInfo uniAlarmMessageInfo, BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        this.alarmMessageInfo = uniAlarmMessageInfo;
        this.viewHolder = baseViewHolder;
    }

    @Override // com.mm.android.mobilecommon.widget.LoadImageView.UnlockPicListener
    public void onUnlockPic(String imageUri, int viewId) {
        AlarmMessageNewAdapter.showPasswordDialog(this.adapter, new PasswordCallbackEF(this));
    }
}
