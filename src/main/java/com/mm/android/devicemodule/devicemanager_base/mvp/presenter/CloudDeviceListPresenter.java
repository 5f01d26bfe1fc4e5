/*
 * Shows a device list to a DeviceListView. It first fetches the list from the cloud with
 * DeviceListTask; when that succeeds, it reloads the local list through the model into the shared
 * devices field that the view displays. Searches, type filters and online-state updates all work
 * on that same list, so every load clears it before refilling it. Selecting a device stores it in
 * selectedDevice, and a shared cloud device opens an unshare confirmation. The unshare and delete
 * callbacks later read selectedDevice to update the model and the view. Deletion branches on
 * device id: ids at or above 1000000 go through the cloud unbind task, and lower ids go through
 * the model's delete with a handler.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.cloud.buss.task.DeviceListTask;
import com.cloud.buss.task.UnBindDeviceTask;
import com.cloud.buss.task.UnShareConfigTask;
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.CloudDeviceListModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DefaultCloudDeviceListModel;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.ShowDeviceAndFavoriteData;
import com.mm.android.mobilecommon.login.LoginHandle;
import com.mm.android.mobilecommon.login.LoginModule;
import com.mm.android.mobilecommon.mm.db.PushManager;
import com.mm.android.mobilecommon.mm.params.IN_PushAlarmStop;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.CommonHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import app.contract.CloudDeviceListContract;
import app.contract.DeviceListView;
import com.ralrevel.add_device.StringResourceIds;
import push.CloudPushManager;
import session.AppManager2;

public class CloudDeviceListPresenter<T extends DeviceListView, M extends CloudDeviceListModel> extends BasePresenter<T> implements CloudDeviceListContract, DeviceListTask.DeviceListCallBack, UnShareConfigTask.OnShareConfigResultListener {
    /**
     * Written by setManualRefresh and read by isManualRefresh. handleListResult works from its own
     * parameter, so this flag does not steer how list results are handled.
     */
    private boolean manualRefresh = false;
    /**
     * Always built in the constructor as a DefaultCloudDeviceListModel and cast to M without a
     * check. All local loading, searching and deleting goes through it.
     */
    private M model;

    /**
     * This single list object is passed to the view by showDevices. It is cleared and refilled in
     * place by every load and filter, so the view and updateOnlineState always see the same
     * object.
     */
    private List<Device> devices = new ArrayList<Device>();

    /**
     * Set by onDeviceSelected and read by notifyDeviceDeleted and onShareConfigResult. Those
     * methods act on whichever device was last selected, not on the device passed to deleteDevice.
     */
    private Device selectedDevice;


    public CloudDeviceListPresenter(T view) {
        super(view);
        this.model = (M) new DefaultCloudDeviceListModel();
    }

    /**
     * Loads every device type from the model with an empty keyword and shows the result. refresh
     * is the manualRefresh value passed from handleListResult; when it is true, the view's
     * refreshing state is set to true after a successful load.
     */
    private void loadDevices(boolean refresh) {
        mView.get().setLoadingVisible(true);
        DHBaseHandler handler = new DHBaseHandler(mView) {

            @Override
            protected void handleBusiness(Message msg) {
                mView.get().setLoadingVisible(false);
                // The list is cleared on every reply. For a what other than 1, showDevices is
                // never called, so the shared list is empty while the view keeps whatever it last
                // drew.
                devices.clear();
                if (msg.what == 1) {
                    ShowDeviceAndFavoriteData showDeviceAndFavoriteData = (ShowDeviceAndFavoriteData) msg.obj;
                    List<Device> list = showDeviceAndFavoriteData.getDevices();
                    devices.addAll(list);
                    mView.get().showDevices(devices, false);
                    mView.get().showError();
                    if (refresh) {
                        mView.get().setRefreshing(true);
                    }
                }
            }
        };

        model.loadDevices(DeviceConstantHelper.DeviceType.all, false, false, "", handler);
    }

    @Override
    public int getDeviceCount() {
        return model.getDeviceCount();
    }

    /**
     * Follows the same flow as loadDevices but is limited to the given type, and calls neither
     * showError nor setRefreshing afterwards.
     */
    @Override
    public void loadDevicesByType(DeviceConstantHelper.DeviceType type) {
        mView.get().setLoadingVisible(true);
        DHBaseHandler handler = new DHBaseHandler(mView) {

            @Override
            protected void handleBusiness(Message msg) {
                mView.get().setLoadingVisible(false);
                devices.clear();
                if (msg.what == 1) {
                    ShowDeviceAndFavoriteData showDeviceAndFavoriteData = (ShowDeviceAndFavoriteData) msg.obj;
                    List<Device> list = showDeviceAndFavoriteData.getDevices();
                    devices.addAll(list);
                    mView.get().showDevices(devices, false);
                }
            }
        };
        model.loadDevices(type, false, false, "", handler);
    }

    /**
     * Results are shown with the second showDevices argument set to true, while loads pass false.
     * Null, empty or whitespace-only text such as "  " skips the model and shows an empty list.
     */
    @Override
    public void filterDevices(String text) {
        devices.clear();
        if (text == null || "".equals(text.trim())) {
            mView.get().showDevices(devices, true);
        } else {
            List<Device> list = model.searchDevices(DeviceConstantHelper.DeviceType.all, false, true, text);
            devices.addAll(list);
            mView.get().showDevices(devices, true);
        }
    }

    /**
     * Changes only the in-memory Device entries and never calls the view, so the new state appears
     * on the next redraw. The SN match ignores case and stops at the first hit. Entries with no
     * cloud device are skipped, and a null sn or state returns at once.
     */
    @Override
    public void updateOnlineState(String sn, String isOnlineStr) {
        if (sn == null || isOnlineStr == null) {
            return;
        }
        LogUtil.d("devlog", "updateDeviceOnlineOfflineState sn:" + sn + "--isOnlineStr:" + isOnlineStr);
        if (devices != null) {
            for (int i = 0; i < devices.size(); i++) {
                if (devices.get(i).getCloudDevice() == null) {
                    continue;
                }
                if (sn.equalsIgnoreCase(devices.get(i).getCloudDevice().getSN())) {
                    devices.get(i).getCloudDevice().setIsOnline(isOnlineStr);
                    break;
                }
            }
        }
    }

    /**
     * Builds the request from the current username, the session token and the server address. The
     * task reports back through deviceListResult, which always passes manualRefresh as true. Each
     * call creates a new cached thread pool for the task.
     */
    @Override
    public void requestDeviceList() {
        String userName = AppManager2.getAccountProvider().getUsername(3);
        String token = AppManager2.getCloudSession().getToken();
        DeviceListTask task = new DeviceListTask(AppManager2.getAppProvider().getAppContext(), userName, token, this);
        task.setIsManualRefresh(true);
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }

    /**
     * selectedDevice is set before branching so the later callbacks can use it. Only a device with
     * an id of at least 1000000 and getIsShared() equal to 1 gets the confirmation; every other
     * device, including all lower ids, goes straight to onDeviceAdded.
     */
    @Override
    public void onDeviceSelected(Device device, Context context) {
        selectedDevice = device;
        if (device.getId() >= 1000000) {
            int isShared = device.getCloudDevice().getIsShared();
            if (isShared == 1) {
                showDeleteConfirmDialog(device, context);
            } else {
                mView.get().onDeviceAdded(device);
            }
        } else {
            mView.get().onDeviceAdded(device);
        }
    }

    @Override
    public void onStart() {

    }

    /**
     * On confirm, a progress dialog opens and UnShareConfigTask runs for this one cloud device
     * under the current user id; its outcome arrives in onShareConfigResult. Cancel only closes
     * the dialog.
     */
    protected void showDeleteConfirmDialog(Device device, Context context) {
        new CommonAlertDialog.Builder(context)
                .setMessage(StringResourceIds.dev_msg_delete)
                .setCancelable(false)
                .setNegativeButton(StringResourceIds.common_cancel, null)
                .setPositiveButton(StringResourceIds.common_title_del, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
                        List cloudDevices = new ArrayList();
                        cloudDevices.add(device.getCloudDevice());
                        new UnShareConfigTask(String.valueOf(AppManager2.getCloudSession().getUserId()), cloudDevices,
                                CloudDeviceListPresenter.this).executeOnExecutor(Executors.newCachedThreadPool());
                    }
                })
                .show();
    }

    @Override
    public void setManualRefresh(boolean isManualRefresh) {
        manualRefresh = isManualRefresh;
    }

    @Override
    public boolean isManualRefresh() {
        return manualRefresh;
    }

    /**
     * Order matters here. A fast double click returns before anything changes. The pull-refresh
     * spinner is stopped before the view-active check, so it stops even when the view is inactive.
     * Result 20000 clears the view and reloads from the model. Any other result shows a toast
     * unless it is 40004 or 40005, and clears the refreshing state when the refresh was manual.
     */
    @Override
    public void handleListResult(int result, boolean manualRefresh) {
        if (UIUtils.isFastDoubleClick()) {
            return;
        }

        mView.get().setPullRefreshing(false);
        if (!mView.get().isViewActive()) {
            return;
        }

        if (result == 20000) {
            mView.get().clearDevices();
            loadDevices(manualRefresh);
        } else {
            if (result != 40004 && result != 40005) {
                mView.get().showToastInfo(StringResourceIds.cloud_device_list_refresh_fail_toast, 0);
            }
            if (manualRefresh) {
                mView.get().setRefreshing(false);
            }
        }
    }

    public void reloadView() {
        mView.get().showNoNetwork();
    }

    /**
     * The cloud path unbinds by serial number. On result 20000, and only when a session token
     * exists, it removes the local cloud record by id and by SN, sets the device state to 0, and
     * clears push state if the device is subscribed. Even when the token is empty, it hides the
     * progress and announces the deletion.
     */
    @Override
    public void deleteDevice(Device device) {
        // cloud devices have ids from 1000000 up
        if (device.getId() >= 1000000) {
            mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
            UnBindDeviceTask task = new UnBindDeviceTask(device.getCloudDevice().getSN(), device, new UnBindDeviceTask.OnUnBindDeviceResultListener() {
                @Override
                public void onUnBindDeviceResult(int result) {
                    if (result != 20000) {
                        mView.get().hideProgressDialog();
                        mView.get().showToastInfo(StringResourceIds.cloud_delete_device_error, 0);
                        return;
                    }

                    final String token = AppManager2.getCloudSession().getToken();
                    if (!TextUtils.isEmpty(token)) {
                        model.deleteCloudDevice(device.getCloudDevice().getId());
                        model.deleteCloudDeviceBySN(device.getCloudDevice().getSN());
                        AppManager2.getDeviceStateManager().setDeviceState(device.getId(), 0);
                        if (PushManager.instance().isDeviceSubscribed(device.getId())) {
                            PushManager.instance().delPushByDeviceId(device.getId());//清除到点通知关联的设备集合
                            // The stop-push and logout calls run on their own thread. Nothing
                            // waits for them, so notifyDeviceDeleted may run before they finish.
                            Thread delPushThread = new Thread() {

                                @Override
                                public void run() {
                                    String tokenString = AppManager2.getPushService().getRegisterId();
                                    LoginHandle handle = LoginModule.instance().getLoginHandle(device);
                                    IN_PushAlarmStop inPushAlarmStop = new IN_PushAlarmStop();
                                    inPushAlarmStop.strRegisterID = tokenString;
                                    CloudPushManager.getInstance().stopPushAlarm(handle.handle, inPushAlarmStop);
                                    LoginModule.instance().logOut(device.getId());
                                }
                            };
                            delPushThread.start();
                        }
                    }
                    mView.get().hideProgressDialog();
                    notifyDeviceDeleted();
                }
            });
            task.executeOnExecutor(Executors.newCachedThreadPool());
        } else {
            // For lower ids, what 1 announces the deletion and what 2 shows a failure toast. Any
            // other what only hides the progress dialog.
            DHBaseHandler handler = new DHBaseHandler(mView) {

                @Override
                protected void handleBusiness(Message msg) {
                    mView.get().hideProgressDialog();
                    if (msg.what == 1) {
                        notifyDeviceDeleted();
                    } else if (msg.what == 2) {
                        mView.get().showToastInfo(StringResourceIds.play_module_delete_failed, 0);
                    }
                }
            };

            model.deleteDevice(device, handler);
        }
    }

    /**
     * These two keys are written into the caller's bundle before it is handed to the play module,
     * overwriting any values already stored under them.
     */
    @Override
    public void openDeviceSelector(Bundle bundle, int requestCode) {
        bundle.putBoolean("play_show_settings", false);
        bundle.putBoolean("play_show_none", true);
        AppManager2.getPlayModule().startDeviceSelector(bundle, requestCode);
    }

    /**
     * Posts DEVICE_DELETED and passes selectedDevice to onDeviceUpdated. That is the device last
     * picked in onDeviceSelected, which may not be the one just deleted.
     */
    private void notifyDeviceDeleted() {
        CommonHelper.notifyDMSSCommonEvent(DMSSCommonEvent.DEVICE_DELETED);
        mView.get().onDeviceUpdated(selectedDevice);
    }

    /**
     * On result 20000 this removes only the local cloud record by id, unlike the unbind path,
     * which also removes by SN and clears state and push data.
     */
    @Override
    public void onShareConfigResult(int result) {
        mView.get().hideProgressDialog();
        if (result == 20000) {
            model.deleteCloudDevice(selectedDevice.getCloudDevice().getId());
            notifyDeviceDeleted();
        } else {
            mView.get().showToastInfo(StringResourceIds.play_module_delete_failed, 0);
        }
    }

    /**
     * Called by DeviceListTask; every fetch result is handled as a manual refresh.
     */
    @Override
    public void deviceListResult(int result) {
        handleListResult(result, true);
    }
}
