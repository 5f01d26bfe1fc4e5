/*
 * Presenter that maps GuidePresenter steps onto an UpgradeView. Starting the guide shows the
 * upgrade start, progress updates pass both progress and version straight to the view, and
 * finishing shows the upgrade finish. It also implements BluetoothScanManager.BluetoothListener,
 * so it receives scan state, adapter state, scan result and device events from that manager.
 */
package app.deviceadd.presenter;

import android.bluetooth.le.ScanResult;

import com.mm.android.mobilecommon.mvp.BasePresenter;

import app.adddevice.contract.GuidePresenter;
import app.adddevice.contract.UpgradeView;

import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.model.DeviceAddCallback;

public class SearchDevicePresenter<T extends UpgradeView, M extends DeviceAddCallback> extends BasePresenter<T>
        implements GuidePresenter, BluetoothScanManager.BluetoothListener {


    public SearchDevicePresenter(T view) {
        super(view);
    }


    @Override
    public void startGuide() {
        mView.get().showUpgradeStart();
    }

    @Override
    public void setGuideProgress(int progress, int version) {
        // Both values pass through unchanged; any range check on progress is left to the view.
        mView.get().showUpgradeProgress(progress, version);
    }

    @Override
    public void finishGuide() {
        mView.get().showUpgradeFinish();
    }

    @Override
    public void cancelGuide() {

    }

    @Override
    public void showGuideStep() {

    }

    @Override
    public void onDestroy() {
        // Teardown is delegated to BasePresenter, because this class keeps no state of its own to
        // release.
        super.onDestroy();
    }

    @Override
    public void onScanStateChanged(boolean isScanning) {

    }

    @Override
    public void onAdapterStateChanged(int status) {

    }

    @Override
    public void onScanResultUpdated(ScanResult result) {

    }

    @Override
    public void onDeviceEvent(String sn) {

    }


    @Override
    public void onStatusChanged(boolean isConnected, int codeIndex) {


    }

    @Override
    public void onDeviceRemoved(String sn) {

    }
}
