/*
 * Binds ring choices to rows and makes the list behave as a single choice. Tapping a row checks
 * that ring, unchecks all others, sends the chosen index to the presenter and redraws.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ids.ViewIds;

import com.mm.android.devicemodule.devicemanager_base.mvp.presenter.RingConfigPresenter;
import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.doorbell.RingsInfo;

/**
 * @file RingsAdapter.java
 * @brief adapter for choose rings
 */
public class RingsAdapter extends DHBaseAdapter<RingsInfo> {
    RingConfigPresenter presenter;

    public RingsAdapter(Context ct, int layoutId, RingConfigPresenter ringConfigPresenter) {
        super(ct, layoutId);
        presenter = ringConfigPresenter;
    }

	/** @param parent The ViewGroup into which the item will be added */
    @Override
    public void convert(DHBaseViewHolder viewHolder, final RingsInfo data, final int position, ViewGroup parent) {
        RelativeLayout layout = (RelativeLayout) viewHolder.findViewById(ViewIds.rings_list_rl);
        TextView tv = (TextView) viewHolder.findViewById(ViewIds.rings_name_tv);
        final ImageView checked = (ImageView)viewHolder.findViewById(ViewIds.rings_checked_iv);
        tv.setText(data.getRingsName());
		// INVISIBLE rather than GONE keeps the check mark's space, so names line up whether or not
		// a row is checked.
		checked.setVisibility(data.isChecked() ? View.VISIBLE : View.INVISIBLE);

		// check the item
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching is by ring index, not list position, so if two entries share an index
                // both end up checked.
                for(RingsInfo info : getData())
                {
					if(info.getIndex() == data.getIndex())
					{
						info.setChecked(true);
					}
					else
					{
						info.setChecked(false);
					}
                }
                // The presenter gets the index after the flags change; notifyDataSetChanged then
                // redraws every row so the old check mark disappears.
                presenter.applyRingConfig(data.getIndex());
				notifyDataSetChanged();
			}
		});
    }
}
