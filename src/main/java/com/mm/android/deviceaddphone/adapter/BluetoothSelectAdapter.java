/*
 * Lists Bluetooth LE scan results by the serial BluetoothScanManager extracts from each one, and
 * marks at most one row as chosen. The choice is stored as a list index in selectedPosition.
 * setSelectedPosition redraws every row, so the old mark clears and the new one appears.
 */
package com.mm.android.deviceaddphone.adapter;

import android.bluetooth.le.ScanResult;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;

import app.ids.ViewIds;

public class BluetoothSelectAdapter extends BaseSingleTypeAdapter<ScanResult, BluetoothSelectAdapter.BluetoothSelectViewHolder> {

    /**
     * -1 means nothing is chosen. It equals no real position, so every icon binds as unselected.
     */
    private int selectedPosition = -1;

    public BluetoothSelectAdapter(int layoutId) {
        super(layoutId);
    }

    @Override
    public void bindDataToViewHolder(BluetoothSelectViewHolder viewHolder, ScanResult item, int position) {
        String SN = BluetoothScanManager.getScanResultSn(item);
        viewHolder.text.setText(SN);
        // Selection is by index, not by ScanResult. If the list is replaced or reordered, the mark
        // moves to whatever item now sits at that index.
        if (position == selectedPosition) {
            viewHolder.icon.setSelected(true);
        } else {
            viewHolder.icon.setSelected(false);
        }
    }

    @Override
    public BluetoothSelectViewHolder buildViewHolder(View itemView) {
        return new BluetoothSelectViewHolder(itemView);
    }


    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int position) {
        selectedPosition = position;
        // A full refresh makes both the previously marked row and the newly marked one rebind with
        // the right state.
        notifyDataSetChanged();
    }

    public static class BluetoothSelectViewHolder extends BaseViewHolder {

        private ImageView icon;
        private TextView text;
        public BluetoothSelectViewHolder(View itemView) {
            super(itemView);

            icon = (ImageView) itemView.findViewById(ViewIds.type_img);
            text = (TextView) itemView.findViewById(ViewIds.type_text);
        }

    }
}
