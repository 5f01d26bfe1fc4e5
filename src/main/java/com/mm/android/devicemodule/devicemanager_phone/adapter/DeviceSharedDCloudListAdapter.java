/*
 * Lists the accounts a device is shared with, showing each account name, the share time and a more
 * icon whose tap is passed to a DCloudShareMoreListener. BaseSingleTypeAdapter creates holders
 * through buildViewHolder and fills them through bindDataToViewHolder, which reads only the
 * ShareFriendInfo it is given.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.utils.AreaCodeUtilsKt;
import com.mm.android.mobilecommon.utils.StringUtils;

import java.text.SimpleDateFormat;

public class DeviceSharedDCloudListAdapter extends BaseSingleTypeAdapter<ShareFriendInfo, DeviceSharedDCloudListAdapter.DeviceSharedViewHolder> {

    private DCloudShareMoreListener shareListener;
    private BasePresenter presenter;
    /**
     * Guards the more-icon taps: the listener is called only while this is false.
     */
    private boolean locked = false;
    /**
     * Formats with the device's default locale and time zone, so the same timestamp can show a
     * different day on other devices.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

    public DeviceSharedDCloudListAdapter(int layoutId, BasePresenter presenter, DCloudShareMoreListener shareListener) {
        super(layoutId);
        this.presenter = presenter;
        this.shareListener = shareListener;
    }

    @Override
    public void bindDataToViewHolder(final DeviceSharedViewHolder holder, final ShareFriendInfo info, int position) {
        String userId = info.getAccount();
        // The account must not be null. A c_ prefix is cut off, so c_abc shows as abc. Other
        // accounts get the area code prefix, joined by a space, when one is set.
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

        // A non-empty, all-digit share time is parsed as epoch milliseconds and shown as a date.
        // Anything else, null included, goes into the format string as is. A digit string beyond
        // long range throws NumberFormatException.
        if (StringUtils.notNullNorEmpty(info.getShareTime()) && TextUtils.isDigitsOnly(info.getShareTime())) {
            holder.timeTv.setText(String.format(mContext.getString(com.ralrevel.add_device.StringResourceIds.home_module_device_share_time), sdf.format(Long.parseLong(info.getShareTime()))));
        } else {
            holder.timeTv.setText(String.format(mContext.getString(com.ralrevel.add_device.StringResourceIds.home_module_device_share_time), info.getShareTime()));
        }
        holder.moreIcon.setVisibility(View.VISIBLE);
        // A new listener is set on every bind, replacing the one a recycled holder had, so the tap
        // carries the icon view and this row's info.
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
     * Looks up the three row views once per inflated row, so binding does no view lookups.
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

    public interface DCloudShareMoreListener {
        void onMoreClick(View view, ShareFriendInfo touserInfo);
    }
}
