/*
 * Binds each open-source entry into a list row showing its name, its licence and an enabled or
 * disabled label, with a header shown only above the first row and alternating background colours.
 * Tapping the name or the licence text opens an in-app web page for the entry's homepage or
 * licence link, and a tap does nothing when that link is null or empty.
 */
package com.mm.android.phone.opensource.adapter;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mm.android.base.views.CommonWebViewActivity;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.utils.StringUtils;

import model.AddDeviceMenuItem;

import com.mm.android.qrscan.ColorRes;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;

public class OpenSourceAdapter extends BaseSingleTypeAdapter<AddDeviceMenuItem, OpenSourceAdapter.OpsenSourceViewHolder> {

    public OpenSourceAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void bindDataToViewHolder(OpsenSourceViewHolder holder, final AddDeviceMenuItem item, int position) {
        // Only the first row shows the header, so it appears once at the top of the list; every
        // other row hides it with GONE, which also frees the space it took.
        if (position == 0) {
            holder.titleLayout.setVisibility(View.VISIBLE);
        } else {
            holder.titleLayout.setVisibility(View.GONE);
        }

        // Even positions take the page background and odd positions the list background, so rows 0
        // and 2 match while row 1 differs.
        if (position % 2 == 0) {
            holder.itemLayout.setBackgroundColor(
                    mContext.getResources().getColor(ColorRes.color_common_all_page_bg));
        } else {
            holder.itemLayout.setBackgroundColor(
                    mContext.getResources().getColor(ColorRes.color_common_all_page_list_bg));
        }

        holder.nameView.setText(item.getName());
        holder.licenceView.setText(item.getLicence());
        // An enable state of exactly 1 shows the open text; any other value shows the close text.
        holder.modifyView.setText(item.getEnableState() == 1 ?
                mContext.getString(StringResourceIds.enable_value_open) : mContext.getString(StringResourceIds.enable_value_close));

        // Listeners are set again on every bind and capture the current item, so a recycled row
        // always opens the links of the entry it now shows.
        holder.nameView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Returns without starting anything when the homepage link is null or empty.
                if (StringUtils.isNullOrEmpty(item.getHomepageUrl())) {
                    return;
                }
                // The extras give the web screen the address to load and the entry name as its
                // centred title, and set the two other flags to true.
                Intent protocol = new Intent(mContext, CommonWebViewActivity.class);
                protocol.putExtra("URL", item.getHomepageUrl());
                protocol.putExtra("dynamic_title", true);
                protocol.putExtra("title_center", item.getName());
                protocol.putExtra("needClose", true);
                mContext.startActivity(protocol);
            }
        });
        holder.licenceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNullOrEmpty(item.getLicenceUrl())) {
                    return;
                }
                // Same launch as the name tap, but with the licence link as the address and the
                // licence name as the title.
                Intent protocol = new Intent(mContext, CommonWebViewActivity.class);
                protocol.putExtra("URL", item.getLicenceUrl());
                protocol.putExtra("dynamic_title", true);
                protocol.putExtra("title_center", item.getLicence());
                protocol.putExtra("needClose", true);
                mContext.startActivity(protocol);
            }
        });
    }

    @Override
    public OpsenSourceViewHolder buildViewHolder(View parentView) {
        return new OpsenSourceViewHolder(parentView);
    }

    /**
     * Holds the five row views, found once for each inflated row.
     */
    public static class OpsenSourceViewHolder extends BaseViewHolder {

        private View titleLayout;
        private TextView nameView;
        private TextView licenceView;
        private TextView modifyView;
        private View itemLayout;

        public OpsenSourceViewHolder(View itemView) {
            super(itemView);
            titleLayout = itemView.findViewById(ViewIds.ll_title);
            nameView = (TextView) itemView.findViewById(ViewIds.tv_name);
            licenceView = (TextView) itemView.findViewById(ViewIds.tv_licence);
            modifyView = (TextView) itemView.findViewById(ViewIds.tv_modify);
            itemLayout = itemView.findViewById(ViewIds.ll_item);
        }
    }
}
