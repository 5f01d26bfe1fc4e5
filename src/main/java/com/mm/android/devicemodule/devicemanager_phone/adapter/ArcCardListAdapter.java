/*
 * Shows each ArcCardBean's cardId in the tv_text view of the layout whose id is passed to the
 * constructor. BaseSingleTypeAdapter calls buildViewHolder to wrap each inflated view and
 * bindDataToViewHolder to fill it.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.ArcCardBean;

public class ArcCardListAdapter extends BaseSingleTypeAdapter<ArcCardBean,ArcCardListAdapter.ArcCardListViewHolder> {
    public ArcCardListAdapter(int layoutId){
        super(layoutId);
    }
    @Override
    public void bindDataToViewHolder(ArcCardListViewHolder viewHolder, ArcCardBean data, int position) {
        viewHolder.textView.setText(data.cardId);
    }

    @Override
    public ArcCardListViewHolder buildViewHolder(View view) {
        return new ArcCardListViewHolder(view);
    }
    public static class ArcCardListViewHolder extends BaseViewHolder {
        private TextView textView;
        public ArcCardListViewHolder(View itemView) {
            super(itemView);
            // Looked up once per holder and reused on every rebind.
            textView = itemView.findViewById(ViewIds.tv_text);
        }
    }
}
