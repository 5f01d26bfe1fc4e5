/*
 * Polls the device's current Wi-Fi network until it reports the target SSID, then stops polling
 * and shows progress. dispatchIntentData supplies targetSsid and deviceSn. stopLoading resets the
 * counter and starts pollTask on handler, while startLoading hides the progress and cancels any
 * pending poll. pollTask and the results it receives share pollCount and wifiHandler.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import app.contract.LoadPresenter;
import app.contract.ProgressView3;
import session.AppManager2;

public class WifiConnectPresenter<T extends ProgressView3> extends BasePresenter<T> implements LoadPresenter {

    private Context context;
    private Handler handler;
    private String targetSsid;
    private String deviceSn;
    private int pollCount = 0;


    public WifiConnectPresenter(T view, Context context) {
        super(view);
        this.context = context;
        // The no-argument Handler binds to the looper of the thread that builds the presenter, so
        // that thread must have one.
        handler = new Handler();
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);
        if (intent != null) {
            targetSsid = intent.getStringExtra("targetSSID");
            deviceSn = intent.getStringExtra("deviceSN");
        }
    }

    @Override
    public void startLoading() {
        mView.get().hideProgress();
        handler.removeCallbacks(pollTask);

    }

    @Override
    public void stopLoading() {
        // Resetting to zero makes the first run query at once.
        pollCount = 0;
        handler.post(pollTask);
    }

    private LCBusinessHandler wifiHandler;
    Runnable pollTask = new Runnable() {
        @Override
        public void run() {
            //每秒计数一次，每隔15秒检测一次当前WIFI，超过60秒不再检测
            if (pollCount % 15 == 0 && pollCount <= 60) {
                wifiHandler = new LCBusinessHandler(context) {
                    @Override
                    public void handleBusiness(Message msg) {
                        if (msg.what == 1) {
                            CurWifiInfo info = (CurWifiInfo) msg.obj;
                            // The comparison ignores case, and a match cancels any further polls
                            // through startLoading.
                            if (info.getSSID().equalsIgnoreCase(targetSsid)) {
                                startLoading();//检测到目标WIFI后停止检测，显示进度条
                                if (mView != null && mView.get() != null)
                                    mView.get().showProgress();
                            }
                        }
                    }
                };
                BaseRxOnSubscribe task = new BaseRxOnSubscribe(wifiHandler) {
                    @Override
                    public void doTask() throws BusinessException {
                        // doTask reads the wifiHandler field only when it posts, so a reply that
                        // arrives after a newer query has started goes through the newer handler;
                        // every handler applies the same check.
                        CurWifiInfo curWifiInfo = AppManager2.getDeviceService().getCurrentWifi(deviceSn, 45000);
                        wifiHandler.obtainMessage(1, curWifiInfo).sendToTarget();
                    }
                };
                new RxThread().createThread(task);
            }
            // Ticks go on once per second without querying after 60. The run at count 120 neither
            // increments nor reposts, which ends the chain.
            if (pollCount != 120) {
                pollCount++;
                handler.postDelayed(this, 1000L);
            }
        }
    };
}
