/*
 * Shows a list of titled options as single-choice or multi-choice rows, fixed by the multiSelect
 * flag. saveState writes the list and the flag to a Bundle, and the second constructor reads them
 * back under the same two keys, so both places must change together. getView draws each visible
 * item with a check mark or a checkbox and returns an empty placeholder view for hidden items.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.ids.LayoutIds;

import com.mm.android.devicemodule.devicemanager_base.entity.CommonSpinnerItem;

import java.io.Serializable;
import java.util.List;

/**
 * 通用列表适配器
 */
public class CommonSpinnerAdapter extends BaseAdapter {

    private LayoutInflater      inflater;
    private List<CommonSpinnerItem> items;
    private boolean multiSelect;
    private Context context;

    public CommonSpinnerAdapter(List<CommonSpinnerItem> items, boolean isMutSelect, Context context) {
        this.context = context;
        this.items = items;
        this.multiSelect = isMutSelect;
        inflater = LayoutInflater.from(context);
    }

    public void saveState(Bundle outState) {
        // The cast needs the list object itself to be Serializable; a list type that isn't throws
        // ClassCastException here.
        outState.putSerializable("data", (Serializable) items);
        outState.putBoolean("isMutSelect", multiSelect);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int id) {
        return items.get(id);
    }

    @Override
    public long getItemId(int position) {
        // Uses the item's own id field, not its position, so an id follows its item if the list is
        // reordered.
        return items.get(position).id;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        CommonSpinnerItem item = items.get(position);
        SpinnerItemHolder itemHolder;
        // A hidden item gets a new blank View with no content, so it takes a row slot but shows
        // nothing.
        if (!item.isVisible) {
            return new View(context);
        }
        if (rowView == null) {
            rowView = inflater.inflate(LayoutIds.device_module_device_sound_item, null);
            itemHolder = new SpinnerItemHolder();
            itemHolder.rootView = rowView.findViewById(ViewIds.root);
            itemHolder.iconView = (ImageView) rowView.findViewById(ViewIds.device_icon);
            itemHolder.titleView = (TextView) rowView.findViewById(ViewIds.device_item_desc);
            itemHolder.arrowView = (ImageView) rowView.findViewById(ViewIds.device_arrow);
            itemHolder.lineView = rowView.findViewById(ViewIds.line);
            rowView.setTag(itemHolder);
        } else {
            itemHolder = (SpinnerItemHolder) rowView.getTag();
        }

        // The arrow and icon are reset first because recycled rows keep the last item's
        // visibility; in single-choice mode the arrow then shows only when the item is checked.
        itemHolder.arrowView.setVisibility(View.INVISIBLE);
        itemHolder.iconView.setVisibility(View.GONE);
        // Only the last row hides its divider; with 4 items, only position 3 loses its line.
        if (position==getCount()-1) {
        	itemHolder.lineView.setVisibility(View.GONE);
        } else {
        	itemHolder.lineView.setVisibility(View.VISIBLE);
        }

        if (multiSelect) {
            itemHolder.arrowView.setVisibility(View.VISIBLE);
            // The checkbox drawable changes its look through the selected state, which is set from
            // isChecked below.
            itemHolder.arrowView.setBackgroundResource(DrawableRes2.common_checkbox);
            if (item.isChecked) {
                itemHolder.arrowView.setSelected(true);
            } else {
                itemHolder.arrowView.setSelected(false);
            }

        } else {
            if (item.isChecked) {
                itemHolder.arrowView.setVisibility(View.VISIBLE);
                itemHolder.arrowView.setBackgroundResource(DrawableRes2.common_list_choice_n);
            }
        }

        itemHolder.titleView.setText(item.title);

        return rowView;
    }

    static class SpinnerItemHolder {
        View rootView;
        ImageView iconView;
        TextView titleView;
        ImageView arrowView;
        View lineView;
    }

    public CommonSpinnerAdapter(Bundle savedState, Context context) {
        this.context = context;
        // Reads back what saveState wrote, so the Bundle must come from saveState. isMutSelect
        // defaults to false if it is absent.
        items = (List<CommonSpinnerItem>) savedState.getSerializable("data");
        multiSelect = savedState.getBoolean("isMutSelect", false);
        inflater = LayoutInflater.from(context);
    }

}
