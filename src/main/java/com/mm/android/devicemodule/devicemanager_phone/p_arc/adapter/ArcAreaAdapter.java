/*
 * Rows of a hub's areas to pick one from (area list, card area pages): the area's name; the
 * tapped row is marked and reported to the area click listener.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;

import app.ids.ViewIds;

public class ArcAreaAdapter extends BaseSingleTypeAdapter<AreaRoomBean, BaseViewHolder> {

    public interface OnAreaClickListener {
        void onAreaClick(int position);
    }

    private OnAreaClickListener onAreaClickListener;
    /**
     * -1 marks no row, since no row has that position; it changes only by a tap.
     */
    private int selectedPosition = -1;

    public ArcAreaAdapter(int layoutId) {
        super(layoutId);
    }

    public void setOnAreaClickListener(OnAreaClickListener onAreaClickListener) {
        this.onAreaClickListener = onAreaClickListener;
    }

    @Override
    public BaseViewHolder buildViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(BaseViewHolder viewHolder, AreaRoomBean data, int position) {
        ((TextView) viewHolder.itemView.findViewById(ViewIds.tv_name)).setText(data.getName());
        // Set on every bind, so a recycled row loses a mark left over from the row it showed
        // before.
        viewHolder.itemView.findViewById(ViewIds.iv_select).setSelected(position == selectedPosition);
        viewHolder.itemView.setOnClickListener(v -> {
            // Refreshing the whole list redraws both the row that had the mark and the row that
            // now has it.
            selectedPosition = viewHolder.getAdapterPosition();
            notifyDataSetChanged();
            // The mark moves even with no listener set; the listener, when set, gets the new
            // position after the redraw is requested.
            if (onAreaClickListener != null) {
                onAreaClickListener.onAreaClick(selectedPosition);
            }
        });
    }
}
