/*
 * Lists the Wi-Fi networks a device reported (WlanInfo entries) in a ListView: each row shows the
 * SSID and a signal icon for the quality (0 to 100).
 */
package com.mm.android.deviceaddphone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.buss.commonmodule.device.WlanInfo;

import java.util.ArrayList;
import java.util.List;

import app.ids.ViewIds;
import app.res.LayoutIds;
import app.resources2.DrawableRes2;

/**
 * Acts as the ListView adapter for the WlanInfo networks a device reported. setData replaces the
 * list and redraws it. Each row shows the SSID and the icon chosen by signalIcon from the quality.
 * signalIcon is package-visible so that SSIDSAdapter shares the same bar thresholds.
 */
public class WlanInfosAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Never null: it starts empty, and setData replaces null with a new empty list. getCount and
     * getItem can therefore use it without checks.
     */
    private List<WlanInfo> wlanInfos = new ArrayList<>();

    public WlanInfosAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(List<WlanInfo> wlanInfos) {
        // A non-null list is kept itself, not copied. Changes the caller makes to it later appear
        // the next time the list redraws.
        this.wlanInfos = wlanInfos == null ? new ArrayList<>() : wlanInfos;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return wlanInfos.size();
    }

    @Override
    public WlanInfo getItem(int position) {
        return wlanInfos.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses convertView when there is one. Both the text and the icon are set on every call,
        // so a recycled row shows only this network.
        View view = convertView != null ? convertView : inflater.inflate(LayoutIds.gateway_wifi_list_item, parent, false);
        WlanInfo wlanInfo = getItem(position);
        ((TextView) view.findViewById(ViewIds.device_module_wifi_config_text)).setText(wlanInfo.getWlanSSID());
        ((ImageView) view.findViewById(ViewIds.device_module_wifi_config_icon)).setImageResource(signalIcon(wlanInfo.getWlanQuality()));
        return view;
    }

    /** Four bars from 75, three from 50, two from 25, one above 0, else the no-signal icon. */
    static int signalIcon(int quality) {
        // Worked cases: 75 and 100 give four bars, 74 gives three, 49 gives two, 24 gives one.
        if (quality >= 75) {
            return DrawableRes2.alarmbox_body_wifi_4_n;
        } else if (quality >= 50) {
            return DrawableRes2.alarmbox_body_wifi_3_n;
        } else if (quality >= 25) {
            return DrawableRes2.alarmbox_body_wifi_2_n;
        } else if (quality > 0) {
            return DrawableRes2.alarmbox_body_wifi_1_n;
        }
        // Reached for quality 0 or any negative value, which shows the no-signal icon.
        return DrawableRes2.alarmbox_body_wifi_fail_n;
    }
}
