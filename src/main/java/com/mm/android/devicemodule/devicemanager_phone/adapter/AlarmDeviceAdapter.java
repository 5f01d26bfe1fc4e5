/*
 * Feeds a list-style AdapterView with one row per Device, each row showing only the device name.
 * setDevices keeps the caller's list reference rather than a copy and does not notify, so the
 * caller must call notifyDataSetChanged after setting or changing it. Until a list is set,
 * getCount reports 0, so getView is not asked for any row.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mm.android.mobilecommon.entity.db.Device;

import java.util.ArrayList;
import app.ids.ViewIds;
import app.res5.LayoutIds;

public class AlarmDeviceAdapter extends BaseAdapter {

    private LayoutInflater inflater;
    private ArrayList<Device> devices;

    public AlarmDeviceAdapter(Context context){
        inflater = LayoutInflater.from(context);
    }

    public void setDevices(ArrayList<Device> devices) {
        this.devices = devices;
    }

    @Override
    public int getCount() {
        if (devices!=null)
            return devices.size();
        return 0;
    }

    @Override
    public Object getItem(int position) {
        if (devices!=null)
            return devices.get(position);
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeviceItemHolder holder;
        // A recycled row already carries its DeviceItemHolder in its tag, so findViewById runs
        // only once per inflated row.
        if (convertView == null){
            convertView = inflater.inflate(LayoutIds.device_module_alarm_device_item,null);
            holder = new DeviceItemHolder();
            holder.descText = (TextView) convertView.findViewById(ViewIds.device_item_desc);
            convertView.setTag(holder);
        } else {
            holder = (DeviceItemHolder) convertView.getTag();
        }
        holder.descText.setText(devices.get(position).getDeviceName());
        return convertView;
    }

    class DeviceItemHolder {
        TextView descText;
    }
}
