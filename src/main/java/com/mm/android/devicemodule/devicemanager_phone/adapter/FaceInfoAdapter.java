/*
 * Binds face groups to rows that each have a name and a selection switch tied to the group's
 * selected flag. Each tap flips the flag, redraws the list and reports to the OnSelectListener.
 * selectAll sets every group at once and redraws.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.mm.db.FaceDBInfo;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;

public class FaceInfoAdapter extends DHBaseAdapter<FaceDBInfo> {
    private OnSelectListener presenter;

    public FaceInfoAdapter(Context context, int item_layout_res_id, OnSelectListener presenter) {
        super(context, item_layout_res_id);
        this.presenter = presenter;
    }

    @Override
    public void convert(DHBaseViewHolder dhBaseViewHolder, final FaceDBInfo item , int i, ViewGroup viewGroup) {
        TextView alarmTypeTv = (TextView) dhBaseViewHolder.findViewById(ViewIds.subscribe_alarm_type);
        ImageView bottonIv = (ImageView) dhBaseViewHolder.findViewById(ViewIds.subscribe_arrow);
        View divider = dhBaseViewHolder.findViewById(ViewIds.line);
        alarmTypeTv.setText(item.getGroupName());
        // The last row has no divider beneath it.
        if (i == getCount() - 1) {
            divider.setVisibility(View.GONE);
        } else {
            divider.setVisibility(View.VISIBLE);
        }
        bottonIv.setSelected(item.isSelected());
        bottonIv.setImageResource(DrawableRes2.common_body_switch);
        bottonIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new flag is the inverse of what the view shows now; the listener is called
                // only after the redraw is requested.
                item.setSelected(!v.isSelected());
                notifyDataSetChanged();
                presenter.onSelectChanged(item.isSelected());
            }
        });

    }

    /**
     * Changes every item in mList in place and then redraws, and it does not call the
     * OnSelectListener.
     */
    public void selectAll(boolean isSelect) {
        for (FaceDBInfo faceDBInfo : this.mList) {
            faceDBInfo.setSelected(isSelect);
        }
        notifyDataSetChanged();
    }

    public interface OnSelectListener {
        void onSelectChanged(boolean isSelect);
    }
}
