/*
 * Lists the devices picked for a batch share: each row shows the device icon and name, a
 * permission entry that opens the device's permission page and a delete button that drops the
 * device from the batch. Both taps go to the OnItemActionListener with the row position.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.HomeDeviceShareBean;
import com.mm.android.devicemodule.devicemanager_phone.utils.DeviceIconUtils;
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;

import app.ids.ViewIds;

public class FlutterEventSender extends DHBaseAdapter<HomeDeviceShareBean> {

    public interface OnItemActionListener {
        void onDeleteClick(int position);

        void onPermissionClick(int position);
    }

    private final OnItemActionListener listener;

    public FlutterEventSender(Context context, int layoutId, OnItemActionListener listener) {
        super(context, layoutId);
        this.listener = listener;
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, HomeDeviceShareBean data, final int position, ViewGroup parent) {
        ImageView icon = (ImageView) viewHolder.findViewById(ViewIds.iv_device_icon);
        icon.setImageResource(DeviceIconUtils.getDefaultIconRes(data.getHwid(), data.getDeviceType()));
        TextView name = (TextView) viewHolder.findViewById(ViewIds.tv_device_name);
        name.setText(data.getDeviceName());
        viewHolder.findViewById(ViewIds.ll_permission).setOnClickListener(v -> listener.onPermissionClick(position));
        viewHolder.findViewById(ViewIds.iv_delete).setOnClickListener(v -> listener.onDeleteClick(position));
    }
}
