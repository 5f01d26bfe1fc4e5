/*
 * Finds the Bluetooth device being added and connects to it. The target SN and any cached scan
 * result live in DeviceAddModel.getDeviceInfo(). cancelTask first tries the cached result, then a
 * scan result looked up by SN, and only then starts a scan whose results arrive in
 * onScanResultUpdated. The isFinished flag lets only the first match be connected.
 */
package app.deviceadd.presenter;

import android.bluetooth.le.ScanResult;
import android.content.Context;

import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.helper.BluetoothScanManager.BluetoothListener;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;

import app.adddevice.contract.CancelablePresenter;
import app.adddevice.contract.NameView;

public class DeviceMatchPresenter<T extends NameView> extends BasePresenter<T> implements CancelablePresenter, BluetoothListener {
    private Context context;
    /**
     * Set once a connection has been started; after that, incoming scan results are ignored.
     */
    private boolean isFinished;
    public DeviceMatchPresenter(T view, Context context) {
        super(view);

        isFinished = false;
        this.context = context;

        BluetoothScanManager.addListener(this);
    }

    @Override
    public void onScanStateChanged(boolean isScanning) {

    }

    @Override
    public void onAdapterStateChanged(int state) {

    }

    @Override
    public void onScanResultUpdated(ScanResult result) {
        // The result is cached on the device info before connecting, so a later cancelTask reuses
        // it instead of scanning again.
        if (!isFinished && isDeviceMatch(result)) {
            isFinished = true;

            DeviceAddModel.getDeviceInfo().setScanResult(result);
            BluetoothScanManager.connectScanResult(context, result);

            BluetoothScanManager.stopScan();
        }
    }

    /**
     * Matches when the expected SN contains the SN read from the scan result, so a shorter
     * advertised SN that is a substring also matches. With no expected SN, nothing matches.
     */
    private boolean isDeviceMatch(ScanResult result) {
        String sn = DeviceAddModel.getDeviceInfo().getSn();
        if (StringUtils.isNullOrEmpty(sn)) return false;

        String deviceSn = BluetoothScanManager.getScanResultSn(result);

        LogUtil.d("ftc", "isMatch, sn=" + sn + ", deviceSn=" + deviceSn);

        return sn.contains(deviceSn);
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
    public void startTask() {
        String deviceType = DeviceAddModel.getDeviceInfo().getDeviceType();

        if (null != mView) {
            mView.get().showName(deviceType);
        }
    }

    /**
     * Tries the cheapest path first and returns as soon as a connection is started.
     */
    @Override
    public void cancelTask() {
        ScanResult result = DeviceAddModel.getDeviceInfo().getScanResult();
        if (result != null) {
            isFinished = true;
            BluetoothScanManager.connectScanResult(context, result);
            return;
        }

        String sn = DeviceAddModel.getDeviceInfo().getSn();
        if (!StringUtils.isNullOrEmpty(sn)) result = BluetoothScanManager.findScanResult(sn);
        if (result != null) {
            isFinished = true;

            DeviceAddModel.getDeviceInfo().setScanResult(result);
            BluetoothScanManager.connectScanResult(context, result);

            return;
        }

        // Nothing is known yet, so a scan starts and matching happens in onScanResultUpdated.
        BluetoothScanManager.startScan();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Stops any scan this presenter may have started, and unregisters so no further callbacks
        // reach a destroyed view.
        BluetoothScanManager.stopScan();
        BluetoothScanManager.removeListener(this);
    }
}
