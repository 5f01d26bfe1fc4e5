/*
 * Looks for the device being added among the results of a local network search and tells the
 * NetAddressView what to show. The presenter passes its handler to DeviceSearcher, whose results
 * arrive as message 2 carrying a map of DEVICE_NET_INFO_EX. The handler stops the search, finds
 * the entry whose serial matches the stored one and hands it to handleDeviceStatus, which picks
 * the address view from the device's init status. resumeScan sends the stored password to the
 * model.
 */
package app.deviceadd.presenter;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.deviceaddbase.model.DeviceAddCallback;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringHelper;
import com.mm.android.mobilecommon.utils.StringUtility;

import app.adddevice.contract.DeviceScanPresenter;
import app.adddevice.contract.NetAddressView;
import app.adddevice.search.DeviceSearcher;
import com.ralrevel.add_device.StringResourceIds;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DeviceSearchPresenter4<T extends NetAddressView, M extends DeviceAddCallback> extends BasePresenter<T> implements DeviceScanPresenter {

    private DeviceSearcher searcher;

    /**
     * Latest result map from the searcher, replaced on each message 2.
     */
    private ConcurrentHashMap<String, DEVICE_NET_INFO_EX> scanResults;

    /**
     * Created as a DeviceAddModel through an unchecked cast, so M must be a type that
     * DeviceAddModel satisfies.
     */
    M deviceModel;

    public DeviceSearchPresenter4(T mView) {
        super(mView);
        // Field initializers run before this constructor body, so handler is already built when it
        // is given to the searcher.
        searcher = new DeviceSearcher(handler);
        deviceModel = (M) new DeviceAddModel();
    }

    /**
     * Built without a Looper argument, so its messages run on the thread that creates the
     * presenter.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 2) {
                searcher.stopSearch();
                scanResults = (ConcurrentHashMap) msg.obj;
                if (scanResults.size() != 0) {
                    boolean isExist = false;
                    DEVICE_NET_INFO_EX device = new DEVICE_NET_INFO_EX();
                    for (Map.Entry<String, DEVICE_NET_INFO_EX> entry : scanResults.entrySet()) {
                        DEVICE_NET_INFO_EX info = entry.getValue();
                        String sn = StringUtility.byteArray2String(info.szSerialNo);
                        String pid = StringUtility.byteArray2String(info.verifyData);
                        LogHelper.d("blue", "search sn = " + sn + ", verifyData = " + pid, null);
                        if (DeviceAddModel.getDeviceInfo().getIsNVR()) {
                            // For an NVR the serial must match and verifyData must read
                            // "Multicast"; otherwise the serial alone decides. The loop stops at
                            // the first match, so with duplicate serials the first entry the map
                            // iterates wins.
                            isExist = DeviceAddModel.getDeviceInfo().getSn().equals(sn) && "Multicast".equals(pid);
                        } else {
                            isExist = DeviceAddModel.getDeviceInfo().getSn().equals(sn);
                        }
                        if (isExist) {
                            device = info;
                            break;
                        }
                    }

                    if (isExist) {
                        handleDeviceStatus(device);
                    } else {
                        mView.get().showAddressReset();
                    }

                } else {
                    // An empty result map and a map with no matching serial both end in the reset
                    // view.
                    mView.get().showAddressReset();
                }

            }
        }
    };

    /**
     * Only the last byte of the array built from byInitStatus is checked: 1 shows the address info
     * for the device, and any other value shows the loading view.
     */
    public void handleDeviceStatus(DEVICE_NET_INFO_EX device) {
        byte[] byInitStatus = StringHelper.getByteArray(device.byInitStatus);
        if (byInitStatus[byInitStatus.length - 1] == 1) {
            mView.get().showAddressInfo(device);
        } else {
            mView.get().showAddressLoading();
        }
    }

    @Override
    public void stopScan() {
        mView.get().hideProgressDialog();
        searcher.stopSearch();
    }

    @Override
    public void resumeScan() {
        String password = DeviceAddModel.getDeviceInfo().getPwd();
        // With no stored password, nothing is sent to the model.
        if (TextUtils.isEmpty(password)) {
            return;
        }
        deviceModel.modifyDevicePassword(DeviceAddModel.getDeviceInfo().getSn(), password);
    }

    @Override
    public void startScan() {
        mView.get().hideProgressDialog();
        searcher.stopSearch();
    }

}
