/*
 * Shows solar-system entries in a list, one row per item with a status icon, a name and an id. The
 * constructor copies the given items into a private full list. Rows are read only from a separate
 * visible list, which starts empty, so nothing shows until setVisibleItems supplies one. getView
 * reuses recycled rows through a holder kept in each row's tag, so the findViewById lookups run
 * only when a row is first inflated.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.qrscan.ColorRes;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.ids.LayoutIds;

import com.mm.android.devicemodule.devicemanager_base.entity.SolarSystemItem;

import java.util.ArrayList;
import java.util.List;

public class SolarSystemAdapter extends BaseAdapter {
    private LayoutInflater      inflater;
    private List<SolarSystemItem> allItems;
    /**
     * Every count, item and row comes from this list; it is empty until setVisibleItems is called.
     */
    private List<SolarSystemItem> visibleItems;

    
    public SolarSystemAdapter(Context context, int mode, List<SolarSystemItem> items) {
        inflater = LayoutInflater.from(context);
        this.mode = mode;
        allItems = new ArrayList<SolarSystemItem>();
        visibleItems = new ArrayList<SolarSystemItem>();
        allItems.addAll(items);
    }
    
    /**
     * Keeps the caller's list itself rather than a copy, so later edits to that list change what
     * the adapter reports. It does not call notifyDataSetChanged, so the caller must do that to
     * redraw.
     */
    public void setVisibleItems(List<SolarSystemItem> visibleItems) {
        this.visibleItems = visibleItems;
    }

    private int mode;

    @Override
    public int getCount() {
        return visibleItems.size();
    }

    @Override
    public long getItemId(int position) {
    	// The id is just the row position, so ids are not stable when the visible list changes
    	// order.
    	return position;
    }

    @Override
    public Object getItem(int position) {
        return visibleItems.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        SolarSystemItem item = visibleItems.get(position);
        SolarItemHolder itemHolder;

        // Only a new row is inflated and has its child views looked up; a recycled row brings its
        // holder in its tag.
        if (rowView == null) {
            itemHolder = new SolarItemHolder();
            rowView = inflater.inflate(LayoutIds.device_module_solar_row_item, null);
			rowView.setBackgroundResource(ColorRes.color_common_all_page_bg);
            itemHolder.rootView = rowView.findViewById(ViewIds.root);
            itemHolder.lineView = rowView.findViewById(ViewIds.solar_item_line);
            itemHolder.idLabelText = (TextView) rowView.findViewById(ViewIds.solar_id_label);
            itemHolder.idText = (TextView) rowView.findViewById(ViewIds.solar_id);
            itemHolder.arrowIcon = (ImageView) rowView.findViewById(ViewIds.solar_rightarrow);
            itemHolder.nameText = (TextView) rowView.findViewById(ViewIds.solar_name);
            itemHolder.statusIcon = (ImageView) rowView.findViewById(ViewIds.solar_status);
            rowView.setTag(itemHolder);
        } else {
            itemHolder = (SolarItemHolder) rowView.getTag();
        }
        // Every bind resets the background and status icon because a recycled row still carries
        // the previous item's values.
        itemHolder.rootView.setBackgroundResource(DrawableRes2.cameralist_list_bg_selector);
        if (item.getStatus() == SolarSystemItem.SOLAR_STATUS.SOLAR_ONLINE) {
        	itemHolder.statusIcon.setBackgroundResource(DrawableRes2.devicemanager_solarenergy_list_online_n);
        } else if (item.getStatus() == SolarSystemItem.SOLAR_STATUS.SOLAR_OFFLINE) {
        	itemHolder.statusIcon.setBackgroundResource(DrawableRes2.devicemanager_solarenergy_list_offline_n);
        } else if (item.getStatus() == SolarSystemItem.SOLAR_STATUS.SOLAR_ALARM) {
        	itemHolder.statusIcon.setBackgroundResource(DrawableRes2.devicemanager_solarenergy_list_alarm_n);
        } else {
            itemHolder.statusIcon.setBackgroundResource(DrawableRes2.devicemanager_solarenergy_list_offline_n);
        }

        itemHolder.nameText.setText(item.getName());

        itemHolder.idText.setText(item.getId());


        return rowView;
    }

    private static class SolarItemHolder {
        View rootView;
        View lineView;
        ImageView arrowIcon;
        TextView nameText;
        ImageView statusIcon;
        TextView idText;
        TextView idLabelText;
    }
}
