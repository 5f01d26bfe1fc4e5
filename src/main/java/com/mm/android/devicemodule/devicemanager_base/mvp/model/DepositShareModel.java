/*
 * Deposits devices with a company through the cloud's share requests: one device, or its deposit
 * settings, through UpdateShareDevicePermisson, a list of devices through SetBatchShareDevice. The
 * company id is the account the devices are shared to and the period is sent as the end time.
 * Each call runs on the model's RxThread; success posts what 1 with the cloud's answer (a String),
 * a failure reaches the handler as what 2 through BaseRxOnSubscribe. It also reads a device's
 * shares (what 1000 with the DeviceShareInfo) and cancels one account's share (what 1, Boolean).
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.model;

import android.os.Handler;

import com.mm.android.devicemodule.devicemanager_base.mvp.bean.DeviceDepositBean;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.share.ShareFriendInfo;
import com.mm.android.mobilecommon.entity.share.ShareInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.talberel.retrofitlib.api.ApiClient2;
import com.telberen.client.api.dclouduser.share.SetBatchShareDevice;
import com.telberen.client.api.dclouduser.share.UpdateShareDevicePermisson;

import java.util.ArrayList;
import java.util.Collections;

import session.AppManager2;

public class DepositShareModel implements DeviceShareModelContract {
    /**
     * Timeout of every request and provider call in this model.
     */
    private static final int TIMEOUT = 15000;

    /**
     * One RxThread runs every call here; uninit releases it.
     */
    private final RxThread rxThread = new RxThread();

    @Override
    public void updateDeposit(boolean cancellable, final Handler handler, final String deviceSn, final String companyId,
                              final String operateType, final String functions, final String depositPeriod,
                              final String deviceName, final DeviceDepositBean depositBean) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Builds the same request that depositDevice sends; only the cancelConfigure flag
                // set below differs.
                UpdateShareDevicePermisson request = newUpdateRequest(deviceSn, companyId, operateType, functions,
                        depositPeriod, deviceName);
                // A null bean sends cancelConfigure false, which is what the interface's default
                // updateDeposit gets, since it passes null.
                request.data.cancelConfigure = depositBean != null && depositBean.isCancelConfigure();
                // send throws when the answer is empty, so what 1 is posted only with the cloud's
                // userId.
                handler.obtainMessage(1, send(request)).sendToTarget();
            }
        });
    }

    @Override
    public void depositDevice(final Handler handler, final String deviceSn, final String companyId, final String operateType,
                              final String functions, final String depositPeriod, final String deviceName) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                UpdateShareDevicePermisson request = newUpdateRequest(deviceSn, companyId, operateType, functions,
                        depositPeriod, deviceName);
                // A BusinessException from send skips this post and reaches the handler through
                // BaseRxOnSubscribe instead.
                handler.obtainMessage(1, send(request)).sendToTarget();
            }
        });
    }

    @Override
    public void depositDevices(final Handler handler, final String companyId, final String operateType, final String functions,
                               final String depositPeriod, final ArrayList<Device> devices, final int hostingFlag) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Unlike the single-device request, the batch request carries hostingFlag and
                // names each device inside its own list element.
                SetBatchShareDevice request = new SetBatchShareDevice();
                request.data.account = companyId;
                request.data.operateType = operateType;
                request.data.functions = functions;
                request.data.endTime = depositPeriod;
                request.data.hostingFlag = hostingFlag;
                // A null list adds no devices, and the request is still sent.
                if (devices != null) {
                    for (Device device : devices) {
                        SetBatchShareDevice.RequestData.DeviceListElement element = new SetBatchShareDevice.RequestData.DeviceListElement();
                        // Each element takes the serial from the device's cloud record and the
                        // device's display name, so two devices give two elements, in list order.
                        element.deviceCode = device.getCloudDevice().getSN();
                        element.deviceName = device.getDeviceName();
                        request.data.deviceList.add(element);
                    }
                }
                SetBatchShareDevice.Response response = ApiClient2.getInstance().request(request, TIMEOUT);
                // Raises the same error code 9 that send uses when the answer or its data is
                // missing.
                if (response == null || response.data == null) {
                    throw new BusinessException(9);
                }
                handler.obtainMessage(1, response.data.userId).sendToTarget();
            }
        });
    }

    public void getShareList(final Handler handler, final String deviceSn) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // Uses what 1000 rather than 1, so the handler can tell the share info apart from
                // the what 1 answers of the other calls.
                handler.obtainMessage(1000, AppManager2.getDeviceProvider().getDeviceShareInfo(deviceSn, "", TIMEOUT)).sendToTarget();
            }
        });
    }

    public void cancelShare(final Handler handler, final String deviceSn, final ShareFriendInfo shareFriend,
                            final ArrayList<ShareFriendInfo> shareFriends) {
        rxThread.createThread(new BaseRxOnSubscribe(handler) {
            @Override
            public void doTask() throws BusinessException {
                // The request carries a share list holding only the chosen account's ShareInfo,
                // and only the account is set on it.
                ShareInfo shareInfo = new ShareInfo();
                shareInfo.setAccount(shareFriend.getAccount());
                boolean done = AppManager2.getDeviceProvider().shareDevice(deviceSn, "", Collections.singletonList(shareInfo), TIMEOUT);
                // The provider's Boolean goes in obj; false still arrives as what 1, so the
                // handler must check the value.
                handler.obtainMessage(1, done).sendToTarget();
            }
        });
    }

    @Override
    public void uninit() {
        // Releases the shared RxThread that every method here schedules its work on.
        rxThread.uninit();
    }

    private static UpdateShareDevicePermisson newUpdateRequest(String deviceSn, String companyId, String operateType,
                                                               String functions, String depositPeriod, String deviceName) {
        // Shared by updateDeposit and depositDevice: the deposit period is sent as endTime and the
        // company id as the account.
        UpdateShareDevicePermisson request = new UpdateShareDevicePermisson();
        request.data.deviceCode = deviceSn;
        request.data.account = companyId;
        request.data.operateType = operateType;
        request.data.functions = functions;
        request.data.endTime = depositPeriod;
        request.data.devName = deviceName;
        return request;
    }

    private static String send(UpdateShareDevicePermisson request) throws BusinessException {
        // Throws BusinessException(9) when the answer or its data is null, so callers only ever
        // get a userId from a real answer.
        UpdateShareDevicePermisson.Response response = ApiClient2.getInstance().request(request, TIMEOUT);
        if (response == null || response.data == null) {
            throw new BusinessException(9);
        }
        return response.data.userId;
    }
}
