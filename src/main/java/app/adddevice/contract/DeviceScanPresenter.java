/*
 * Presenter contract that starts, stops and resumes a scan.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DeviceScanPresenter extends IBasePresenter {
    void startScan();

    void stopScan();

    void resumeScan();
}
