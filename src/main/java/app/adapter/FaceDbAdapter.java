/*
 * Binds each FaceDBInfo to a list row that shows its group name and a checkbox-style image
 * mirroring the item's selected flag. Tapping the image flips the flag on both the item and the
 * view. setAllSelected rewrites every item's flag at once and then redraws the list.
 */
package app.adapter;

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

public class FaceDbAdapter extends DHBaseAdapter<FaceDBInfo> {

    public FaceDbAdapter(Context context, int layoutResourceId) {
        super(context, layoutResourceId);
    }

    @Override
    public void convert(DHBaseViewHolder viewHolder, final FaceDBInfo item, int position, ViewGroup parent) {
        ImageView iconImg = (ImageView) viewHolder.findViewById(ViewIds.device_icon);
        iconImg.setVisibility(View.GONE);
        TextView desc = (TextView) viewHolder.findViewById(ViewIds.device_item_desc);
        desc.setText(item.getGroupName());

        final ImageView arrow = (ImageView) viewHolder.findViewById(ViewIds.device_arrow);
        arrow.setBackgroundResource(DrawableRes2.common_checkbox);
        // Re-read from the item on every bind, so a recycled row shows its current item's state
        // rather than the previous one's.
        arrow.setSelected(item.isSelected());
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (item.isSelected()) {
                    item.setSelected(false);
                    v.setSelected(false);
                } else {
                    item.setSelected(true);
                    v.setSelected(true);
                }
            }
        });

        View line = viewHolder.findViewById(ViewIds.line);
        // Only the last row drops its separator: with three items, position 2 hides it and
        // positions 0 and 1 show it.
        if (position == getCount()-1) {
            line.setVisibility(View.GONE);
        } else {
            line.setVisibility(View.VISIBLE);
        }
    }

    public void setAllSelected(boolean isSelected) {
        for (FaceDBInfo info : mList) {
            info.setSelected(isSelected);
        }
        // Required because the visible checkboxes only pick up the new flags when convert runs
        // again.
        notifyDataSetChanged();
    }
}
