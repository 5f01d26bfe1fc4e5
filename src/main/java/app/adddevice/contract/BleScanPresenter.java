/*
 * Presenter contract that starts a Bluetooth LE scan and is handed each Android ScanResult that is
 * found.
 */
package app.adddevice.contract;

import android.bluetooth.le.ScanResult;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface BleScanPresenter extends IBasePresenter {
    void startBleScan();

    void onBleDeviceFound(ScanResult scanResult);
}
