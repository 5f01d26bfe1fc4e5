package com.mm.android.deviceaddbase.bean;

import android.bluetooth.le.ScanResult;

import java.util.ArrayList;
import java.util.List;

/**
 * The Bluetooth scan results of one device type, grouped by BluetoothScanManager.addScanResult.
 */
public class ScanResultType {

    private final String type;
    private final List<ScanResult> data = new ArrayList<>();

    public ScanResultType(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public List<ScanResult> getData() {
        return data;
    }

    public void addData(ScanResult scanResult) {
        data.add(scanResult);
    }

    public int getCount() {
        return data.size();
    }
}
