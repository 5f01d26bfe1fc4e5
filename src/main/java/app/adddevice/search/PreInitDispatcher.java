/*
 * Searches the local network for the device whose serial number matches the one held in
 * DeviceAddModel, then tells the caller's Handler whether that device was found already
 * initialized, found needing initialization, or not found. startInit must run first: it starts
 * workThread and posts searchTask, which alternates SDK multicast searches with a unicast search
 * of the gateway address. Results arrive on invoke, the SDK callback, which sets matched or
 * initNeeded and so ends the search loop. release removes the task, quits the thread and stops any
 * open search handle.
 */
package app.adddevice.search;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.company.NetSDK.CB_fSearchDevicesCB;
import com.company.NetSDK.DEVICE_IP_SEARCH_INFO;
import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.company.NetSDK.INetSDK;
import com.mm.android.deviceaddbase.helper.DeviceAddHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.StringHelper;

import java.io.UnsupportedEncodingException;

/**
 * @Description 预初始化分发器，在局域网内搜索设备并判断设备是否需要初始化
 */
public class PreInitDispatcher implements CB_fSearchDevicesCB {

    /**
     * Receives what 2 when every search round has run without a match, what 3 with the device info
     * when the matched device's last status byte is not 1, and what 1 when it is 1.
     */
    private Handler callbackHandler;
    private boolean initNeeded = false;
    private DEVICE_NET_INFO_EX deviceInfo;
    private HandlerThread workThread;
    private Handler searchHandler;
    /**
     * Non-zero while a multicast search is open; it is stopped before a new one starts and again
     * in release.
     */
    private long searchHandle = 0;

    private final Runnable searchTask = new Runnable() {
        @Override
        public void run() {
            //组播与单播交替搜索，共40次，未找到则通知超时
            while (!matched && !initNeeded && !released) {
                // Tags 0 to 39 give 40 rounds, 20 multicast (even tags) and 20 unicast (odd tags);
                // on tag 40 the timeout message is sent and the loop ends.
                if (searchTag == 40) {
                    if (callbackHandler != null && !released) {
                        callbackHandler.obtainMessage(2).sendToTarget();
                    }
                    break;
                } else {
                    if (searchTag % 2 == 0) {
                        LogHelper.d("blue", "组播，tag = " + searchTag, null);
                        // Closing the previous handle first keeps at most one multicast search
                        // open.
                        synchronized (PreInitDispatcher.this) {
                            if (released) {
                                break;
                            }
                            if (searchHandle != 0) {
                                INetSDK.StopSearchDevices(searchHandle);
                                searchHandle = 0;
                            }
                            searchHandle = INetSDK.StartSearchDevices(PreInitDispatcher.this);
                        }
                    } else {
                        //取出网关IP，单播搜索
                        String gatewayAddress = DeviceAddHelper.getGatewayAddress();
                        LogHelper.d("blue", "gatewayAddress = " + gatewayAddress, null);
                        // With no gateway address this round sends nothing but still counts toward
                        // the 40.
                        if (!TextUtils.isEmpty(gatewayAddress)) {
                            byte[] src = gatewayAddress.getBytes();
                            DEVICE_IP_SEARCH_INFO ipInfo = new DEVICE_IP_SEARCH_INFO();
                            ipInfo.nIpNum = 1;
                            // Only the first szIP slot is filled, matching nIpNum = 1.
                            System.arraycopy(src, 0, ipInfo.szIP[0], 0, src.length);
                            LogHelper.d("blue", "开始单播搜索...", null);
                            if (!INetSDK.SearchDevicesByIPs(ipInfo, PreInitDispatcher.this, 5000)) {
                                LogHelper.d("blue", "单播搜索失败...", null);
                                LogHelper.d("blue", "" + INetSDK.GetLastError(), null);
                            }
                        }
                    }
                    searchTag++;
                }
            }
        }
    };
    /**
     * searchTag counts rounds; matched is set once by invoke and never cleared, so it stops both
     * the loop and later callbacks.
     */
    private int searchTag = 0;
    private boolean matched = false;
    private volatile boolean released = false;

    public PreInitDispatcher(Handler handler) {
        this.callbackHandler = handler;
        // The thread is only created here; startInit starts it, and release quits it.
        workThread = new HandlerThread("init_thread");
    }

    public void release() {
        LogHelper.d("blue", "PreInitDispatcher clearSrc", null);
        // The task is removed, the thread quit, and released is set under the same lock that guards
        // opening a search, so the loop cannot open a new search after the handle is stopped.
        searchHandler.removeCallbacks(searchTask);
        workThread.quitSafely();
        synchronized (this) {
            released = true;
            if (searchHandle != 0) {
                INetSDK.StopSearchDevices(searchHandle);
                searchHandle = 0;
            }
        }
    }

    public void startInit() {
        LogHelper.d("blue", "PreInitDispatcher handleEverInit", null);
        workThread.start();
        // HandlerThread.getLooper waits until the started thread has its Looper, so this Handler
        // runs searchTask on workThread.
        searchHandler = new Handler(workThread.getLooper());
        searchHandler.post(searchTask);
    }

    @Override
    public void invoke(DEVICE_NET_INFO_EX pDeviceNetInfoEx) {
        try {
            // These decoded values are only logged; an encoding failure is printed and matching
            // still goes on below.
            String mac = new String(pDeviceNetInfoEx.szMac, "UTF-8").trim();
            String ip = new String(pDeviceNetInfoEx.szIP, "UTF-8").trim();
            LogHelper.d("blue", "mac=" + mac, null);
            LogHelper.d("blue", "ip=" + ip, null);
            String sn = new String(pDeviceNetInfoEx.szSerialNo, "UTF-8").trim();
            LogHelper.d("blue", "sn = " + sn, null);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // Only the first matching device is reported; callbacks after that return here.
        if (matched) {
            return;
        }
        //匹配设备序列号
        String serialNo = StringHelper.byteArray2String(pDeviceNetInfoEx.szSerialNo);
        // The found serial is upper-cased before comparing, so a device reporting "ab12" matches a
        // stored "AB12".
        if (!DeviceAddModel.getDeviceInfo().getSn().equals(serialNo.toUpperCase())) {
            return;
        }
        matched = true;
        DeviceAddModel.getDeviceInfo().setDeviceNetInfoEx(pDeviceNetInfoEx);

        //判断设备初始化状态
        byte[] bytes = StringHelper.getByteArray(pDeviceNetInfoEx.byInitStatus);
        // Only the last byte of the init status decides the branch: 1 leads to the need-init
        // message 1, anything else to message 3.
        if (bytes[bytes.length - 1] != 1) {
            LogHelper.d("blue", "PreInitDispatcher not init", null);
            callbackHandler.obtainMessage(3, pDeviceNetInfoEx).sendToTarget();
        } else {
            deviceInfo = pDeviceNetInfoEx;
            initNeeded = true;
            LogHelper.d("blue", "PreInitDispatcher need init", null);
            callbackHandler.obtainMessage(1, deviceInfo).sendToTarget();
        }
    }
}
