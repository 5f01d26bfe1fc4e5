/*
 * Lists the users a device is shared with, showing each account name, the share time and a more
 * icon whose tap is passed to a UserShareMoreListener. BaseSingleTypeAdapter creates holders
 * through buildViewHolder and fills them in bindDataToViewHolder from the ShareFriendInfo alone.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.utils.AreaCodeUtilsKt;
import com.mm.android.mobilecommon.utils.StringUtils;

import java.text.SimpleDateFormat;

public class DeviceSharedUserListAdapter extends BaseSingleTypeAdapter<ShareFriendInfo, DeviceSharedUserListAdapter.DeviceSharedViewHolder> {
    private UserShareMoreListener shareListener;
    /**
     * Taps on the more icon reach the listener only while this is false.
     */
    private boolean locked = false;
    /**
     * The default locale and time zone apply, so the day shown depends on the device's zone.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public DeviceSharedUserListAdapter(int layoutId, UserShareMoreListener shareListener) {
        super(layoutId);
        this.shareListener = shareListener;
    }

    @Override
    public void bindDataToViewHolder(final DeviceSharedViewHolder holder, final ShareFriendInfo info, int position) {
        String userId = info.getAccount();
        // The account must not be null. Accounts starting with c_ lose those two characters.
        // Others show the area code from appendAreaCode plus a space in front, unless the code is
        // empty.
        if (userId.startsWith("c_")) {
            holder.userNameTv.setText(info.getAccount().substring(2));
        } else {
            if (TextUtils.isEmpty(info.getAreaCode())) {
                holder.userNameTv.setText(info.getAccount());
            } else {
                String areaNumberStr = AreaCodeUtilsKt.appendAreaCode(info.getAreaCode());
                holder.userNameTv.setText(areaNumberStr + " " + info.getAccount());
            }
        }

        // Only a non-empty, all-digit share time is read as epoch milliseconds and turned into a
        // date. Other values, null included, are put into the text unchanged, and an over-long
        // digit string throws NumberFormatException.
        if (StringUtils.notNullNorEmpty(info.getShareTime()) && TextUtils.isDigitsOnly(info.getShareTime())) {
            holder.timeTv.setText(String.format(mContext.getString(com.ralrevel.add_device.StringResourceIds.home_module_device_share_time), sdf.format(Long.parseLong(info.getShareTime()))));
        } else {
            holder.timeTv.setText(String.format(mContext.getString(com.ralrevel.add_device.StringResourceIds.home_module_device_share_time), info.getShareTime()));
        }

        holder.moreIcon.setVisibility(View.VISIBLE);
        // A new listener is set on every bind, so a recycled holder never carries the previous
        // row's info.
        holder.moreIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!locked) {
                    shareListener.onMoreClick(holder.moreIcon, info);
                }
            }
        });
    }

    @Override
    public DeviceSharedViewHolder buildViewHolder(View itemView) {
        return new DeviceSharedViewHolder(itemView);
    }

    /**
     * Caches the name, time and more-icon views found once per inflated row.
     */
    public static class DeviceSharedViewHolder extends BaseViewHolder {

        private TextView userNameTv;
        private TextView timeTv;
        private View moreIcon;

        public DeviceSharedViewHolder(View view) {
            super(view);
            userNameTv = view.findViewById(app.ids.ViewIds.device_share_to_user_name_tv);
            timeTv = view.findViewById(app.ids.ViewIds.device_share_to_user_time_tv);
            moreIcon = view.findViewById(app.ids.ViewIds.device_share_more_icon);
        }
    }

    public interface UserShareMoreListener {
        void onMoreClick(View view, ShareFriendInfo touserInfo);
    }
}
