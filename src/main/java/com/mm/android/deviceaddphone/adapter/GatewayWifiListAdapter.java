/*
 * Shows the Wi-Fi networks reported for a gateway as rows with a signal-strength icon and an SSID.
 * A tapped row's WifiInfo goes to the registered OnWifiSelectListener. setData swaps in the list
 * and refreshes. Until it is called, getItemCount returns 0 and no row binds. setListener must be
 * called before any row can be tapped, because the click handler calls the listener without a null
 * check.
 */
package com.mm.android.deviceaddphone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.mobilecommon.entity.wifi.WifiInfo;

import java.util.List;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.res.LayoutIds;

public class GatewayWifiListAdapter extends RecyclerView.Adapter<GatewayWifiListAdapter.WifiViewHolder> {

    private LayoutInflater inflater;

    private List<WifiInfo> wifiList;

    private OnWifiSelectListener listener;



    public GatewayWifiListAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }


    @Override
    public int getItemCount() {
        return wifiList == null ? 0: wifiList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull WifiViewHolder holder, int position) {

        final WifiInfo info = wifiList.get(position);
        // Intensity maps to five icons: 5 gives four bars, 3 or 4 gives three, 2 gives two and 1
        // gives one. Anything else, such as 0, a negative value or 6, gives the fail icon.
        if (info.getIntensity() == 5) {
            holder.icon.setImageResource(DrawableRes2.alarmbox_body_wifi_4_n);
        } else if (info.getIntensity() == 3 || info.getIntensity() == 4) {
            holder.icon.setImageResource(DrawableRes2.alarmbox_body_wifi_3_n);
        } else if (info.getIntensity() == 2) {
            holder.icon.setImageResource(DrawableRes2.alarmbox_body_wifi_2_n);
        } else if (info.getIntensity() == 1) {
            holder.icon.setImageResource(DrawableRes2.alarmbox_body_wifi_1_n);
        } else {
            holder.icon.setImageResource(DrawableRes2.alarmbox_body_wifi_fail_n);
        }
        holder.ssidText.setText(info.getSSID());
        // A fresh click listener is set on every bind. The captured info then always belongs to
        // the row's current item, and a recycled row drops the one it held before.
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onWifiSelected(info);
            }
        });
    }

    @NonNull
    @Override
    public WifiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new WifiViewHolder(inflater.inflate(LayoutIds.gateway_wifi_list_item, parent, false));
    }


    public void setListener(OnWifiSelectListener listener) {
        this.listener = listener;
    }

    public void setData(List<WifiInfo> wifiList) {
        // The caller's list object itself is kept. Later changes to it only show after setData or
        // another notify call triggers a rebind.
        this.wifiList = wifiList;
        notifyDataSetChanged();
    }

    public interface OnWifiSelectListener {
        void onWifiSelected(WifiInfo info);
    }

    /**
     * Inner class, not static, so each holder keeps a reference to its adapter. root is the
     * whole-row tap target that onBindViewHolder wires up.
     */
    class WifiViewHolder extends RecyclerView.ViewHolder {
        TextView ssidText;
        ImageView icon;
        RelativeLayout root;
        public WifiViewHolder(@NonNull View itemView) {
            super(itemView);
            root = (RelativeLayout) itemView.findViewById(ViewIds.rl_root);
            ssidText = (TextView) itemView.findViewById(ViewIds.device_module_wifi_config_text);
            icon = (ImageView) itemView.findViewById(ViewIds.device_module_wifi_config_icon);
        }
    }
}
