/*
 * Rows of the PTZ cruise plans: each row shows a plan's name and its tour switch. Tapping the
 * switch flips it and hands the switch and the row position to the ImageListener, which sends the
 * start or stop request. While another plan is touring, a plan cannot be switched on: the
 * listener is told to show the tour-running tip instead.
 */
package com.mm.android.playphone.views.ptzmenu.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.preset.CruiseInfo;

import app.ids.ViewIds;
import app.res5.LayoutIds;
import app.ui.callback.ImageListener;
import com.ralrevel.add_device.StringResourceIds;

public class CruiseListAdapter extends BaseSingleTypeAdapter<CruiseInfo, BaseViewHolder> {

    private ImageListener listener;

    public CruiseListAdapter() {
        super(LayoutIds.item_cruise);
    }

    public void setListener(ImageListener listener) {
        this.listener = listener;
    }

    @Override
    public BaseViewHolder buildViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(BaseViewHolder viewHolder, CruiseInfo data, int position) {
        TextView name = viewHolder.itemView.findViewById(ViewIds.tv_name);
        ImageView tourSwitch = viewHolder.itemView.findViewById(ViewIds.iv_switch);
        name.setText(data.getName());
        tourSwitch.setSelected(data.isOnTour());
        tourSwitch.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            int current = viewHolder.getAdapterPosition();
            if (current < 0) {
                return;
            }
            if (!tourSwitch.isSelected() && listener.isReady()) {
                listener.showMessage(v.getContext().getString(StringResourceIds.tour_running_add_cruise_plan_tip));
                return;
            }
            tourSwitch.setSelected(!tourSwitch.isSelected());
            listener.loadImage(tourSwitch, current);
        });
    }
}
