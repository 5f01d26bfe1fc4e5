/*
 * Binds each entry in a device's share list to a row that shows the friend's account and a cancel
 * area. Tapping the cancel area asks the presenter to remove that friend, but only while edit mode
 * is off.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.DeviceSharePresenter3;
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;

import app.ids.ViewIds;

public class ShareFriendAdapter2 extends DHBaseAdapter<ShareFriendInfo> {
    /**
     * Checked when the tap happens, not when the row is bound, so setEditMode takes effect at once
     * for rows already on screen.
     */
    private boolean editMode = false;
    private DeviceSharePresenter3 presenter;

    public ShareFriendAdapter2(Context context, int item_layout_res_id, DeviceSharePresenter3 presenter) {
        super(context, item_layout_res_id);
        this.presenter = presenter;
    }

    @Override
    public void convert(DHBaseViewHolder dhBaseViewHolder, final ShareFriendInfo friend , int i, ViewGroup viewGroup) {
        TextView toAccountTv = (TextView) dhBaseViewHolder.findViewById(ViewIds.share_list_item_to_account);
        TextView tv_cancel = (TextView) dhBaseViewHolder.findViewById(ViewIds.share_list_item_cancel);
        RelativeLayout cancelLayout = (RelativeLayout) dhBaseViewHolder.findViewById(ViewIds.share_list_item_rl_cancel);
        // Accounts with a "c_" prefix are shown without it: "c_abc" is displayed as "abc"; other
        // accounts are shown unchanged.
        if (friend.getAccount().startsWith("c_")) {
            toAccountTv.setText(friend.getAccount().substring(2));
        } else {
            toAccountTv.setText(friend.getAccount());
        }
        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap on the cancel area does nothing.
                if (!editMode) {
                    presenter.removeFriend(friend);
                }
            }
        });
    }

    public void setEditMode(boolean b) {
        editMode = b;
    }
}
