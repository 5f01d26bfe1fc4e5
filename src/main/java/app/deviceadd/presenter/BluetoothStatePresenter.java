/*
 * Keeps a switch in the view in step with the Bluetooth adapter. The constructor registers with
 * BluetoothScanManager and onDestroy unregisters, so every instance must reach onDestroy to stop
 * receiving events. Of all listener events, only adapter state changes are acted on.
 */
package app.deviceadd.presenter;

import android.bluetooth.le.ScanResult;

import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.helper.BluetoothScanManager.BluetoothListener;
import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.SimplePresenter;
import app.adddevice.contract.SwitchView2;

public class BluetoothStatePresenter<T extends SwitchView2> extends BasePresenter<T> implements SimplePresenter, BluetoothListener {
    public BluetoothStatePresenter(T view) {
        super(view);

        registerScanListener();
    }

    private void registerScanListener() {
        BluetoothScanManager.addListener(this);
    }

    @Override
    public void onScanStateChanged(boolean isScanning) {

    }

    @Override
    public void onAdapterStateChanged(int state) {
        // The switch turns on only for state 12; every other adapter state turns it off.
        if (12 == state) {
            mView.get().setSwitchState(true);
        } else {
            mView.get().setSwitchState(false);
        }
    }

    @Override
    public void onScanResultUpdated(ScanResult result) {

    }

    @Override
    public void onDeviceEvent(String event) {

    }

    @Override
    public void onStatusChanged(boolean connected, int status) {

    }

    @Override
    public void onDeviceRemoved(String sn) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        BluetoothScanManager.removeListener(this);
    }
}
