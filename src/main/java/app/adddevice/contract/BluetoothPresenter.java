/*
 * Declares the presenter of the add-device type selection page: it pushes the type lists to the
 * view, reports the add way, and takes a picked type or a confirmed accessory type. The manual
 * page's presenter also drives a Bluetooth LE scan (pause, retry, a picked ScanResult); the other
 * presenters take those calls as no-ops.
 */
package app.adddevice.contract;

import android.bluetooth.le.ScanResult;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * 获取设备蓝牙信息的操作
 */
public interface BluetoothPresenter extends IBasePresenter {
    void showDeviceTypeLists();

    int getAddWay();

    void onDeviceTypeSelected(String deviceType);

    void onDeviceTypeConfirmed(String deviceType);

    default void onStart() {
    }

    default void onResume() {
    }

    default void onPause() {
    }

    default void onRetry() {
    }

    default void onScanResult(ScanResult result) {
    }

    default void onScanResultSelected(ScanResult result) {
    }
}
