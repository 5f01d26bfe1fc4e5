/*
 * Presenter of the device key (related device) lists. Cloud requests run off the main thread and
 * answer the view through a handler on the main thread: a page of the account's related devices,
 * the removal of a device's key (its binding), and the reset code of a scanned reset QR code.
 * Offline devices are looked for on the local network (the phone must be on Wi-Fi) by one round of
 * the SDK's multicast search.
 */
package com.mm.android.phone.me.checkTool.presenter;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.company.NetSDK.DEVICE_NET_INFO_EX;
import com.mm.android.deviceaddbase.bean.DeviceSearchInfo;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.entity.RelateDeviceInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.adddevice.search.DeviceSearcher;
import app.dns.AccountApiInvoker;
import app.dns.IStepOneView;
import session.AppManager2;

public class ApiRequestManager<T extends IStepOneView> extends BasePresenter<T> implements AccountApiInvoker {

    private static final int TIMEOUT = 15000;

    private final Context context;
    private final RxThread rxThread;

    public ApiRequestManager(T view, Context context) {
        super(view);
        this.context = context;
        rxThread = new RxThread();
    }

    private boolean hasView() {
        return mView != null && mView.get() != null;
    }

    @Override
    public void getDeviceKeyList(final boolean isPullDown, final int pageIndex, final int pageSize) {
        final LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            @SuppressWarnings("unchecked")
            public void handleBusiness(Message msg) {
                if (!hasView()) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().onDeviceKeyListLoaded(isPullDown, (List<RelateDeviceInfo>) msg.obj);
                } else {
                    mView.get().onDeviceKeyListFailed();
                }
            }
        };
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                List<RelateDeviceInfo> devices = AppManager2.getDeviceCloudApi().listRelateDevices(pageIndex, pageSize, TIMEOUT);
                handler.obtainMessage(1, devices).sendToTarget();
            }
        });
    }

    @Override
    public void deleteDeviceKey(final String sn) {
        final LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (!hasView()) {
                    return;
                }
                if (msg.what == 1) {
                    mView.get().onDeviceKeyListChanged();
                } else {
                    mView.get().onOperateFailed();
                }
            }
        };
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Removes the device's binding (its key) from the account.
                AppManager2.getDeviceCloudApi().resetPassword(sn, TIMEOUT);
                handler.obtainMessage(1).sendToTarget();
            }
        });
    }

    @Override
    public void getSecurityCodeByQRCode(final String qrCode) {
        if (!hasView()) {
            return;
        }
        if (TextUtils.isEmpty(qrCode)) {
            mView.get().onQRCodeDecodeError();
            return;
        }
        final LCBusinessHandler handler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                if (!hasView()) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().onSecurityCodeLoaded((String) msg.obj);
                } else {
                    mView.get().onRequestFailed();
                }
            }
        };
        mView.get().showProgressDialog(com.ralrevel.add_device.StringResourceIds.common_msg_wait, false);
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                String code = AppManager2.getInstance().requestResetCode(qrCode, TIMEOUT);
                handler.obtainMessage(1, code).sendToTarget();
            }
        });
    }

    /**
     * The local network search needs the phone on Wi-Fi.
     */
    @Override
    public boolean canSearchLocalDevice(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * One search round; the view gets the devices found with the serial number sn (none: empty).
     */
    @Override
    public void searchDevice(final String sn, final int position) {
        final DeviceSearcher[] searcher = new DeviceSearcher[1];
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            @SuppressWarnings("unchecked")
            public void handleMessage(Message msg) {
                if (msg.what != 3) {
                    return;
                }
                searcher[0].stopSearch();
                DEVICE_NET_INFO_EX found = ((Map<String, DEVICE_NET_INFO_EX>) msg.obj).get(sn);
                List<DeviceSearchInfo> devices = new ArrayList<>();
                if (found != null) {
                    DeviceSearchInfo info = new DeviceSearchInfo();
                    info.setSn(sn);
                    info.setByInitStatus(found.byInitStatus);
                    info.setDevice_net_info_ex(found);
                    devices.add(info);
                }
                if (hasView()) {
                    mView.get().onDeviceSearchResult(devices, position);
                }
            }
        };
        searcher[0] = new DeviceSearcher(handler);
        searcher[0].startSearch();
    }

    /**
     * The device's reset description (its security code) is not read over the local network by
     * the SDK this build has, so the reset of a found device goes through its reset QR code.
     */
    @Override
    public void getResetDevicePwdInfo(DeviceSearchInfo deviceSearchInfo, int position) {
        if (hasView()) {
            mView.get().onResetByQRCodeRequired(position);
        }
    }
}
