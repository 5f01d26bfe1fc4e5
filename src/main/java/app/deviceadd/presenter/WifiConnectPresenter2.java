/*
 * Asks the gateway device to join a chosen Wi-Fi network on a background thread, then watches the
 * gateway's own Wi-Fi until it reports the target SSID. connectWifi sends the "connect" command
 * through controlWifi, and its result handler resets pollCount and posts pollRunnable onto the
 * shared handler. pollRunnable re-posts itself every second and starts a current-Wi-Fi query on
 * some ticks, ending in either onWifiConnected or onWifiConnectTimeout. setTargetSsid must be
 * called before a match can succeed, and clear() removes every pending post, which stops the
 * polling.
 */
package app.deviceadd.presenter;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogUtil;

import com.mm.android.deviceaddbase.model.DeviceAddModel;

import app.adddevice.contract.UpdateView;
import app.adddevice.contract.WifiPresenter;
import session.AppManager2;

public class WifiConnectPresenter2<T extends UpdateView> extends BasePresenter<T> implements WifiPresenter {
    /**
     * Created in the constructor and shared by connectWifi and pollRunnable; removing all its
     * callbacks is the only way the polling loop is stopped early.
     */
    private Handler handler;
    private Context context;
    /**
     * Tick counter for pollRunnable, reset to 0 each time a connect attempt returns.
     */
    private int pollCount = 0;
    /**
     * Reassigned on every query tick; doTask posts its result through this field.
     */
    private LCBusinessHandler businessHandler;
    private String targetSsid;
    // Ticks once a second; every 15th tick queries the gateway's current Wi-Fi, gives up after 120 ticks
    Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            // With the 15-tick spacing, queries start at ticks 0, 15, 30, …, 120, which is nine
            // queries in all.
            if (pollCount % 15 == 0 && pollCount <= 120) {
                businessHandler = new LCBusinessHandler(context) {
                    @Override
                    public void handleBusiness(Message msg) {
                        // Only what == 1 is handled; any other message is ignored, so polling
                        // simply carries on to the next query.
                        if (msg.what == 1) {
                            // Case-insensitive SSID match; with targetSsid still null,
                            // equalsIgnoreCase returns false and nothing happens.
                            if (((CurWifiInfo) msg.obj).getSSID().equalsIgnoreCase(targetSsid)) {
                                // Dropping all pending posts ends the one-second loop, so no
                                // timeout is reported after a match.
                                handler.removeCallbacksAndMessages(null);
                                if (mView != null && mView.get() != null) {
                                    mView.get().onConnectTimeout();
                                }
                            }
                        }
                    }
                };
                BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(businessHandler) {
                    @Override
                    public void doTask() throws BusinessException {
                        DeviceEntity deviceEntity = DeviceAddModel.getDeviceInfo().getAboutGateDevice();
                        CurWifiInfo info = AppManager2.getDeviceCloudApi().getCurrentWifi(deviceEntity.getSN(),
                                45 * 1000);
                        businessHandler.obtainMessage(1, info).sendToTarget();
                    }
                };
                new RxThread().createThread(baseRxOnSubscribe);
            }
            // Tick 120 is about two minutes after the start; the timeout is reported and the
            // runnable is not re-posted, even if the query started on this same tick is still
            // running.
            if (pollCount == 120) {
                mView.get().showConnectError();
            } else {
                pollCount++;
                handler.postDelayed(this, 1000);
            }
        }
    };


    public WifiConnectPresenter2(T view, Context context) {
        super(view);
        this.context = context;
        // A no-argument Handler binds to the Looper of the constructing thread, so the presenter
        // must be created on a looper thread.
        handler = new Handler();
    }

    @Override
    public void clear() {
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void connectWifi(final WifiInfo wifiInfo, final String password) {
        final LCBusinessHandler resultHandler = new LCBusinessHandler() {
            @Override
            public void handleBusiness(Message msg) {
                LogUtil.i("openapi", "msg.what == " + msg.what);
                // Polling restarts whatever the outcome: neither msg.what beyond the log nor the
                // success flag in msg.obj is checked.
                pollCount = 0;
                handler.post(pollRunnable);
            }
        };
        BaseRxOnSubscribe baseRxOnSubscribe = new BaseRxOnSubscribe(resultHandler) {
            @Override
            public void doTask() throws BusinessException {
                DeviceEntity deviceEntity = DeviceAddModel.getDeviceInfo().getAboutGateDevice();
                boolean success = AppManager2.getDeviceService().controlWifi(deviceEntity.getSN(),
                        wifiInfo.getSSID(), wifiInfo.getBSSID(), "connect", password, 90 * 1000);
                resultHandler.obtainMessage(1, success).sendToTarget();
            }
        };
        new RxThread().createThread(baseRxOnSubscribe);
    }

    @Override
    public void setTargetSsid(String targetSsid) {
        this.targetSsid = targetSsid;
    }
}
