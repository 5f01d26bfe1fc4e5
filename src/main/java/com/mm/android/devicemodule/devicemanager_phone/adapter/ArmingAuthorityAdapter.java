/*
 * Lists AreaRoomBean entries as DHBasicTextView rows, with the name as left text and the right
 * icon's selected state mirroring isSelected. The adapter holds no selection state of its own; it
 * only reflects the beans at bind time.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.view.View;

import app.ids.ViewIds;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.arc.AreaRoomBean;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

public class ArmingAuthorityAdapter extends BaseSingleTypeAdapter<AreaRoomBean, ArmingAuthorityAdapter.ArmingAuthorityViewHolder> {


    public ArmingAuthorityAdapter(int layoutId){
        super(layoutId);
    }

    @Override
    public void bindDataToViewHolder(ArmingAuthorityViewHolder viewHolder, AreaRoomBean data, int position) {
        viewHolder.authorityView.setLeftText(data.getName());
        // Because selection is read from the bean on every bind, changing it means updating the
        // bean and having the row bound again.
        viewHolder.authorityView.setRightIvSelect(data.isSelected());
    }





    @Override
    public ArmingAuthorityViewHolder buildViewHolder(View view) {
        return new ArmingAuthorityViewHolder(view);
    }


    public static class ArmingAuthorityViewHolder extends BaseViewHolder{

        private DHBasicTextView authorityView;

        public  ArmingAuthorityViewHolder(View itemView) {
            super(itemView);
            authorityView = itemView.findViewById(ViewIds.dbtv_item_arming_authority);
        }
    }


}
