/*
 * Responds to a LoadImageView unlock request for one alarm message row with a password dialog.
 * PasswordCallbackCQ passes the adapter, message and holder captured here to loadCarPlateImages.
 */
package com.mm.android.messagemodule.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.widget.LoadImageView;

class UnlockPicListenerCQ implements LoadImageView.UnlockPicListener {

    final AlarmMessageNewAdapter adapter;

    final UniAlarmMessageInfo alarmMessageInfo;

    final BaseViewHolder viewHolder;

    /**
     * The fields are final, so each listener stays tied to the message and holder given at
     * construction.
     */
    UnlockPicListenerCQ(AlarmMessageNewAdapter adapter, UniAlarmMessageInfo uniAlarmMessageInfo, BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        this.alarmMessageInfo = uniAlarmMessageInfo;
        this.viewHolder = baseViewHolder;
    }

    @Override // com.mm.android.mobilecommon.widget.LoadImageView.UnlockPicListener
    public void onUnlockPic(String imageUri, int viewId) {
        AlarmMessageNewAdapter.showPasswordDialog(this.adapter, new PasswordCallbackCQ(this));
    }
}
