/*
 * The maintenance service list: one row per MaintainServiceInfo (the entity carries no fields, so
 * a row shows only its layout).
 */
package com.mm.android.phone.adapter;

import android.content.Context;
import android.view.View;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.MaintainServiceInfo;

public class MaintainServiceAdapter extends BaseSingleTypeAdapter<MaintainServiceInfo, BaseViewHolder> {

    public MaintainServiceAdapter(Context context, int layoutId) {
        super(layoutId);
        mContext = context;
    }

    @Override
    public BaseViewHolder buildViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(BaseViewHolder viewHolder, MaintainServiceInfo data, int position) {
    }
}
