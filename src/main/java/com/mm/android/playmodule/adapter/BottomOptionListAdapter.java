/*
 * Rows of a bottom option list of ringtones (offered while a door calls): each row shows one
 * ringtone's name in tv_name; a tap hands the row position to the OnItemClickListener, and the caller
 * reads the option back through getData(position).
 */
package com.mm.android.playmodule.adapter;

import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.ring.RingstoneConfig;

import app.ids.ViewIds;

public class BottomOptionListAdapter extends BaseSingleTypeAdapter<RingstoneConfig.RingBean, BaseViewHolder> {

    public BottomOptionListAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public BaseViewHolder buildViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(BaseViewHolder viewHolder, RingstoneConfig.RingBean data, int position) {
        TextView name = viewHolder.itemView.findViewById(ViewIds.tv_name);
        name.setText(data.getName());
    }
}
