/*
 * Declares a Bluetooth LE scan presenter: it starts and stops scanning, takes each ScanResult,
 * counts and clears results, and connects by a MAC string.
 */
package app.adddevice.contract;

import android.bluetooth.le.ScanResult;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * 获取设备蓝牙信息的操作
 */
public interface BluetoothPresenter extends IBasePresenter {
    void startScan();

    void stopScan();

    void connectDevice(String macAddress);

    void setDeviceName(String name);

    void onScanResult(ScanResult result);

    void clearResults();

    int getScanCount();
}
