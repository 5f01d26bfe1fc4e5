/*
 * Lists the Wi-Fi access points a door station reported (NET_OUT_WLAN_ACCESSPOINT) in a ListView:
 * each row shows the SSID and a signal icon for the access point's strength (0 to 100).
 */
package com.mm.android.deviceaddphone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.company.NetSDK.NET_OUT_WLAN_ACCESSPOINT;
import com.company.NetSDK.NET_WLAN_ACCESSPOINT_INFO;
import com.mm.android.mobilecommon.utils.StringHelper;

import app.ids.ViewIds;
import app.res.LayoutIds;

/**
 * Acts as the ListView adapter for a door station's Wi-Fi scan result. setData swaps in the whole
 * result object and redraws. getCount caps the rows by both the reported count and the array's
 * size. Each row's signal icon uses the same thresholds as WlanInfosAdapter.signalIcon.
 */
public class SSIDSAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    /**
     * Null until setData is called. getCount reports 0 for null, so the list stays empty until
     * then.
     */
    private NET_OUT_WLAN_ACCESSPOINT accessPoints;

    public SSIDSAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setData(NET_OUT_WLAN_ACCESSPOINT accessPoints) {
        this.accessPoints = accessPoints;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Worked case: with nCount 5 and a stuInfo array of length 3, the list shows 3 rows, so no
        // position goes past the end of the array.
        return accessPoints == null ? 0 : Math.min(accessPoints.nCount, accessPoints.stuInfo.length);
    }

    @Override
    public NET_WLAN_ACCESSPOINT_INFO getItem(int position) {
        // Reads the array directly. Positions come from the ListView and stay below getCount.
        return accessPoints.stuInfo[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as it is. Both of its views are reset below, so nothing from
        // its previous access point remains.
        View view = convertView != null ? convertView : inflater.inflate(LayoutIds.gateway_wifi_list_item, parent, false);
        // szSSID is a byte array that StringHelper turns into the text shown. For strength, 60
        // gives the three-bar icon.
        NET_WLAN_ACCESSPOINT_INFO accessPoint = getItem(position);
        ((TextView) view.findViewById(ViewIds.device_module_wifi_config_text)).setText(StringHelper.byteArray2String(accessPoint.szSSID));
        ((ImageView) view.findViewById(ViewIds.device_module_wifi_config_icon)).setImageResource(WlanInfosAdapter.signalIcon(accessPoint.nStrength));
        return view;
    }
}
