/*
 * The ring list of a hub part's custom ring page (ArcRingUploadActivity): each row shows a ring's
 * name with its check mark shown when the ring is the one chosen. setData puts the page's list in.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.view.View;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.ArcRingBean;

import java.util.List;

import app.ids.ViewIds;

public class ArcRingListAdapter extends BaseSingleTypeAdapter<ArcRingBean, BaseViewHolder> {

    public ArcRingListAdapter(int layoutId) {
        super(layoutId);
    }

    public void setData(List<ArcRingBean> rings) {
        refreshDatas(rings);
    }

    @Override
    public BaseViewHolder buildViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(BaseViewHolder viewHolder, ArcRingBean data, int position) {
        ((TextView) viewHolder.itemView.findViewById(ViewIds.tv_name)).setText(data.getName());
        viewHolder.itemView.findViewById(ViewIds.iv_select).setSelected(data.getSelected());
    }
}
