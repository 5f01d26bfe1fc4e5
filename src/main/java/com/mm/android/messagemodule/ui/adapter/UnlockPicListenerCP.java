/*
 * Opens the adapter's password dialog when a LoadImageView asks to unlock an alarm message row.
 * PasswordCallbackCP then passes the entry and the row state held here to loadCarPlateImages.
 */
package com.mm.android.messagemodule.ui.adapter;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.android.mobilecommon.entity.message.UniAlarmMessageInfo;
import com.mm.android.mobilecommon.widget.LoadImageView;

class UnlockPicListenerCP implements LoadImageView.UnlockPicListener {

    final AlarmMessageNewAdapter adapter;

    final UniAlarmMessageInfo alarmMessageInfo;

    final BaseViewHolder viewHolder;

    UnlockPicListenerCP(AlarmMessageNewAdapter adapter, UniAlarmMessageInfo uniAlarmMessageInfo, BaseViewHolder baseViewHolder) {
        this.adapter = adapter;
        this.alarmMessageInfo = uniAlarmMessageInfo;
        this.viewHolder = baseViewHolder;
    }

    @Override // com.mm.android.mobilecommon.widget.LoadImageView.UnlockPicListener
    public void onUnlockPic(String imageUri, int viewId) {
        // The listener does no loading itself; it only builds the callback and asks the adapter to
        // show the dialog.
        AlarmMessageNewAdapter.showPasswordDialog(this.adapter, new PasswordCallbackCP(this));
    }
}
