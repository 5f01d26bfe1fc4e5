/*
 * The check-tool list: one row per tool key, showing the key as its text; a tap goes to the
 * listener that CheckToolActivity sets.
 */
package com.mm.android.base.adapter;

import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;

import app.ids.ViewIds;

public class CheckToolAdapter extends BaseSingleTypeAdapter<String, BaseViewHolder> {

    public CheckToolAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public BaseViewHolder buildViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(BaseViewHolder viewHolder, String data, int position) {
        ((TextView) viewHolder.itemView.findViewById(ViewIds.tool_bar_txt)).setText(data);
    }
}
