/*
 * The help search results: each row shows the topic's label.
 */
package com.mm.android.phone.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.HelperSearchResultInfo;

import app.ids.ViewIds;

/**
 * Rows come from the layout passed in; only the result text is filled in.
 */
public class HelperSearchAdapter extends BaseSingleTypeAdapter<HelperSearchResultInfo, BaseViewHolder> {

    public HelperSearchAdapter(Context context, int layoutId) {
        super(layoutId);
        // Stores the context in the base adapter's mContext field.
        mContext = context;
    }

    @Override
    public BaseViewHolder buildViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(BaseViewHolder viewHolder, HelperSearchResultInfo data, int position) {
        TextView label = viewHolder.itemView.findViewById(ViewIds.tv_help);
        label.setText(data.getResultText());
    }
}
