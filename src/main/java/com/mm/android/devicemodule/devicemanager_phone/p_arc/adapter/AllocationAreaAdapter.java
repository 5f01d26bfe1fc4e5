/*
 * Rows of a hub's areas to allocate a part channel to: the area's name and a mark on the one
 * selected row; a tap moves the mark. getSelectedArea is null while no row is marked.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;

import app.ids.ViewIds;

public class AllocationAreaAdapter extends BaseSingleTypeAdapter<AreaRoomBean, BaseViewHolder> {

    private int selectedPosition = -1;

    public AllocationAreaAdapter(int layoutId) {
        super(layoutId);
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        notifyDataSetChanged();
    }

    public AreaRoomBean getSelectedArea() {
        return getData(selectedPosition);
    }

    @Override
    public BaseViewHolder buildViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(BaseViewHolder viewHolder, AreaRoomBean data, int position) {
        ((TextView) viewHolder.itemView.findViewById(ViewIds.tv_name)).setText(data.getName());
        viewHolder.itemView.findViewById(ViewIds.iv_select).setSelected(position == selectedPosition);
        viewHolder.itemView.setOnClickListener(v -> setSelectedPosition(viewHolder.getAdapterPosition()));
    }
}
