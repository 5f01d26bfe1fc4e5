/*
 * Drives a ListView of switch rows, one per AlarmPart, for a single AlarmBoxHelper.AlarmBoxMode.
 * setData supplies the parts and the mode and must be called before the list asks for its count,
 * because getCount reads parts directly. Each row's switch starts from
 * AlarmBoxHelper.isPartSelected. A tap flips it and writes AlarmBoxHelper.getModeState back into
 * that AlarmPart with setModeState, so the list returned by getParts carries the user's edits.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.resources2.DrawableRes2;
import app.resources2.DimenRes;
import app.ids.LayoutIds;
import app.ids.ViewIds;

import com.mm.android.devicemodule.devicebase.helper.AlarmBoxHelper;
import com.mm.android.mobilecommon.mm.db.AlarmPart;
import com.mm.android.mobilecommon.utils.UIUtils;

import java.util.ArrayList;

public class BoxModeChildAdapter extends BaseAdapter {
    Context context;
    ArrayList<AlarmPart> parts;
    AlarmBoxHelper.AlarmBoxMode boxMode;
    private LayoutInflater inflater;

    public BoxModeChildAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Returns the same list object given to setData, or the empty list that replaced a null
     * argument.
     */
    public ArrayList<AlarmPart> getParts() {
        return parts;
    }

    /**
     * The list is stored by reference, so setModeState calls from the switches change the caller's
     * own AlarmPart objects; notifyDataSetChanged redraws every row with the new mode.
     */
    public void setData(ArrayList<AlarmPart> parts, AlarmBoxHelper.AlarmBoxMode mode) {
        this.parts = parts;
        if (parts == null) {
            this.parts = new ArrayList<>();
        }
        boxMode = mode;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return parts.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ItemViewHolder itemHolder;
        // Lookups and size changes run only for newly inflated views; recycled views reuse the
        // holder stored in their tag.
        if (convertView == null) {
            itemHolder = new ItemViewHolder();
            if (session.AppManager2.getInstance().isPad()) {
                convertView = inflater.inflate(LayoutIds.device_module_device_item_pad, null);
            } else {
                convertView = inflater.inflate(LayoutIds.device_module_device_item, null);
            }
            itemHolder.iconView = convertView.findViewById(ViewIds.device_icon);
            itemHolder.descText = convertView.findViewById(ViewIds.device_item_desc);
            itemHolder.arrowIcon = convertView.findViewById(ViewIds.device_arrow);
            itemHolder.divider = convertView.findViewById(ViewIds.line);
            if (session.AppManager2.getInstance().isPad()) {
                // The cast needs the arrow view's parent to be a RelativeLayout in both the pad
                // and the phone layout.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemHolder.arrowIcon.getLayoutParams();
                // On pads the switch is 52 by 32 dp and on phones 47 by 28 dp, both converted to
                // pixels with UIUtils.dip2px; the right margin is the same dimension resource on
                // both.
                params.width = UIUtils.dip2px(context, 52.0f);
                params.height = UIUtils.dip2px(context, 32.0f);
                params.rightMargin = context.getResources().getDimensionPixelSize(DimenRes.control_view_padding);
                itemHolder.arrowIcon.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) itemHolder.arrowIcon.getLayoutParams();
                params.width = UIUtils.dip2px(context, 47.0f);
                params.height = UIUtils.dip2px(context, 28.0f);
                params.rightMargin = context.getResources().getDimensionPixelSize(DimenRes.control_view_padding);
                itemHolder.arrowIcon.setLayoutParams(params);
            }
            convertView.setTag(itemHolder);
        } else {
            itemHolder = (ItemViewHolder) convertView.getTag();
        }
        // Only the last row hides its divider; for 3 parts, row 2 has none and rows 0 and 1 show
        // one.
        if (position == parts.size() - 1)
            itemHolder.divider.setVisibility(View.GONE);
        else
            itemHolder.divider.setVisibility(View.VISIBLE);
        itemHolder.descText.setText(parts.get(position).getName());
        itemHolder.arrowIcon.setImageResource(DrawableRes2.common_body_switch);
        // Set on every bind, so a recycled view never keeps the switch state of the row it showed
        // before.
        itemHolder.arrowIcon.setSelected(AlarmBoxHelper.isPartSelected(boxMode, parts.get(position)));
        itemHolder.iconView.setVisibility(View.GONE);
        final ItemViewHolder finalItemHolder = itemHolder;
        // A new listener is attached on every bind so that it captures this row's position and
        // holder rather than the ones a recycled view was first made for.
        itemHolder.arrowIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle the switch and store the part's new state for the current mode
                finalItemHolder.arrowIcon.setSelected(!finalItemHolder.arrowIcon.isSelected());
                // The view is toggled first, so getModeState receives the new switch state and the
                // result is stored on the part for the current boxMode.
                parts.get(position).setModeState(AlarmBoxHelper.getModeState(boxMode, parts.get(position), finalItemHolder.arrowIcon.isSelected()));
            }
        });
        return convertView;
    }

    /**
     * Plain view cache kept in the row's tag; its fields are filled once, when the row view is
     * inflated.
     */
    static class ItemViewHolder {
        ImageView iconView, arrowIcon;
        TextView descText;
        View divider;
    }
}
