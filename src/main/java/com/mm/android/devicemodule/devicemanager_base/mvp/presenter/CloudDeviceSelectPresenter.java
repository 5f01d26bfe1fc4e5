/*
 * Builds the list of cloud devices the user may pick, starting from a JSON device list stored in
 * WeakDataHolder under "devicesJson". dispatchIntentData parses that list and records the optional
 * "deleteDevices" serials. It then either starts loadFilteredDevices or shows an empty list
 * straight away. loadFilteredDevices fetches the serials bound to the current account through the
 * shared rxThread and keeps online, unshared, deposit-capable devices that are not among those
 * serials or the excluded type codes. It posts the kept devices to the view. applyMode releases
 * rxThread.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.mm.android.mobilecommon.base.handler.LCBusinessHandler;
import com.mm.android.mobilecommon.businesstip.UniBusinessErrorTip;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.user.UniUserInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.thread.BaseRxOnSubscribe;
import com.mm.android.mobilecommon.thread.RxThread;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.ArrayList;
import java.util.List;

import app.contract.DeviceListView3;
import app.contract.ModePresenter;
import com.ralrevel.add_device.StringResourceIds;
import session.AppManager2;

public class CloudDeviceSelectPresenter<T extends DeviceListView3> extends BasePresenter<T> implements ModePresenter {

    private Context context;

    /**
     * A single instance is shared by every load so that applyMode can uninit it.
     */
    private RxThread rxThread;

    /**
     * The parsed source list. It stays null when the JSON is missing or empty.
     */
    private List<Device> cloudDevices;

    /**
     * Filled by the task, then both posted to the view and returned by getModeList as the same
     * list object.
     */
    private List<Device> filteredDevices;

    // 1 when started with a "msgId" extra, 0 otherwise
    private int mode = 0;

    /**
     * Serials from the Intent that showDeleteFailures lists in a toast.
     */
    private List<String> deleteDevices;

    public CloudDeviceSelectPresenter(T view, Context context) {
        super(view);
        this.context = context;
        this.rxThread = new RxThread();
        this.filteredDevices = new ArrayList<>();
    }

    public void loadFilteredDevices() {
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        final LCBusinessHandler businessHandler = new LCBusinessHandler(context) {
            @Override
            public void handleBusiness(Message msg) {
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().showDeviceList((List<Device>) msg.obj);
                    showDeleteFailures();
                } else {
                    // A failure whose arg1 is 23038 is shown as an empty list instead of an error
                    // tip.
                    if (msg.arg1 == 23038) {
                        mView.get().showDeviceList(new ArrayList<Device>());
                    } else {
                        mView.get().showToastInfo(UniBusinessErrorTip.getErrorTip((BusinessException) msg.obj, context), Toast.LENGTH_SHORT);
                    }
                }
            }
        };
        BaseRxOnSubscribe rxOnSubscribe = new BaseRxOnSubscribe(businessHandler) {
            @Override
            public void doTask() throws BusinessException {
                // The account name is the email when it is non-empty, otherwise the phone. info
                // must be non-null.
                UniUserInfo info = AppManager2.getUserService().getUserInfo();
                String userName = "";
                if (!TextUtils.isEmpty(info.getEmail())) {
                    userName = info.getEmail();
                } else {
                    userName = info.getPhone();
                }
                List<String> keysList = AppManager2.getDeviceService().getDeviceSNsByAccount(userName, 15000);
                // A device is skipped unless it comes from the cloud and getIsOnline() is exactly
                // "true". Device types 17, 12, 5 and 15 are then skipped as well.
                for (Device device : cloudDevices) {
                    boolean isBack = false;
                    if (!device.isFromCloud() || !"true".equals(device.getCloudDevice().getIsOnline())) {
                        continue;
                    }
                    if (device.getCloudDevice().getDeviceType() == 17) {
                        continue;
                    }
                    if (device.getCloudDevice().getDeviceType() == 12) {
                        continue;
                    }
                    if (device.getCloudDevice().getDeviceType() == 5) {
                        continue;
                    }
                    if (device.getCloudDevice().getDeviceType() == 15) {
                        continue;
                    }
                    // Serials are compared case-insensitively, and any match marks the device as
                    // listed for the account.
                    for (String key : keysList) {
                        if (key.equalsIgnoreCase(device.getCloudDevice().getSN())) {
                            isBack = true;
                        }
                    }
                    // devices listed for the account and shared devices are left out
                    if (!isBack && device.isFromCloud() && device.getCloudDevice().getIsShared() != 1) {
                        // Of the devices left, types 6 and 24 are dropped, and a device must
                        // report supportDeposit to be kept. For example, an online, unshared cloud
                        // device of type 3 that is not in keysList and supports deposit is added.
                        // The same device with isShared set to 1 is not.
                        if (device.getCloudDevice().getDeviceType() != 6 && device.getCloudDevice().getDeviceType() != 24
                                && device.getCloudDevice().supportDeposit()) {
                            filteredDevices.add(device);
                        }
                    }
                }
                LogHelper.d("blue", "initData cloudDevice:" + filteredDevices.size(), null);
                // Posts the list as what=1, which the handler shows before reporting any delete
                // failures.
                businessHandler.obtainMessage(1, filteredDevices).sendToTarget();
            }
        };
        rxThread.createThread(rxOnSubscribe);
    }

    @Override
    public ArrayList<Device> getModeList() {
        // The cast relies on filteredDevices being the ArrayList created in the constructor.
        return (ArrayList<Device>) filteredDevices;
    }

    @Override
    public void dispatchIntentData(Intent data) {
        super.dispatchIntentData(data);
        if (null != data) {
            // "msgId" switches to mode 1, empties the view's list first, and enables the
            // delete-failure toast.
            if (data.hasExtra("msgId")) {
                mode = 1;
                mView.get().showDeviceListEmpty();
                deleteDevices = (List<String>) data.getSerializableExtra("deleteDevices");
            }
            String devicesJson = (String) WeakDataHolder.getInstance().getData("devicesJson");
            if (!TextUtils.isEmpty(devicesJson)) {
                // Parsed with a Gson TypeToken for List<Device> through JsonUtil.formJson.
                cloudDevices = (List<Device>) JsonUtil.formJson(devicesJson, new TypeToken<List<Device>>() {
                }.getType());
            }
            if (null != cloudDevices && cloudDevices.size() > 0) {
                LogHelper.d("blue", "alldevices: " + cloudDevices.size(), null);
                loadFilteredDevices();
            } else {
                // With nothing to filter, no request is made. An empty list is shown and delete
                // failures are still reported.
                mView.get().showDeviceList(new ArrayList<Device>());
                LogHelper.d("blue", "alldevices: " + 0, null);
                showDeleteFailures();
            }
        }
    }

    private void showDeleteFailures() {
        // Runs only in mode 1 with a non-empty list. It builds each serial followed by a comma,
        // then the localized message. For example, ["A","B"] gives "A,B," followed by that text.
        if (mode == 1 && null != deleteDevices && deleteDevices.size() > 0) {
            StringBuilder stringBuilder = new StringBuilder();
            for (String ssn : deleteDevices) {
                stringBuilder.append(ssn).append(",");
            }
            stringBuilder.append(context.getString(StringResourceIds.web_cos_errorcode_DC10020104));
            mView.get().showToastInfo(stringBuilder.toString());
        }
    }

    @Override
    public void applyMode() {
        if (null != rxThread) {
            rxThread.uninit();
        }
    }

    @Override
    public int getMode() {
        return mode;
    }
}
