/*
 * Searches the local network for devices with the SDK's multicast search, in rounds of five
 * seconds. At the end of a round it hands the caller's Handler what 3 with the devices found
 * (a ConcurrentHashMap keyed by serial number), then what 2 so the caller can start the next
 * round. stopSearch ends the round and drops what it has not handed over.
 */
package app.adddevice.search;

import android.os.Handler;
import android.os.Looper;

import com.company.NetSDK.CB_fSearchDevicesCB;
import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.company.NetSDK.INetSDK;
import com.mm.android.mobilecommon.utils.StringUtility;

import java.util.concurrent.ConcurrentHashMap;

public class DeviceSearcher implements CB_fSearchDevicesCB {

    private static final long ROUND_MILLIS = 5000;

    private final Handler callbackHandler;
    private final Handler roundHandler = new Handler(Looper.getMainLooper());
    private final ConcurrentHashMap<String, DEVICE_NET_INFO_EX> found = new ConcurrentHashMap<>();
    /** Non-zero while a search is open. */
    private long searchHandle = 0;

    private final Runnable endRound = new Runnable() {
        @Override
        public void run() {
            closeSearch();
            callbackHandler.obtainMessage(3, new ConcurrentHashMap<>(found)).sendToTarget();
            callbackHandler.obtainMessage(2).sendToTarget();
        }
    };

    public DeviceSearcher(Handler handler) {
        this.callbackHandler = handler;
    }

    public void startSearch() {
        stopSearch();
        found.clear();
        searchHandle = INetSDK.StartSearchDevices(this);
        roundHandler.postDelayed(endRound, ROUND_MILLIS);
    }

    public void stopSearch() {
        roundHandler.removeCallbacks(endRound);
        closeSearch();
    }

    private void closeSearch() {
        if (searchHandle != 0) {
            INetSDK.StopSearchDevices(searchHandle);
            searchHandle = 0;
        }
    }

    @Override
    public void invoke(DEVICE_NET_INFO_EX deviceInfo) {
        String sn = StringUtility.byteArray2String(deviceInfo.szSerialNo);
        if (sn != null && !sn.isEmpty()) {
            found.put(sn, deviceInfo);
        }
    }
}
