/*
 * Lists ArcUserBean entries in rows built from the layout passed to the constructor. Each bind
 * shows the user's name, an optional user number, and either an "Admin" role label or a cloud
 * icon. The showNumber flag is kept in the adapter and applied to every row bound after
 * setShowNumber is called.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.ids.ViewIds;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.ArcUserBean;
import com.mm.android.mobilecommon.utils.StringUtils;

public class ArcUserManagerAdapter extends BaseSingleTypeAdapter<ArcUserBean, ArcUserManagerAdapter.ArcUserManagerViewHolder> {
    /**
     * Read on each bind; setShowNumber does not trigger a redraw itself, so rows already on screen
     * keep their old number visibility until they are bound again.
     */
    private boolean showNumber = false;

    public ArcUserManagerAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void bindDataToViewHolder(ArcUserManagerViewHolder viewHolder, ArcUserBean data, int position) {
        // Rows whose name is null or empty are left untouched, so a recycled holder keeps the
        // texts and visibility of the user it showed before.
        if (StringUtils.notNullNorEmpty(data.getName())) {
            if (showNumber) {
                viewHolder.numberText.setVisibility(View.VISIBLE);
                viewHolder.numberText.setText(String.valueOf(data.getUserNumber()));
            } else {
                viewHolder.numberText.setVisibility(View.GONE);
            }
            viewHolder.nameText.setText(data.getName());
            // The group check comes first, so an "Admin" user never shows the cloud icon, whatever
            // its number.
            if ("Admin".equals(data.getGroup())) {
                viewHolder.roleText.setText("Admin");
                viewHolder.roleText.setVisibility(View.VISIBLE);
                viewHolder.cloudIcon.setVisibility(View.GONE);
            } else if (data.getUserNumber() >= 33) {
                viewHolder.roleText.setVisibility(View.GONE);
                viewHolder.cloudIcon.setVisibility(View.VISIBLE);
            } else {
                viewHolder.roleText.setVisibility(View.GONE);
                viewHolder.cloudIcon.setVisibility(View.GONE);
            }
        }
    }

    public void setShowNumber(boolean showNumber) {
        this.showNumber = showNumber;
    }

    @Override
    public ArcUserManagerViewHolder buildViewHolder(View view) {
        return new ArcUserManagerViewHolder(view);
    }

    public static class ArcUserManagerViewHolder extends BaseViewHolder {
        private TextView roleText;
        private TextView nameText;
        private TextView numberText;
        private ImageView cloudIcon;

        public ArcUserManagerViewHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(ViewIds.tv_arc_username);
            roleText = itemView.findViewById(ViewIds.tv_role);
            numberText = itemView.findViewById(ViewIds.tv_number);
            cloudIcon = itemView.findViewById(ViewIds.iv_cloud);
        }
    }
}
