/*
 * Lists the serial numbers of the door bells related to a device on its "about" page, one per row.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;

import app.ids.ViewIds;

public class DoorBellAdapter extends DHBaseAdapter<String> {

    public DoorBellAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, String data, int position, ViewGroup parent) {
        TextView nameView = (TextView) viewHolder.findViewById(ViewIds.bell_item_name);
        nameView.setText(data);
    }
}
