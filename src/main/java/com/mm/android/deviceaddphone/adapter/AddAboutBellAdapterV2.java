/*
 * Binds a list of AboutDSInfo items into rows of one layout, showing each item's name and marking
 * its check icon selected when the item is checked.
 */
package com.mm.android.deviceaddphone.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.mm.android.mobilecommon.entity.doorbell.AboutDSInfo;

import app.ids.ViewIds;
import app.res.LayoutIds;

public class AddAboutBellAdapterV2 extends BaseQuickAdapter<AboutDSInfo, BaseViewHolder> {

    public AddAboutBellAdapterV2() {
        super(LayoutIds.add_device_add_about_bell_item);
        // Without this registration, a child-click listener set on the adapter would not receive
        // taps on the check icon.
        addChildClickViewIds(ViewIds.check_icon);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, AboutDSInfo item) {
        TextView nameView = holder.getView(ViewIds.bellconfig_about_item_name);
        ImageView check = holder.getView(ViewIds.check_icon);
        nameView.setText(item.getName());
        check.setSelected(item.isChecked());
    }
}
