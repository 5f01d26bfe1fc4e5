/*
 * The ring list of the device alarm sound screen: one row per ring, showing its name, with a check
 * mark on the selected ring. A tap on a row selects that ring. The selection is a ring index (the
 * index the device gives each ring), not a list position.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;

import app.ids.ViewIds;

public class AddDeviceMenuItem extends DHBaseAdapter<RingstoneConfig.RingBean> {

    private int selectedIndex;

    public AddDeviceMenuItem(Context context, int layoutId) {
        super(context, layoutId);
    }

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final RingstoneConfig.RingBean data, int position, ViewGroup parent) {
        ((TextView) viewHolder.findViewById(ViewIds.rings_name_tv)).setText(data.getName());
        ImageView checked = (ImageView) viewHolder.findViewById(ViewIds.rings_checked_iv);
        checked.setVisibility(data.getIndex() == selectedIndex ? View.VISIBLE : View.INVISIBLE);
        viewHolder.getConvertView().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setSelectedIndex(data.getIndex());
            }
        });
    }
}
