/*
 * Binds scanned Wi-Fi networks to rows showing the SSID, a signal icon chosen from the intensity
 * value, and a lock icon for networks that are not open.
 */
package com.mm.android.devicemodule.devicemanager_phone.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.mobilecommon.base.adapter.DHBaseAdapter;
import com.mm.android.mobilecommon.base.adapter.DHBaseViewHolder;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;

public class WifiListAdapter extends DHBaseAdapter<WifiInfo> {

	public WifiListAdapter(Context context, int item_layout_res_id) {
		super(context, item_layout_res_id);
	}

	@Override
	public void convert(DHBaseViewHolder dhBaseViewHolder, WifiInfo item,
			int i, ViewGroup viewGroup) {
		TextView ssid_tx = (TextView) dhBaseViewHolder.findViewById(ViewIds.device_module_wifi_config_text);
		ImageView lock_iv = (ImageView) dhBaseViewHolder.findViewById(ViewIds.device_module_wifi_config_lock);
		ImageView level_iv = (ImageView) dhBaseViewHolder.findViewById(ViewIds.device_module_wifi_config_icon);
		// Intensities 0 to 5 each pick a fixed icon, and 0 and 5 share the same one; any other
		// value leaves the image view as it was.
		if (item.getIntensity() == 5){
			level_iv.setImageResource(DrawableRes2.smb_icon_card_wifi5_24_n);
		}else if (item.getIntensity() == 4){
			level_iv.setImageResource(DrawableRes2.smb_icon_card_wifi4_24_n);
		}else if (item.getIntensity() == 3) {
			level_iv.setImageResource(DrawableRes2.smb_icon_card_wifi3_24_n);
		}else if (item.getIntensity() == 2) {
			level_iv.setImageResource(DrawableRes2.smb_icon_card_wifi2_24_n);
		}else if (item.getIntensity() == 1) {
			level_iv.setImageResource(DrawableRes2.smb_icon_card_wifi6_24_n);
		}else if (item.getIntensity() == 0) {
			level_iv.setImageResource(DrawableRes2.smb_icon_card_wifi5_24_n);
		}

		ssid_tx.setText(item.getSSID()); 
		// Only an auth value equal to "OPEN", ignoring case, hides the lock; a null auth or any
		// other value shows it. INVISIBLE keeps the icon's space so the row layout does not shift.
		if("OPEN".equalsIgnoreCase(item.getAuth())){
			lock_iv.setVisibility(View.INVISIBLE);
		}else{
			lock_iv.setVisibility(View.VISIBLE);
		}

	}
}
