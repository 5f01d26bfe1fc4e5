/*
 * Declares the scan screen's view. It covers scanning and connecting states, empty and error
 * displays, and results added one ScanResult at a time. It also has many setters that each take a
 * whole list: addresses, SSIDs, names, IDs, models, notes, MACs and result types.
 */
package app.adddevice.contract;

import android.bluetooth.le.ScanResult;

import com.mm.android.deviceaddbase.bean.ScanResultType;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * Scan请求的操作
 */
public interface ScanView extends IBaseView {
    void showDeviceCount(int count);

    void showScanning();

    void hideScanning();

    void showEmpty();

    void hideEmpty();

    void showScanError();

    void clearScanList();

    /**
     * Adds a single ScanResult, while the show calls below each take a whole list.
     */
    void addResult(ScanResult result);

    void showConnecting();

    void hideConnecting();

    void showFailure(int errorCode);

    void showSignal(int signal);

    /**
     * Declared alongside clearScanList; the two are separate methods, and an implementation must
     * provide both.
     */
    void clearResults();

    void showType(int type);

    void showProgress(int progress);

    void showAddresses(List<String> addresses);

    void showSsids(List<String> ssids);

    void showCode(int code);

    void showNames(List<String> names);

    void showIds(List<String> deviceIds);

    void showModels(List<String> models);

    void showNotes(List<String> notes);

    void showResultTypes(List<ScanResultType> resultTypes);

    void showPosition(int pos);

    void showTitle(String scanningRemoteDevice);

    void showScanDone();

    void showRetry();

    void showRescan();

    void setScanEnabled(boolean enabled);

    void dismissScan();

    void showMacs(List<String> macs);

    void showTimeout(int time);

    void showIndex(int i);

    void showPermission();
}
