/*
 * Rows of the alarm hub's phone list (ArcPhoneManageActivity): one row per ArcPhoneBean showing
 * its phone number. The screen reads the beans back with getData for its swipe menu and item taps.
 */
package com.mm.android.devicemodule.devicemanager_phone.p_arc.adapter;

import android.view.View;
import android.widget.TextView;

import app.ids.ViewIds;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.ArcPhoneBean;

public class DetailPhoneManageAdapter extends BaseSingleTypeAdapter<ArcPhoneBean, DetailPhoneManageAdapter.PhoneViewHolder> {

    public DetailPhoneManageAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void bindDataToViewHolder(PhoneViewHolder viewHolder, ArcPhoneBean data, int position) {
        viewHolder.phoneText.setText(data.getPhoneNum());
    }

    @Override
    public PhoneViewHolder buildViewHolder(View view) {
        return new PhoneViewHolder(view);
    }

    public static class PhoneViewHolder extends BaseViewHolder {
        private TextView phoneText;

        public PhoneViewHolder(View itemView) {
            super(itemView);
            phoneText = itemView.findViewById(ViewIds.phone_num);
        }
    }
}
