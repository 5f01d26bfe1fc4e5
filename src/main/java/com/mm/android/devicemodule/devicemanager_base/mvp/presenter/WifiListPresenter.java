/*
 * Drives a device's Wi-Fi settings screen. It reads the device from the launching intent, runs
 * each device call (read current Wi-Fi and hotspot list, scan, connect, toggle Wi-Fi) on a
 * background thread through BaseRxOnSubscribe and RxThread, and turns the result messages into
 * view updates on the main thread. The fields deviceEntity, curWifiInfo, wifiConfig and
 * selectedWifi are written by background tasks and read later by the handlers. dispatchIntentData
 * must run before the other calls, since they all use deviceEntity's serial number. A successful
 * scan calls bindContext again to reload the list.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.mm.android.devicemodule.devicebase.helper.InterfaceConstant;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cloud.db.dao.DeviceDao;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.wifi.CurWifiInfo;
import com.mm.android.mobilecommon.entity.wifi.WifiConfig;
import com.mm.android.mobilecommon.entity.wifi.WifiInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.NetWorkUtility;

import app.contract.WifiConfigPresenter;
import app.contract.WifiListView;
import session.AppManager;
import com.ralrevel.add_device.StringResourceIds;

import java.util.ArrayList;
import java.util.List;

/**
 * @ Description	  : WIFI列表相关界面的业务处理类
 */

public class WifiListPresenter<T extends WifiListView> extends BasePresenter<T> implements WifiConfigPresenter {
    /**
     * Receives bindContext's result on the main looper, where what 1 means both device queries
     * returned. The view gets signal code 2 when there is no config or the filtered list is empty,
     * 0 when entries remain, 3 when 3009 arrives in what or arg1, and 1 for any other failure.
     */
    private DHBaseHandler<T> wifiListHandler = new DHBaseHandler<T>(mView) {
        @Override
        protected void handleBusiness(Message msg) {
            mView.get().clearWifiList();

            if (msg.what == 1) {
                if (wifiConfig != null) {
                    for (WifiInfo wifiInfo : wifiConfig.getWifiInfos()) {
                        if (null != wifiInfo.getSSID()) {
                            wifiInfo.getSSID().equalsIgnoreCase(curWifiInfo.getSSID());
                        }
                    }

                    // Filtering drops duplicate SSIDs and the connected network, so the connected
                    // network is shown once through showWifiItem before the rest of the list.
                    List<WifiInfo> wifiInfos = filterWifiInfos(wifiConfig.getWifiInfos(), curWifiInfo);

                    // The same list object is reused across reloads, so it is cleared first;
                    // otherwise a second load would append to the first.
                    wifiList.clear();
                    wifiList.addAll(wifiInfos);

                    if (wifiList.isEmpty()) {
                        mView.get().showWifiSignal(2);
                    } else {
                        mView.get().showWifiSignal(0);

                        if (curWifiInfo != null) {
                            mView.get().showWifiItem(curWifiInfo.getSSID(), true, curWifiInfo.getIntensity());
                        }
                        mView.get().showWifiList(wifiList);
                    }
                } else {
                    mView.get().showWifiSignal(2);
                }
            } else if (msg.what == 3009 || msg.arg1 == 3009) {
                mView.get().showWifiSignal(3);
            } else {
                mView.get().showWifiSignal(1);
            }
        }
    };

    private DeviceEntity deviceEntity;
    private CurWifiInfo curWifiInfo;
    private WifiConfig wifiConfig;
    private List<WifiInfo> wifiList = new ArrayList<>();
    /**
     * Set inside saveWifi's background task before linking, so connectHandler can report the
     * chosen network's SSID and intensity.
     */
    private WifiInfo selectedWifi;
    /**
     * Handles saveWifi's result. On a true result it updates curWifiInfo in place, so
     * getCurrentWifi returns the new network. Device type 14 also gets a toast. Error code 3050
     * shows a password-error toast, 23032 shows the tip built from the BusinessException in obj,
     * and every other code or a false result shows showWifiError.
     */
    private Handler connectHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            mView.get().clearWifiList();

            if (msg.what == 1) {
                boolean success = (boolean) msg.obj;
                if (success) {
                    curWifiInfo.setLinkEnable(true);
                    curWifiInfo.setSSID(selectedWifi.getSSID());
                    curWifiInfo.setIntensity(selectedWifi.getIntensity());

                    mView.get().showCurrentWifi(curWifiInfo);

                    if (deviceEntity.getDeviceType() == 14) {
                        mView.get().showToastInfo(StringResourceIds.wifi_change_check_later, 0);
                    }
                } else {
                    mView.get().showWifiError(selectedWifi.getSSID(), deviceEntity.getSN());
                }
            } else {
                if (msg.arg1 == 3050) {
                    mView.get().showToastInfo(StringResourceIds.mobile_common_bec_account_password_error);
                } else if (msg.arg1 == 23032) {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context, new int[0]), 0);
                } else if (msg.arg1 == 3051) {
                    mView.get().showWifiError(selectedWifi.getSSID(), deviceEntity.getSN());
                } else {
                    mView.get().showWifiError(selectedWifi.getSSID(), deviceEntity.getSN());
                }
            }
        }
    };

    private Context context;

    /**
     * The context is kept for the handlers built in startWifiScan and setWifiEnabled and for
     * building error tips.
     */
    public WifiListPresenter(T view, Context context) {
        super(view);
        this.context = context;
    }

    @Override
    public CurWifiInfo getCurrentWifi() {
        return curWifiInfo;
    }

    @Override
    public void bindContext(Context context) {
        // With no phone network, signal code 4 is shown and no device call is started.
        if (!NetWorkUtility.checkNetworkInfo(context)) {
            mView.get().showWifiSignal(4);
        } else {
            mView.get().showWifiEmpty();

            // The two queries run in sequence, each with a 45000 timeout. Both results are stored
            // in fields on the background thread and read by wifiListHandler once message 1
            // arrives.
            BaseRxOnSubscribe task = new BaseRxOnSubscribe(wifiListHandler) {
                @Override
                public void doTask() throws BusinessException {
                    Handler hander = getHander();
                    // 获取当前wifi信息
                    curWifiInfo = AppManager.getDeviceService().getCurrentWifi(deviceEntity.getSN(), 45000);

                    LogHelper.d("blue", "get cur wifi info again = " + curWifiInfo.getSSID(), null);
                    // 获取wifi热点列表
                    wifiConfig = AppManager.getDeviceService().getWifiConfig(deviceEntity.getSN(), 45000);

                    // getHander can return null; then no message is posted and the view is left in
                    // its empty state.
                    if (hander != null) {
                        hander.obtainMessage(1).sendToTarget();
                    }
                }
            };

            RxThread thread = new RxThread();
            thread.createThread(task);
        }
    }

    @Override
    public void setCurrentWifi(CurWifiInfo wifi) {
        // The object is kept by reference, so filterWifiInfos and connectHandler later change the
        // caller's instance.
        this.curWifiInfo = wifi;
    }

    @Override
    public DeviceEntity getDeviceEntity() {
        return deviceEntity;
    }

    @Override
    public void saveWifi(WifiInfo wifiInfo) {
        mView.get().showWifiEmpty();

        // selectedWifi is assigned on the background thread, before linkWifi, using the "connect"
        // link mode and a 45000 timeout; the boolean result travels in msg.obj.
        BaseRxOnSubscribe task = new BaseRxOnSubscribe(connectHandler) {
            @Override
            public void doTask() throws BusinessException {
                selectedWifi = wifiInfo;

                boolean result = AppManager.getDeviceService().setQualityChannel(deviceEntity.getSN(), wifiInfo.getSSID(), wifiInfo.getBSSID(), InterfaceConstant.DeviceWifiLink.connect.name(), "", 45000);

                Handler hander = getHander();
                if (hander != null) {
                    hander.obtainMessage(1, result).sendToTarget();
                }
            }
        };

        RxThread thread = new RxThread();
        thread.createThread(task);
    }


    @Override
    public void startWifiScan() {
        mView.get().showWifiEmpty();

        // A new handler is built for each scan, and it returns early if the view has already been
        // detached.
        Handler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }
                mView.get().clearWifiList();

                if (msg.what == 1) {
                    boolean result = (boolean) msg.obj;

                    // Only a successful scan reloads the list through bindContext;
                    // setWifiRefreshing receives the result either way.
                    if (result) {
                        bindContext(context);
                    }

                    mView.get().setWifiRefreshing(result);
                } else if (msg.arg1 == 3009) {
                    mView.get().showWifiSignal(3);
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context, new int[0]), 0);
                }
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The scan gets a 15000 timeout, shorter than the 45000 used for reading and
                // linking.
                boolean ret = AppManager.getDeviceService().clearUserCache(deviceEntity.getSN(), 15000);

                // Posts straight to the local handler instead of using getHander, so the result is
                // always delivered.
                handler.obtainMessage(1, ret).sendToTarget();
            }
        };

        RxThread thread = new RxThread();
        thread.createThread(task);
    }

    /**
     * Keeps the first entry for each SSID, in input order, and leaves out the current network.
     * Example: [A, A, B, C] with current B at intensity 0 gives [A, C], and the current network
     * takes B's intensity. A null or empty input returns a new empty list.
     */
    public List<WifiInfo> filterWifiInfos(List<WifiInfo> infos, CurWifiInfo curWifiInfo) {
        List<WifiInfo> filterInfos = new ArrayList<>();

        if (infos == null || infos.isEmpty()) {
            return filterInfos;
        }

        WifiInfo info;
        for (WifiInfo wifiInfo : infos) {
            boolean isExist = false;
            // Linear scan of what has been kept so far, so the cost grows with the square of the
            // list size.
            for (WifiInfo item : filterInfos) {
                if (wifiInfo.getSSID() != null && wifiInfo.getSSID().equals(item.getSSID())) {
                    isExist = true;
                    break;
                }
            }

            if (isExist) {
                continue;
            }

            if (curWifiInfo != null && wifiInfo.getSSID() != null && wifiInfo.getSSID().equals(curWifiInfo.getSSID())) {
                // The intensity is only copied when the current network has none (zero or below);
                // a positive value already known is kept.
                if (curWifiInfo.getIntensity() <= 0) {
                    info = wifiInfo;

                    curWifiInfo.setIntensity(info.getIntensity());
                }
            } else {
                filterInfos.add(wifiInfo);
            }
        }

        return filterInfos;
    }

    @Override
    public WifiInfo getSelectedWifi() {
        return selectedWifi;
    }

    @Override
    public void setWifiEnabled(final boolean enabled) {
        // Sends the enable or disable request with a 15000 timeout. A true result posts what 1,
        // and the view's loading state is then set to the requested value; a false result posts
        // what 2, which goes to the error-tip branch.
        mView.get().showWifiEmpty();
        Handler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (mView == null || mView.get() == null) {
                    return;
                }
                mView.get().clearWifiList();

                if (msg.what == 1) {
                    mView.get().setWifiLoading(enabled);
                } else {
                    mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context, new int[0]), 0);
                }
            }
        };

        BaseRxOnSubscribe task = new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                boolean result = AppManager.getDeviceService().setTalkEnable(deviceEntity.getSN(), enabled, 15000);

                if (result) {
                    handler.obtainMessage(1).sendToTarget();
                } else {
                    handler.obtainMessage(2).sendToTarget();
                }
            }
        };

        RxThread thread = new RxThread();
        thread.createThread(task);
    }

    @Override
    public void dispatchIntentData(Intent intent) {
        super.dispatchIntentData(intent);

        if (intent != null) {
            // get DeviceEntity
            if (null == (deviceEntity = (DeviceEntity) intent.getSerializableExtra("deviceEntity"))) {
                String sn = intent.getStringExtra("deviceSN");
                deviceEntity = DeviceDao.getInstance(AppManager.getAppProvider().getAppContext(), AppManager.getAccountProvider().getUsername(3)).getDeviceBySN(sn);
            }

            // Overwrites any earlier value, possibly with null; bindContext later replaces it with
            // the device's own answer, so it is taken before the load below starts.
            curWifiInfo = (CurWifiInfo) intent.getSerializableExtra("curWifiInfo");

            // The caps string is JSON parsed into DeviceCaps, and scanning is enabled only when
            // its Wi-Fi capability is on; no device or empty caps turns scanning off.
            if (deviceEntity != null && !TextUtils.isEmpty(deviceEntity.getCaps())) {
                DeviceCaps caps = Gsoner.getInstance().fromJson(deviceEntity.getCaps(),
                        DeviceCaps.class);
                mView.get().setWifiScanning(caps.getSupWifi().Enable);
            } else {
                mView.get().setWifiScanning(false);
            }
        }
    }
}
