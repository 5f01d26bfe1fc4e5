/*
 * Rows of free channel numbers of a hub part's external inputs or outputs; selected is the
 * position of the marked row (null while none), a tap moves the mark.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;

import app.ids.ViewIds;

public class PartChannelIdAdapter extends BaseSingleTypeAdapter<Integer, BaseViewHolder> {

    private Integer selected;

    public PartChannelIdAdapter(int layoutId, String type) {
        super(layoutId);
    }

    public Integer getSelected() {
        return selected;
    }

    public void setSelected(Integer selected) {
        this.selected = selected;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder buildViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(BaseViewHolder viewHolder, Integer data, int position) {
        ((TextView) viewHolder.itemView.findViewById(ViewIds.tv_name)).setText(String.valueOf(data));
        viewHolder.itemView.findViewById(ViewIds.iv_select).setSelected(selected != null && position == selected);
        viewHolder.itemView.setOnClickListener(v -> setSelected(viewHolder.getAdapterPosition()));
    }
}
