/*
 * Rows of a hub's users to bind a new card to: the user's name; a tap goes to the item click
 * listener with the row's position.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;

import app.ids.ViewIds;

public class ArcAddCardAdapter extends BaseSingleTypeAdapter<ArcUserBean, BaseViewHolder> {

    /**
     * Receives the row's adapter position, not the bean; the caller looks the user up in the
     * adapter's data.
     */
    public interface OnUserClickListener {
        void onUserClick(int position);
    }

    private OnUserClickListener onUserClickListener;

    public ArcAddCardAdapter(int layoutId) {
        super(layoutId);
    }

    /**
     * The click handler reads this field at tap time, so a listener set after rows are bound still
     * gets taps; with null, taps do nothing.
     */
    public void setOnItemClickListener(OnUserClickListener onUserClickListener) {
        this.onUserClickListener = onUserClickListener;
    }

    @Override
    public BaseViewHolder buildViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(BaseViewHolder viewHolder, ArcUserBean data, int position) {
        ((TextView) viewHolder.itemView.findViewById(ViewIds.tv_name)).setText(data.getName());
        viewHolder.itemView.setOnClickListener(v -> {
            if (onUserClickListener != null) {
                // The position is read at tap time, so it stays correct after rows are inserted or
                // removed. During a removal it can be RecyclerView.NO_POSITION (-1), which is
                // passed on as is.
                onUserClickListener.onUserClick(viewHolder.getAdapterPosition());
            }
        });
    }
}
