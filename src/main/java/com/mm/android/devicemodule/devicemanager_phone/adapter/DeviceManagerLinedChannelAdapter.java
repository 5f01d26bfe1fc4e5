/*
 * Lists the channels linked to a device on the cloud device settings screen: each row shows the
 * channel's name and number. Entries whose DeviceInfo is not enabled are the free slots that pad
 * the list up to the device's channel count; they show no name and are drawn faded. The list
 * strategies decide whether rows can be edited and swiped.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.mobilecommon.base.adapter.DHBaseRecyclerViewAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseRecyclerViewHolder;
import com.ralrevel.bean.LinkedChanelEntity;

import app.ids.ViewIds;

public class DeviceManagerLinedChannelAdapter extends DHBaseRecyclerViewAdapter<LinkedChanelEntity> {

    private boolean editable = true;
    private boolean swipeEnabled = true;

    public DeviceManagerLinedChannelAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        notifyDataSetChanged();
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
        notifyDataSetChanged();
    }

    @Override
    public void convert(DHBaseRecyclerViewHolder holder, LinkedChanelEntity item, int position) {
        TextView nameView = (TextView) holder.findViewById(ViewIds.tv_channel_name);
        TextView numView = (TextView) holder.findViewById(ViewIds.tv_channel_num);
        boolean enabled = item.DeviceInfo != null && item.DeviceInfo.Enable;
        nameView.setText(enabled && item.DeviceInfo.Name != null ? item.DeviceInfo.Name : "");
        numView.setText(enabled ? String.valueOf(item.Channel + 1) : "");
        holder.itemView.setAlpha(enabled ? 1f : 0.5f);
        // A row takes touches (and so its swipe menu) only while the list is editable and swipeable.
        holder.itemView.setEnabled(editable && swipeEnabled && enabled);
    }
}
