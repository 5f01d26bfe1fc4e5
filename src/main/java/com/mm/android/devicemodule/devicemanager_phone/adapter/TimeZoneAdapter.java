/*
 * Lists cities with their time zones for a single choice and shows a tick on the selected row.
 * Rows use the standard view-holder pattern: a row is inflated only when no view is given for
 * reuse, and its text and image views are kept in the tag. The selected index is stored in the
 * adapter, and getSelectedCity reads the city back from it.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.deviceaddbase.helper.CityHelper.City;

import java.util.List;

import app.res.LayoutIds;
import app.ids.ViewIds;

public class TimeZoneAdapter extends BaseAdapter {

	private List<City> cities;
	private Context context;
	/**
	 * Starts at 0, so before any selection the first city in the list is reported as selected.
	 */
	private int selectedPosition = 0;

	public TimeZoneAdapter(Context context, List<City> cities) {
		this.context = context;
		this.cities = cities;
	}

	/**
	 * Uses selectedPosition as a list index; an empty list or an index outside the list makes the
	 * list access fail.
	 */
	public City getSelectedCity(){
		return cities.get(selectedPosition);
	}

	/**
	 * Does not redraw, so the tick moves only after the caller refreshes the list.
	 */
	public void setSelectedPosition(int position){
		selectedPosition = position;
	}

	/**
	 * How many items are in the data set represented by this Adapter.
	 *
	 * @return Count of items.
	 */
	@Override

	public int getCount() {
		return cities.size();
	}

	@Override
	public Object getItem(int position) {
		return cities.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int i, View convertView, ViewGroup parent) {

		ViewHolder holder = null;

		// A view is inflated only when none is given for reuse, and it stores its holder in the
		// tag; a reused view gets its holder back from that tag.
		if(convertView == null){
			int layoutId = LayoutIds.device_settings_timezone_item_phone;
			convertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
			holder = new ViewHolder();
			holder.nameText = (TextView) convertView.findViewById(ViewIds.time_zone_name);
			holder.selectIcon = (ImageView) convertView.findViewById(ViewIds.time_zone_select);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();
		}

        holder.nameText.setText("("+cities.get(i).getTimeZone()+")"+cities.get(i).getName());
		// The tick is shown when the city's id equals selectedPosition, while getSelectedCity uses
		// the same value as a list index.
		if(cities.get(i).getId() == selectedPosition){
			holder.selectIcon.setVisibility(View.VISIBLE);
		}else{
			holder.selectIcon.setVisibility(View.GONE);
		}

		return convertView;
	}

	static class ViewHolder{
		ImageView selectIcon;
		TextView nameText;
	}
}
