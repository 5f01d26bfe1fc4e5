/*
 * Lists the cloud's time zones for a single choice and shows a tick on the row whose code is the
 * selected one. The rows are given later through setData (null means none), once the list has
 * been fetched; rows use the view-holder pattern of the city list.
 */
package com.mm.android.deviceaddphone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.entity.cloud.TimeZoneEntity;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;
import app.res.LayoutIds;

public class TimeZoneProAdapter extends BaseAdapter {

    private final Context context;
    private final List<TimeZoneEntity> data = new ArrayList<>();
    private String selectedCode;

    public TimeZoneProAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows and redraws the list.
     */
    public void setData(List<TimeZoneEntity> entities) {
        data.clear();
        if (entities != null) {
            data.addAll(entities);
        }
        notifyDataSetChanged();
    }

    public List<TimeZoneEntity> getData() {
        return data;
    }

    /**
     * Does not redraw, so the tick moves only after the caller refreshes the list.
     */
    public void setSelectedCode(String code) {
        selectedCode = code;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(LayoutIds.device_settings_timezone_item_phone, parent, false);
            holder = new ViewHolder();
            holder.nameText = (TextView) convertView.findViewById(ViewIds.time_zone_name);
            holder.selectIcon = (ImageView) convertView.findViewById(ViewIds.time_zone_select);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        TimeZoneEntity entity = data.get(i);
        holder.nameText.setText(entity.getName());
        holder.selectIcon.setVisibility(entity.getCode() != null && entity.getCode().equals(selectedCode) ? View.VISIBLE : View.GONE);
        return convertView;
    }

    static class ViewHolder {
        ImageView selectIcon;
        TextView nameText;
    }
}
