/*
 * Fills each row of a list of related devices with the device serial number, an icon picked by
 * looking that serial up among locally known devices, an online or offline status dot and a
 * bound-platform label. The base adapter inflates the row layout passed to the constructor, asks
 * buildViewHolder for a holder and then calls bindDataToViewHolder for each position.
 */
package com.mm.android.phone.more.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.RelateDeviceInfo;
import com.mm.android.mobilecommon.utils.DataBridgeUtil;
import com.fendarel.RouterProviders;
import com.ralrevel.bean.IDeviceEntity;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;

public class CloudDeviceListAdapter extends BaseSingleTypeAdapter<RelateDeviceInfo, CloudDeviceListAdapter.CloudDeviceListViewHolder> {

    public CloudDeviceListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void bindDataToViewHolder(CloudDeviceListViewHolder holder, RelateDeviceInfo item, int position) {
        // The type icon is forced visible on every bind, so a recycled row never keeps a hidden
        // icon.
        holder.deviceTypeIcon.setVisibility(View.VISIBLE);
        holder.deviceTypeIcon.setImageResource(resolveDeviceIcon(item.getSn()));
        holder.deviceNameView.setText(item.getSn());
        // Comparing from the literal "1" keeps a null status from throwing; any other value, null
        // included, shows the offline dot.
        if ("1".equals(item.getOnlineStatus())) {
            holder.statusIcon.setImageResource(DrawableRes2.shape_device_online_r_bg);
        } else {
            holder.statusIcon.setImageResource(DrawableRes2.shape_device_offine_r_bg);
        }
        // Only a state of "1" writes the bound-platform text; other states clear the label.
        if ("1".equals(item.getState())) {
            holder.statusTextView.setText(mContext.getString(StringResourceIds.text_bind_platform_status));
        } else {
            holder.statusTextView.setText("");
        }
    }

    /**
     * Looks the serial up through the shared data bridge; when a device entity is found the app
     * bridge chooses its icon, and when none matches, such as for an unknown serial, the fixed
     * message_list_nvr drawable is returned.
     */
    private int resolveDeviceIcon(String deviceId) {
        IDeviceEntity iDeviceEntity = DataBridgeUtil.Companion.getGetInstance().findSMBDeviceByDeviceId(deviceId);
        if (iDeviceEntity != null) {
            return RouterProviders.getAppBridge().getDeviceIcon(iDeviceEntity);
        } else {
            return DrawableRes2.message_list_nvr;
        }
    }

    @Override
    public CloudDeviceListViewHolder buildViewHolder(View parentView) {
        return new CloudDeviceListViewHolder(parentView);
    }

    /**
     * Caches the four row views once per inflated row so that binding never repeats findViewById.
     */
    public static class CloudDeviceListViewHolder extends BaseViewHolder {

        private TextView deviceNameView;
        private TextView statusTextView;
        private ImageView deviceTypeIcon;
        private ImageView statusIcon;

        public CloudDeviceListViewHolder(View itemView) {
            super(itemView);
            deviceNameView = (TextView) itemView.findViewById(ViewIds.tv_cloud_device_name);
            statusTextView = (TextView) itemView.findViewById(ViewIds.tv_status);
            deviceTypeIcon = (ImageView) itemView.findViewById(ViewIds.iv_device_type);
            statusIcon = (ImageView) itemView.findViewById(ViewIds.iv_device_status);
        }
    }

}
