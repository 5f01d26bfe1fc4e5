/*
 * The help-center topic list: each row shows the topic's label.
 */
package com.mm.android.phone.adapter;

import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.helper.HelperBean;

import app.ids.ViewIds;

/**
 * Rows come from the base adapter's layout; only the label is filled in here.
 */
public class HelperAdapter extends BaseSingleTypeAdapter<HelperBean, BaseViewHolder> {

    public HelperAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public BaseViewHolder buildViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(BaseViewHolder viewHolder, HelperBean data, int position) {
        // The label view is looked up on every bind, since the holder keeps no reference to it.
        TextView label = viewHolder.itemView.findViewById(ViewIds.tv_help);
        label.setText(data.getHelpText());
    }
}
