/*
 * Presents a device list by asking the model for devices and routing each reply to the view
 * through Handler messages. sourceDevices holds the full loaded set and displayDevices holds what
 * the view is shown after filtering, sorting and pinning. A manual refresh (clearSelection) starts
 * a DeviceListTask, whose result reaches setFilterState. That leads to loadAllDevices and then
 * syncDeviceList, which sorts the list, shows it and starts the sub-device, order and status
 * requests. Single-device updates find their entry by SN among the displayed cloud devices.
 * ViewMessageHandler turns model reply codes into view calls.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.content.Context;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.cloud.buss.task.DeviceListTask;
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceModel2;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DeviceModel3;
import com.mm.android.devicemodule.devicemanager_phone.p_home.bean.ChangeVTHDefenceStateResult;
import com.mm.android.mobilecommon.asyncbuilder.AsyncBuilder;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.cache.WeakDataHolder;
import com.mm.android.mobilecommon.entity.NewMenuItem;
import com.mm.android.mobilecommon.entity.cloud.ChannelEntity;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.DeviceFilter;
import com.mm.android.mobilecommon.entity.device.SetPrivacyModeBean;
import com.mm.android.mobilecommon.entity.main.AppUpgradeInfo;
import com.mm.android.mobilecommon.entity.solarIpc.SolarWorkMode;
import com.mm.android.mobilecommon.entity.stream.DeviceStreamConfig;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.entity.device.VTHDefenceStatusInfo;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.exception.BusinessException;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.utils.DHHelper;
import com.mm.android.mobilecommon.utils.JsonUtil;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.UIUtils;
import com.mm.db.MemoryChannel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

import alarm.AlarmInfo;
import app.contract.DeviceListPresenter;
import app.contract.DeviceListView2;
import session.AppManager2;
import com.ralrevel.add_device.StringResourceIds;

/**
 * Both type parameters are only used for typing; the model is always a DeviceModel3, and
 * setDeviceTop casts back to that class to reach the top-device store.
 */
public class DeviceListPresenter2<T extends DeviceListView2, M extends DeviceModel2> extends BasePresenter<T> implements DeviceListPresenter, DeviceListTask.DeviceListCallBack, DeviceListTask.DeviceListFinishRefreshCallBack {
    /**
     * The unchecked cast means M must be satisfied by DeviceModel3 at runtime, otherwise methods
     * typed on M fail when called.
     */
    private M model = (M) new DeviceModel3();
    /**
     * Its iterators work on a snapshot, so the SN lookup loops do not fail if a handler clears or
     * refills the list while they run. syncDeviceList can replace the whole instance with the
     * model's sorted list.
     */
    private CopyOnWriteArrayList<Device> displayDevices = new CopyOnWriteArrayList<>();
    /**
     * The unfiltered set that filterDevices reads from; showDevices and setDeviceTop replace the
     * reference itself rather than its contents.
     */
    private List<Device> sourceDevices = new ArrayList<>();
    /**
     * Used both by filterDevices and as the query argument in setSelection; applyFilter swaps it
     * without re-filtering.
     */
    private DeviceFilter deviceFilter = new DeviceFilter();


    public DeviceListPresenter2(T view) {
        super(view);
    }

    /**
     * Shows the loading indicator, then requests every device type. The reply empties both lists
     * before refilling, so a failed load leaves the list empty rather than stale. The auth flag is
     * not read here.
     */
    private void loadAllDevices(boolean auth) {
        mView.get().setBusy(true);
        DHBaseHandler deviceListHandler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().setBusy(false);
                displayDevices.clear();
                sourceDevices.clear();
                if (msg.what == 1) {
                    List<Device> deviceList = (List<Device>) msg.obj;
                    sourceDevices.addAll(deviceList);
                    displayDevices.addAll(deviceList);
                    // Cached before sorting, so the stored JSON keeps the model's load order, not
                    // the sorted order the view ends up with.
                    WeakDataHolder.getInstance().saveData("allDevicesJson", JsonUtil.toJson(displayDevices));
                    syncDeviceList(displayDevices);
                } else {
                    if (mView.get() != null) {
                        mView.get().setEnabled2(false);
                    }
                }
                // In filter-only mode syncDeviceList returns at once, so this call is what pushes
                // the list to the view. Passing false keeps an empty result from showing the
                // no-device toast.
                if (AppManager2.getAppConfig().isFilterOnlyMode()) {
                    filterDevices(false);
                }
            }
        };
        model.requestDevicesByType(DeviceConstantHelper.DeviceType.all, false, deviceListHandler);
    }

    /**
     * Only a successful reply (what == 1) reaches the view; any other code is silently ignored.
     */
    private void loadDeviceDetails() {
        if (mView == null || mView.get() == null) {
            return;
        }
        DHBaseHandler detailHandler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    List<DeviceStreamConfig> deviceList = (List<DeviceStreamConfig>) msg.obj;
                    mView.get().showStreams(deviceList);
                }
            }
        };
        model.queryStreamConfigs(detailHandler);
    }

    // Moves the match of each stored top device to the front of the loaded list and marks it as top
    private List<Device> moveTopDevices(List<Device> topDeviceList, List<Device> loadedDeviceList) {
        // Walks the top list from last to first, and each match is inserted at index 0, so the
        // first stored top device ends up first. Example: top [A,B], loaded [x,B',A']: i=1 gives
        // [B',x,A'], i=0 gives [A',B',x].
        int size = topDeviceList.size();
        if (topDeviceList.size() > 0) {
            for (int i = size - 1; i >= 0; i--) {
                for (int j = 0; j < loadedDeviceList.size(); j++) {
                    // Local devices match on IP, port and type, cloud devices on IP alone; a local
                    // entry never matches a cloud entry or the reverse.
                    if (!loadedDeviceList.get(j).isFromCloud() && !topDeviceList.get(i).isFromCloud()) {
                        if (loadedDeviceList.get(j).getIp().equals(topDeviceList.get(i).getIp())
                                && loadedDeviceList.get(j).getPort().equals(topDeviceList.get(i).getPort())
                                && loadedDeviceList.get(j).getType() == topDeviceList.get(i).getType()) {
                            // The loaded object keeps its own data and only takes over the stored
                            // sort value and the top flag.
                            Device movedDevice = loadedDeviceList.get(j);
                            movedDevice.setSort(topDeviceList.get(i).getSort());
                            movedDevice.setTopDevice(true);
                            // The remove/insert changes indices, so the break ends the inner scan
                            // right away; only the first matching loaded device is moved for each
                            // top entry.
                            loadedDeviceList.remove(movedDevice);
                            loadedDeviceList.add(0, movedDevice);
                            break;
                        }
                    } else if (loadedDeviceList.get(j).isFromCloud() && topDeviceList.get(i).isFromCloud()) {
                        if (loadedDeviceList.get(j).getIp().equals(topDeviceList.get(i).getIp())) {
                            Device movedDevice = loadedDeviceList.get(j);
                            movedDevice.setSort(topDeviceList.get(i).getSort());
                            movedDevice.setTopDevice(true);
                            loadedDeviceList.remove(movedDevice);
                            loadedDeviceList.add(0, movedDevice);
                            break;
                        }
                    }
                }
            }
        }
        // The same list instance is changed in place and returned; callers assign it back to
        // sourceDevices.
        return loadedDeviceList;
    }

    /**
     * Matches entries with the same rules as moveTopDevices and moves each match to index 0 of
     * originDevices, which is changed in place.
     */
    private List<Device> moveDeviceToTop(List<Device> originDevices, Device topDevice) {
        if (!topDevice.isFromCloud()) {
            for (int i = 0; i < originDevices.size(); i++) {
                Device device = originDevices.get(i);
                if (topDevice.getIp().equals(device.getIp())
                        && topDevice.getPort().equals(device.getPort())
                        && topDevice.getType() == device.getType() && !device.isFromCloud()) {
                    // Moving index i to 0 shifts entries 0..i-1 up by one and leaves index i+1
                    // where it was, so the scan goes on without skipping. If there are several
                    // matches, a later one ends up in front of an earlier one.
                    originDevices.remove(device);
                    originDevices.add(0, device);
                }
            }
        } else {
            for (int i = 0; i < originDevices.size(); i++) {
                Device device = originDevices.get(i);
                if (topDevice.getIp().equals(device.getIp()) && device.isFromCloud()) {
                    originDevices.remove(device);
                    originDevices.add(0, device);
                }
            }
        }
        return originDevices;
    }

    /**
     * The model's reply is handled by a fresh ViewMessageHandler, which dispatches on the message
     * code.
     */
    public void queryDeviceInfo(Device device) {
        ViewMessageHandler<DeviceListView2> queryInfoHandler = new ViewMessageHandler<>(mView);
        model.queryDeviceInfo(device, queryInfoHandler);
    }

    @Override
    public void refreshList() {
        model.saveTopDevices();
    }

    @Override
    public List<NewMenuItem> getMenuItems(String[] menuItems) {
        return model.buildIndexMenu(menuItems);
    }

    /**
     * The caller's list becomes sourceDevices without a copy, so later clear/addAll calls in the
     * load handlers act on that same list.
     */
    @Override
    public void showDeviceList(List<Device> deviceList) {
        sourceDevices = deviceList;
    }

    /**
     * Ignores a null SN. Only cloud devices are searched, with a case-insensitive SN match, and
     * the search stops at the first match. A blank productName stops the request, but the loop
     * still ends there.
     */
    @Override
    public void addDevice(String sn, String deviceNo, String productName, int errorCode) {
        if (sn == null) {
            return;
        }
        if (displayDevices != null) {
            for (Device device : displayDevices) {
                DeviceEntity deviceEntity = device.getCloudDevice();
                if (deviceEntity != null && sn.equalsIgnoreCase(deviceEntity.getSN())) {
                    if (!TextUtils.isEmpty(productName)) {
                        ViewMessageHandler<DeviceListView2> addDeviceHandler = new ViewMessageHandler<>(mView);
                        model.updateArcAlarmState(addDeviceHandler, sn, deviceNo, productName, errorCode, deviceEntity);
                    }
                    break;
                }
            }
        }
    }

    /**
     * Does nothing once the view is inactive. Only result 20000 starts a full reload. Any other
     * value stops the refresh indicator, and also the sync indicator when auth is true.
     */
    @Override
    public void setFilterState(int result, boolean auth) {
        if (mView.get() == null || !mView.get().isViewActive()) {
            LogUtil.d("DeviceListTask", "!isViewActive");
            return;
        }
        LogUtil.d("DeviceListTask", "result ==" + result);
        if (result == 20000) {
            loadAllDevices(auth);
            // This branch only writes a log line; no extra work depends on the tab check here.
            if (AppManager2.getAppConfig().isHomeShown() && AppManager2.getAppConfig().getCurrentTab() == 101) {
                LogUtil.i("getVideoPlaySizeConfig");
            }
        } else {
            LogUtil.d("DeviceListTask", "deviceListResult ---> mView.get().setEnabled2(false)");
            mView.get().setEnabled2(false);
            if (auth) {
                mView.get().setRefreshing(false);
            }
        }
    }

    /**
     * Requests force-upgrade info for major and minor. ViewMessageHandler hands code 9008 with an
     * AppUpgradeInfo, or 9009 with null, to showForceUpgrade.
     */
    @Override
    public void showDeviceName(String major, String minor) {
        LogUtil.d("V1.99.600", "调用 getForceUpgradeInfo");
        ViewMessageHandler<DeviceListView2> upgradeInfoHandler = new ViewMessageHandler<>(mView);
        model.queryAppUpgrade(major, minor, upgradeInfoHandler);
    }

    /**
     * Name, new password and SN all come from deviceEntity, which must be non-null; only the old
     * password comes from the caller.
     */
    public void updateDevicePassword(boolean updateCloud, String oldPW, boolean reset, DeviceEntity deviceEntity) {
        ViewMessageHandler<DeviceListView2> pwdUpdateHandler = new ViewMessageHandler<>(mView);
        model.changeVthDefenceState(deviceEntity.getDeviceName(), updateCloud, oldPW, deviceEntity.getPassWord(), reset, deviceEntity.getSN(), pwdUpdateHandler);
    }

    /**
     * Only stores the filter. The list changes on the next filterDevices or setSelection call.
     */
    @Override
    public void applyFilter(DeviceFilter deviceFilter) {
        this.deviceFilter = deviceFilter;
    }


    /**
     * A cloud device must pass both the site and the device-type filter; a device without a cloud
     * entity is checked against the site filter only.
     */
    public void filterDevices(boolean refresh) {
        List<Device> newDevices = new ArrayList<>();
        try {
            for (Device dev : sourceDevices) {
                DeviceEntity deviceEntity = dev.getCloudDevice();
                if (deviceEntity != null) {
                    // 都需要匹配时
                    if (deviceFilter.filterSiteId(dev.getDeviceSiteId()) && deviceFilter.filterDeviceType(deviceEntity.getDeviceType())) {
                        newDevices.add(dev);
                    }
                } else {
                    if (deviceFilter.filterSiteId(dev.getDeviceSiteId())) {
                        newDevices.add(dev);
                    }
                }
            }
        } catch (Exception e) {

        }
        // With refresh true, an empty result shows a toast and an empty list and skips sorting.
        // With refresh false, an empty list goes through the normal path and no toast is shown.
        if (newDevices.isEmpty() && refresh) {
            mView.get().showToastInfo(StringResourceIds.device_module_no_search_device_tip);
            displayDevices.clear();
            mView.get().showDevices(displayDevices, false, true);
            return;
        }
        displayDevices.clear();
        displayDevices.addAll(newDevices);
        // The filtered list is shown now, unsorted. If sorting runs and succeeds, its handler
        // shows the sorted list again later.
        syncDeviceList(displayDevices);
        mView.get().showDevices(displayDevices, false, true);
    }

    @Override
    public void showSearchHint(String sn, String searchTerm, String errorMessage) {
        // Both the SN and the search term must be present, or nothing changes.
        if (sn == null || searchTerm == null) {
            return;
        }

        if (displayDevices != null) {
            for (Device device : displayDevices) {
                DeviceEntity deviceEntity = device.getCloudDevice();
                if (deviceEntity != null && sn.equalsIgnoreCase(deviceEntity.getSN())) {
                    // Any term other than the sleeping-mode constant (compared case-insensitively)
                    // clears the status to an empty string.
                    deviceEntity.setDeviceStatus(SolarWorkMode.SLEEPING_MODE_STR.equalsIgnoreCase(searchTerm) ? SolarWorkMode.SLEEPING_MODE_STR : "");
                    // Only the matching row is refreshed, not the whole list.
                    mView.get().showMessage(sn);
                    return;
                }
            }
        }
    }

    public void refreshSettings(boolean fast) {
        ViewMessageHandler<DeviceListView2> settingsUpdateHandler = new ViewMessageHandler<>(mView);
        model.loadMemoryChannel(fast, settingsUpdateHandler);
    }

    /**
     * Hands the order to the model for storing; any reply goes through ViewMessageHandler.
     */
    public void saveDeviceOrder(List<Device> deviceList) {
        ViewMessageHandler<DeviceListView2> orderHandler = new ViewMessageHandler<>(mView);
        model.querySolarIpcInfo(deviceList, orderHandler);
    }

    /**
     * Always passes auth as true, so a failed task result also resets the sync indicator.
     */
    @Override
    public void deviceListResult(int result) {
        setFilterState(result, true);
    }

    /**
     * Loads devices off the main thread from the device provider using the current filter, and
     * delivers the result on the main thread. The indicator is shown only when needLoading is true
     * but is always hidden when loading ends.
     */
    @Override
    public void setSelection(final boolean resume, final boolean needLoading) {
        AsyncBuilder.createTask(new AsyncBuilder.BusinessTask<List<Device>>() {
            @Override
            public List<Device> doInBackground() throws Exception {
                return AppManager2.deviceProvider().loadDevices(resume, deviceFilter);
            }
        })
                .loading(new AsyncBuilder.LoadingListener() {
                    @Override
                    public void beginLoading() {
                        if (needLoading) {
                            mView.get().setBusy(true);
                        }
                    }

                    @Override
                    public void finishLoading() {
                        mView.get().setBusy(false);
                    }
                })
                .resultInMain(null, new AsyncBuilder.ResultListener<List<Device>>() {
                    @Override
                    public void onSuccess(List<Device> devices) {
                        // When this check is true the loaded batch is thrown away and both lists
                        // stay as they were.
                        if (UIUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (mView.get() == null || !mView.get().isViewActive()) {
                            return;
                        }
                        // Device details are fetched only while the home screen is shown on tab
                        // 101.
                        if (AppManager2.getAppConfig().isHomeShown() && AppManager2.getAppConfig().getCurrentTab() == 101) {
                            LogUtil.i("getVideoPlaySizeConfig");
                            loadDeviceDetails();
                        }
                        // Without resume the batch is appended to the current entries. With resume
                        // the lists are replaced, so the view gets only the new batch.
                        if (resume) {
                            displayDevices.clear();
                            sourceDevices.clear();
                        }
                        sourceDevices.addAll(devices);
                        displayDevices.addAll(devices);
                        // The view gets the accumulated display list and the raw batch from this
                        // load.
                        mView.get().showDeviceDiff(displayDevices, devices);
                    }

                    @Override
                    public void onError(@NonNull BusinessException exception) {
                        // A load error stops both the refresh and sync indicators.
                        mView.get().setEnabled2(false);
                        mView.get().setRefreshing(false);
                    }
                });
    }

    @Override
    public boolean hasSelection() {
        // Returns true only when the date saved for the account email exactly equals today
        // formatted with the app's date format. Both are plain strings, so any format mismatch
        // counts as false.
        String userName = AppManager2.accountProvider().getAccountEmail();
        String lastLoginTime = AppManager2.preferenceProvider().getUpdatePlatformDate(userName);
        String currentDate = AppManager2.getAppProvider().getDateFormat().format(System.currentTimeMillis());
        if (lastLoginTime.equals(currentDate)) {
            return true;
        }
        return false;
    }

    /**
     * Copies the list first so the model works on its own list, not the caller's.
     */
    @Override
    public void showSelected(List<Device> devices) {
        List<Device> newDevices = new ArrayList<>();
        newDevices.addAll(devices);
        updateXvrAndAlarmboxDevices(newDevices);
    }

    public void loadDeviceStatusList(List<Device> deviceList) {
        // Only cloud entities with device type 19 are collected; when none qualify no request is
        // made.
        List<DeviceEntity> cloudDeviceList = new ArrayList<>();
        for (Device newDevice : deviceList) {
            DeviceEntity deviceEntity = newDevice.getCloudDevice();
            if (deviceEntity != null && deviceEntity.getDeviceType() == 19) {
                cloudDeviceList.add(deviceEntity);
            }
        }
        if (cloudDeviceList.size() > 0) {
            ViewMessageHandler<DeviceListView2> statusHandler = new ViewMessageHandler<>(mView);
            model.refreshVthDefenceStatus(cloudDeviceList, statusHandler);
        }

    }

    /**
     * Guards against a cleared or inactive view, since this callback can arrive after the screen
     * has gone.
     */
    @Override
    public void finishRefresh() {
        if (mView.get() != null) {
            if (mView.get().isViewActive()) {
                mView.get().setEnabled2(false);
            }
        }
    }

    /**
     * A successful reply is passed to the view; a failure is only logged and the view keeps what
     * it had.
     */
    public void updateXvrAndAlarmboxDevices(List<Device> deviceList) {
        DHBaseHandler subDeviceHandler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    List<Device> displaydevices = (List<Device>) msg.obj;
                    mView.get().showDeviceList(displaydevices);
                } else {
                    LogUtil.d("yizhou", "updateXvrAndAlarmboxDevice error");
                }
            }
        };
        model.queryArcDeviceInfos(deviceList, subDeviceHandler);
    }

    /**
     * Same flow as loadAllDevices but for one device type, without caching JSON. The time between
     * request and reply is uploaded whether or not the load succeeded.
     */
    @Override
    public void setDeviceType(DeviceConstantHelper.DeviceType deviceType) {
        final long startTime = System.currentTimeMillis();
        mView.get().setBusy(true);
        DHBaseHandler typeHandler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().setBusy(false);
                displayDevices.clear();
                sourceDevices.clear();
                long endTime = System.currentTimeMillis();
                DHHelper.uploadDeviceListTime(startTime, endTime);
                if (msg.what == 1) {
                    List<Device> deviceList = (List<Device>) msg.obj;
                    sourceDevices.addAll(deviceList);
                    displayDevices.addAll(deviceList);
                    syncDeviceList(displayDevices);
                } else {
                    // On failure the just-emptied list is shown, so the screen clears instead of
                    // keeping old entries.
                    mView.get().showDevices(displayDevices, false, true);
                }
                if (AppManager2.getAppConfig().isFilterOnlyMode()) {
                    filterDevices(false);
                }
            }

        };
        model.requestDevicesByType(deviceType, false, typeHandler);
    }

    @Override
    public void startStreams(Context context, List<DeviceStreamConfig> deviceStreamConfigList) {
        model.saveStreamConfigs(context, deviceStreamConfigList);
    }

    public void refreshDevice(Device device) {
        ViewMessageHandler<DeviceListView2> refreshHandler = new ViewMessageHandler<>(mView);
        model.checkLogin(device, refreshHandler);
    }

    /**
     * The wait dialog is shown before the request. ViewMessageHandler hides it only for codes 9020
     * and 2.
     */
    public void closeCamera(DeviceEntity deviceEntity, ChannelEntity channelEntity, boolean isCameraOn) {
        ViewMessageHandler<DeviceListView2> closeCamHandler = new ViewMessageHandler<>(mView);
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, true);
        // The string "closeCamera" is passed through as the operation name for the model.
        model.setChannelPrivacy(deviceEntity, channelEntity, "closeCamera", isCameraOn, closeCamHandler);
    }

    /**
     * Writes the online status into the first displayed cloud device with this SN
     * (case-insensitive) and refreshes just that row.
     */
    @Override
    public void showDeviceInfo(String sn, String status) {
        if (sn == null || status == null) {
            return;
        }

        if (displayDevices != null) {
            for (Device device : displayDevices) {
                DeviceEntity deviceEntity = device.getCloudDevice();
                if (deviceEntity != null && sn.equalsIgnoreCase(deviceEntity.getSN())) {
                    deviceEntity.setIsOnline(status);
                    mView.get().showMessage(sn);
                    return;
                }
            }
        }
    }

    @Override
    public void clearSelection() {
        LogUtil.d("V1.99.600", "调用fetchCloudDeviceData");
        LogUtil.d("fetchCloudDeviceData", LogHelper.getStackTrace());
        // Builds a DeviceListTask from the username and session token, flags it as a manual
        // refresh and passes this presenter for both callback interfaces it implements. Each call
        // creates its own cached thread pool to run the task.
        String deviceId = AppManager2.accountProvider().getUsername(3);
        String token = AppManager2.sessionProvider().getToken();
        DeviceListTask task = new DeviceListTask(AppManager2.getAppConfig().getContext(), deviceId, token, this, this);
        task.setIsManualRefresh(true);
        task.executeOnExecutor(Executors.newCachedThreadPool());
    }


    /**
     * Skipped entirely in filter-only mode. Otherwise the model sorts the given list and the reply
     * drives display and follow-up requests.
     */
    public void syncDeviceList(List<Device> devices) {
        if (AppManager2.getAppConfig().isFilterOnlyMode()) {
            return;
        }
        mView.get().setBusy(true);

        DHBaseHandler sortHandler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                mView.get().setBusy(false);
                if (msg.what == 1) {
                    List<Device> sortableList = (List<Device>) msg.obj;
                    // Replaces the field with the model's list, so the reply must hold a
                    // CopyOnWriteArrayList. Views holding the previous instance keep that old
                    // list.
                    displayDevices = (CopyOnWriteArrayList<Device>) sortableList;
                    mView.get().showDevices(displayDevices, false, true);
                    // A separate copy goes to the sub-device query and order storage, so their
                    // work is not tied to later changes to displayDevices.
                    List<Device> newDevices = new ArrayList<>();
                    newDevices.addAll(displayDevices);
                    updateXvrAndAlarmboxDevices(newDevices);
                    saveDeviceOrder(newDevices);
                    // Status is queried only for the type-19 cloud entries of the newly sorted
                    // list.
                    loadDeviceStatusList(displayDevices);
                } else {
                    // On a failed sort the current, unsorted list is shown so the screen still
                    // updates.
                    mView.get().showDevices(displayDevices, false, true);
                }

            }
        };
        model.sortTopDevices(devices, sortHandler);
    }

    public void updateDeviceMode(Device device, int state) {
        ViewMessageHandler<DeviceListView2> modeHandler = new ViewMessageHandler<>(mView);
        model.setDeviceSetting(device, state, modeHandler);
    }

    /**
     * Same lookup as addDevice: first cloud device with this SN, and a blank value means no
     * request is sent.
     */
    public void updateChannelConfig(String sn, int channelId, String value) {
        if (sn == null) {
            return;
        }
        if (displayDevices != null) {
            for (Device device : displayDevices) {
                DeviceEntity deviceEntity = device.getCloudDevice();
                if (deviceEntity != null && sn.equalsIgnoreCase(deviceEntity.getSN())) {
                    if (!TextUtils.isEmpty(value)) {
                        ViewMessageHandler<DeviceListView2> configHandler = new ViewMessageHandler<>(mView);
                        model.setCameraInfoStatus(configHandler, sn, channelId, value, deviceEntity);
                    }
                    break;
                }
            }
        }
    }


    /**
     * Unlike updateChannelConfig, the value is not checked for emptiness; any matching device
     * triggers the request.
     */
    public void updateDeviceConfig(String sn, String key, String value) {
        if (sn == null) {
            return;
        }

        if (displayDevices != null) {
            for (Device device : displayDevices) {
                DeviceEntity deviceEntity = device.getCloudDevice();
                if (deviceEntity != null && sn.equalsIgnoreCase(deviceEntity.getSN())) {
                    ViewMessageHandler<DeviceListView2> configHandler = new ViewMessageHandler<>(mView);
                    model.setDoorState(configHandler, sn, key, value, deviceEntity);
                    break;
                }
            }
        }
    }


    /**
     * ViewMessageHandler maps code 9015 to onAuthResult(true) and 9016 to onAuthResult(false).
     */
    public void checkDeviceAuth(String deviceId, String cloudUpdate, String deviceToken) {
        ViewMessageHandler<DeviceListView2> authHandler = new ViewMessageHandler<>(mView);
        model.changeCameraStatus(deviceId, cloudUpdate, deviceToken, authHandler);
    }

    /**
     * No handler is given, so nothing is reported back to the view.
     */
    public void updateDeviceProperty(String category, Integer visibility) {
        model.saveRoomMode(category, visibility);
    }

    /**
     * Only a successful reply adds devices to the view; other codes are dropped.
     */
    @Override
    public void showMore() {
        DHBaseHandler more = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (msg.what == 1) {
                    List<UserSiteInfo> addDeviceList = (List<UserSiteInfo>) msg.obj;
                    mView.get().showSites(addDeviceList);
                }
            }
        };
        model.getUserSites(more);
    }

    @Override
    public void sendDevice(String sn, String onlineState, String status, String updateTime) {
        // Needs both SN and online state. updateTime is written only on the local path below.
        if (sn == null || onlineState == null) {
            return;
        }

        if (displayDevices != null) {
            for (Device device : displayDevices) {
                DeviceEntity deviceEntity = device.getCloudDevice();
                if (deviceEntity != null && sn.equalsIgnoreCase(deviceEntity.getSN())) {
                    // Without a status the cached entry is updated locally, otherwise the model is asked
                    if (TextUtils.isEmpty(status)) {
                        deviceEntity.setIsOnline(onlineState);
                        deviceEntity.setDeviceStatus("");
                        deviceEntity.setDevUpdateTime(updateTime);
                        mView.get().showMessage(sn);
                        return;
                    }
                    // With a status given, the cached entity is left untouched here; any change
                    // arrives through the model's reply.
                    ViewMessageHandler<DeviceListView2> statusHandler = new ViewMessageHandler<>(mView);
                    model.setEnableState(statusHandler, sn, onlineState, status);
                    return;
                }
            }
        }
    }

    @Override
    public void saveDevice(String sn, String eventType, String eventData) {
        // Ignores a null SN and an empty eventData. Only the first cloud device with a matching SN
        // is used.
        if (sn == null) {
            return;
        }
        if (displayDevices != null) {
            for (Device device : displayDevices) {
                DeviceEntity deviceEntity = device.getCloudDevice();
                if (deviceEntity != null && sn.equalsIgnoreCase(deviceEntity.getSN())) {
                    if (!TextUtils.isEmpty(eventData)) {
                        ViewMessageHandler<DeviceListView2> eventHandler = new ViewMessageHandler<>(mView);
                        model.setTamperStatus(eventHandler, sn, eventType, eventData, deviceEntity);
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void openDevice(Device device) {
        // Depends on the model being the DeviceModel3 created at field initialisation.
        List<Device> topDevices = ((DeviceModel3) model).getTopDevices();
        // For an already pinned device, its entry in the stored top list moves to the front.
        // Otherwise it is flagged and prepended. Example: stored [A,B], pinning C gives [C,A,B],
        // then C, A, B lead sourceDevices.
        if (device.isTopDevice()) {
            topDevices = moveDeviceToTop(topDevices, device);
            sourceDevices = moveTopDevices(topDevices, sourceDevices);
            // The display list is rebuilt from the whole source list, so a filter applied earlier
            // is not reapplied here.
            displayDevices.clear();
            displayDevices.addAll(sourceDevices);
            mView.get().showDevices(displayDevices, false, true);
            mView.get().setChecked(true);
        } else {
            device.setTopDevice(true);
            topDevices.add(0, device);
            sourceDevices = moveTopDevices(topDevices, sourceDevices);
            displayDevices.clear();
            displayDevices.addAll(sourceDevices);
            // This branch notifies onTopChanged before redrawing, while the other branch redraws
            // first.
            mView.get().setChecked(true);
            mView.get().showDevices(displayDevices, false, true);
        }
        ((DeviceModel3) model).saveTopDevices();
    }


    /**
     * Static, so it holds no reference to the presenter; the view is reached only through the weak
     * reference and is lost once the view is collected.
     */
    public static class ViewMessageHandler<T extends DeviceListView2> extends DHBaseHandler {
        WeakReference<T> viewRef;
        List<Device> deviceList;

        /**
         * Package-private and taking a raw WeakReference; the same reference is stored both in the
         * base handler and in viewRef.
         */
        ViewMessageHandler(WeakReference viewRef) {
            super(viewRef);
            this.viewRef = viewRef;
        }

        // Dispatches model results to the view by message code
        @Override
        protected void handleBusiness(Message msg) {
            // Code 1 carries a map with key 0 for the online list and key 1 for the offline list.
            if (msg.what == 1) {
                Map<Integer, Object> dataMap = (Map<Integer, Object>) msg.obj;
                List<ListElement> offLineList = (List<ListElement>) dataMap.get(1);
                List<ListElement> onLineList = (List<ListElement>) dataMap.get(0);
                viewRef.get().showGroupedDevices(deviceList, onLineList, offLineList, false, true);
            } else if (msg.what == 9004) {
                String operation = (String) msg.obj;
                viewRef.get().showMessage(operation);
            } else if (msg.what == 9001 || msg.what == 9002 || msg.what == 9003) {
                Device device = (Device) msg.obj;
                viewRef.get().showDeviceDetail(device);
            } else if (msg.what == 9005) {
                List<VTHDefenceStatusInfo> removedDevices = (List<VTHDefenceStatusInfo>) msg.obj;
                viewRef.get().showDefenceStatus(removedDevices);
            } else if (msg.what == 9006 || msg.what == 9007 || msg.what == 9018 || msg.what == 9021) {
                String sn = (String) msg.obj;
                viewRef.get().showMessage(sn);
            } else if (msg.what == 9008 || msg.what == 9009) {
                // Code 9009 reaches showForceUpgrade with null rather than an AppUpgradeInfo.
                AppUpgradeInfo appUpgradeInfo = null;
                if (msg.what == 9008) {
                    appUpgradeInfo = (AppUpgradeInfo) msg.obj;
                }
                viewRef.get().showUpgrade(appUpgradeInfo);
            } else if (msg.what == 9010) {
                ChangeVTHDefenceStateResult changeVTHDefenceStateResult = (ChangeVTHDefenceStateResult) msg.obj;
                viewRef.get().showDefenceResult(changeVTHDefenceStateResult);
            } else if (msg.what == 9011) {
                // Code 9011 carries an int, and only 10000 counts as success. Code 9012 always
                // reports failure.
                int msgId = (int) msg.obj;
                if (msgId == 10000) {
                    viewRef.get().setShowing(true);
                } else {
                    viewRef.get().setShowing(false);
                }
            } else if (msg.what == 9012) {
                viewRef.get().setShowing(false);
            } else if (msg.what == 9013) {
                AlarmInfo alarmInfo = (AlarmInfo) msg.obj;
                int channelNum = alarmInfo.getChannelNum();
                Device device = alarmInfo.getDevice();
                viewRef.get().showDeviceStatus(true, channelNum, device);
            } else if (msg.what == 9014) {
                // A failed alarm setup reports channel -1 and no device.
                viewRef.get().showDeviceStatus(false, -1, null);
            } else if (msg.what == 9016) {
                viewRef.get().setLoading(false);
            } else if (msg.what == 9015) {
                viewRef.get().setLoading(true);
            } else if (msg.what == 9017) {
                MemoryChannel memoryChannel = (MemoryChannel) msg.obj;
                viewRef.get().showMemoryChannel(memoryChannel);
            } else if (msg.what == 9019) {
                ChannelEntity channelEntity = (ChannelEntity) msg.obj;
                viewRef.get().showChannel(channelEntity);
            } else if (msg.what == 9020) {
                // Only this branch and code 2 check the view reference before using it.
                if (viewRef == null || viewRef.get() == null) {
                    return;
                }
                // Closes the dialog opened by closeCamera before the privacy-mode result is shown.
                viewRef.get().hideProgressDialog();
                SetPrivacyModeBean privacyModeBean = (SetPrivacyModeBean) msg.obj;
                viewRef.get().showChannelState(privacyModeBean.getSetSuccess(), privacyModeBean.getPrivacyModelOpen(), privacyModeBean.getChannelEntity());
            } else if (msg.what == 2) {
                if (viewRef == null || viewRef.get() == null) {
                    return;
                }
                viewRef.get().hideProgressDialog();
                // The error id is in arg1, not obj. Only 3071 and 3072 show a toast; other ids
                // just close the dialog.
                int errorId = msg.arg1;
                if (errorId == 3071) {
                    viewRef.get().showToastInfo(StringResourceIds.ptz_resetting_click_privacy_tip);
                } else if (errorId == 3072) {
                    viewRef.get().showToastInfo(StringResourceIds.in_calling_click_privacy_tip);
                }
            }
        }
    }


}
