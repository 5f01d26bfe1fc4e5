/*
 * Lists Wi-Fi security types, one radio button a row: its text is the type's name and it is
 * checked for the selected type. Taps go to the OnItemClickListener set on the adapter.
 */
package com.mm.android.deviceaddphone.adapter;

import android.view.View;
import android.widget.RadioButton;

import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.entity.wifi.WifiSecurityInfo;

import app.ids.ViewIds;
import app.res.LayoutIds;

public class WifiSecurityAdapter extends BaseSingleTypeAdapter<WifiSecurityInfo, WifiSecurityAdapter.SecurityViewHolder> {

    public WifiSecurityAdapter() {
        super(LayoutIds.item_wifi_security_list);
    }

    @Override
    public SecurityViewHolder buildViewHolder(View view) {
        return new SecurityViewHolder(view);
    }

    @Override
    public void bindDataToViewHolder(SecurityViewHolder viewHolder, WifiSecurityInfo data, int position) {
        viewHolder.securityButton.setText(data.getName());
        viewHolder.securityButton.setChecked(data.isSelected());
    }

    static class SecurityViewHolder extends BaseViewHolder {
        final RadioButton securityButton;

        SecurityViewHolder(View itemView) {
            super(itemView);
            securityButton = itemView.findViewById(ViewIds.security_rb);
            // The row takes the tap, so the button only shows the state.
            securityButton.setClickable(false);
        }
    }
}
