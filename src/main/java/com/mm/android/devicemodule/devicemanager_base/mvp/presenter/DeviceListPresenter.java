/*
 * Presenter for a device and channel picker: it loads devices and favorite groups through the
 * model, flattens them into ListElement rows, and tracks which channels are selected. allElements
 * holds every row, visibleElements holds the rows currently shown, and savedElements holds a
 * snapshot of the visible rows while the search bar is open. The normal order of calls is
 * dispatchBundleData, then requestDeviceList, then the response handler clears the lists and hands
 * devices to the view, and then buildElementList rebuilds the rows. Tapping rows goes through
 * setCount, which expands or collapses devices, toggles selection, or opens a single channel.
 * Every change to a channel's selection recomputes its parent row's state and copies the state to
 * other rows that share the channel id.
 */
package com.mm.android.devicemodule.devicemanager_base.mvp.presenter;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.cloud.buss.task.DeviceListTask;
import com.mm.android.devicemodule.devicebase.helper.DeviceConstantHelper;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.CloudDeviceListModel;
import com.mm.android.devicemodule.devicemanager_base.mvp.model.DefaultCloudDeviceListModel;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.cloud.db.DeviceManager;
import com.mm.android.mobilecommon.dmss.event.DMSSCommonEvent;
import com.mm.android.mobilecommon.entity.ChannelEntityExtensionKt;
import com.mm.android.mobilecommon.entity.ChannelListElement;
import com.mm.android.mobilecommon.entity.DeviceExtensionKt;
import com.mm.android.mobilecommon.entity.ListElement;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Channel;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.device.ShowDeviceAndFavoriteData;
import com.mm.android.mobilecommon.mm.db.ChannelManager;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.mobilecommon.mvp.BasePresenter;
import com.mm.android.mobilecommon.nosaas.oem.OEMMoudle;
import com.mm.android.mobilecommon.utils.ConstantHelper;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;

import app.contract.DeviceGroupView;
import app.contract.ListElementPresenter;
import kotlin.Unit;
import session.AppManager2;
import com.ralrevel.add_device.StringResourceIds;

import org.greenrobot.eventbus.EventBus;

/**
 * M is only ever filled with a DefaultCloudDeviceListModel created inline, so the type argument
 * has no effect on which model runs.
 */
public class DeviceListPresenter<T extends DeviceGroupView, M extends CloudDeviceListModel> extends BasePresenter<T> implements ListElementPresenter, DeviceListTask.DeviceListCallBack {

    /**
     * Upper limit on selected channel ids; dispatchBundleData lowers it to 4 in the playback
     * modes.
     */
    private int maxOpenCount = 256;
    /**
     * Channel ids already open, taken from the bundle; rows with these ids start out selected, and
     * single-choice mode refuses to reopen them.
     */
    private ArrayList<Integer> openChannelIds = new ArrayList<>();
    private List<Integer> favoriteIds = new ArrayList<>();
    /**
     * Filled from the bundle key "deviceId" and returned by getCount; buildElementList uses a
     * local variable of the same name and never changes this field.
     */
    private int deviceId = -1;
    DeviceConstantHelper.FavoriteType favoriteType = DeviceConstantHelper.FavoriteType.preview;
    DeviceConstantHelper.DeviceType deviceType = DeviceConstantHelper.DeviceType.all_common;
    private List<Device> devices = new ArrayList<>();
    /**
     * Holds a copy of visibleElements while the search bar is open, so the tree view can be
     * restored when the search closes.
     */
    private List<ListElement> savedElements = new ArrayList<>();
    private List<ListElement> visibleElements = new ArrayList<>();
    private List<ListElement> allElements = new ArrayList<>();
    /**
     * Both values are stored as enum ordinals so they can be compared directly with the ints read
     * from the bundle.
     */
    int chooseMode = ConstantHelper.DeviceListChooseMode.multiple.ordinal();
    int dataType = ConstantHelper.DeviceListDataType.preview.ordinal();

    M model = (M) new DefaultCloudDeviceListModel();

    public DeviceListPresenter(T pView) {
        super(pView);
    }

    @Override
    public boolean isChecked() {
        // Alarm, access and arc lists show devices only; buildElementList skips channels and
        // creates device rows that cannot expand when this returns true.
        return dataType == ConstantHelper.DeviceListDataType.alarm.ordinal() || dataType == ConstantHelper.DeviceListDataType.access.ordinal()
               || dataType == ConstantHelper.DeviceListDataType.arc.ordinal();
    }

    @Override
    public void setCount(int position) {
        // position indexes the visible rows, not allElements. The first expanded row is recorded
        // before the toggle so the accordion step below can collapse it.
        ListElement selectElement = visibleElements.get(position);
        ListElement expandedPreviousElement = null;
        for (ListElement element : allElements) {
            if (element.isExpanded()) {
                expandedPreviousElement = element;
                break;
            }
        }
        if (selectElement.isMhasChild()) {
            if (selectElement.isExpanded()) {
                selectElement.setExpanded(false);
                List<ListElement> tempDel = new ArrayList<>();
                // Collapsing removes the run of rows directly after the device whose level is
                // deeper than the device's level, and stops at the first row that is not deeper.
                for (int i = position + 1; i < visibleElements.size(); i++) {
                    if (selectElement.getLevel() < visibleElements.get(i).getLevel()) {
                        tempDel.add(visibleElements.get(i));
                    } else {
                        break;
                    }
                }
                visibleElements.removeAll(tempDel);
                mView.get().hideLoading();
            } else {
                selectElement.setExpanded(true);
                int childLevel = selectElement.getLevel() + 1;
                // Each matching child is inserted at position+1 while the loop walks allElements
                // from the end toward the start, so the children end up in their original order
                // under the device. The loop stops before index 0.
                int i = allElements.size() - 1;
                while (i > 0) {
                    int isFavorite = selectElement.getIsFavorite();
                    // Rows for the same channel id can carry a different favorite flag, so a child
                    // must match both the parent id and the favorite flag.
                    if (selectElement.getId() == allElements.get(i).getParent() && allElements.get(i).getIsFavorite() == isFavorite) {
                        allElements.get(i).setLevel(childLevel);
                        allElements.get(i).setExpanded(false);
                        visibleElements.add(position + 1, allElements.get(i));
                    }
                    i--;
                }
            }
            // Accordion behaviour: when the tapped row and the previously expanded row are both
            // top-level rows and are different rows, the earlier one is collapsed with the same
            // deeper-level scan.
            if (expandedPreviousElement != null && expandedPreviousElement.isExpanded() && !expandedPreviousElement.isMhasParent() && !selectElement.isMhasParent()) {
                if (expandedPreviousElement != selectElement) {
                    expandedPreviousElement.setExpanded(false);
                    int index = visibleElements.indexOf(expandedPreviousElement);
                    List<ListElement> tempDel = new ArrayList<>();
                    for (int i = index + 1; i < visibleElements.size(); i++) {
                        if (expandedPreviousElement.getLevel() < visibleElements.get(i).getLevel()) {
                            tempDel.add(visibleElements.get(i));
                        } else {
                            break;
                        }
                    }
                    visibleElements.removeAll(tempDel);
                }
            }
            notifyItemChanged(selectElement);
            mView.get().hideLoading();
        } else {
            // Multiple mode toggles the checkbox. Any other mode opens the tapped channel straight
            // away through showElement.
            if (chooseMode == ConstantHelper.DeviceListChooseMode.multiple.ordinal()) {
                toggleElementSelection(selectElement);
            } else {
                for (Integer id : openChannelIds) {
                    if (id == selectElement.getId()) {
                        mView.get().showToastInfo(StringResourceIds.remote_chn_already_open);
                        return;
                    }
                }
                //0通道不与其他通道同时打开
                if (selectElement.previewNum != -1) {
                    int channelId = selectElement.getId();
                    // If any zero channel of this channel's device is already open, the tap is
                    // ignored without a message.
                    List<Channel> tempChannel = ChannelManager.instance().getZeroChannelsByCid(channelId);
                    for (Channel channel : tempChannel) {
                        if (openChannelIds.contains(channel.getId())) {
                            return;
                        }
                    }

                }
                mView.get().showElement(selectElement, dataType);
            }
        }
    }

    @Override
    public void setFilter(String text) {
        // The flat search result replaces the tree. An empty or blank query leaves the list empty
        // and only passes the text to the view.
        visibleElements.clear();
        if (text == null || "".equals(text.trim())) {
            mView.get().hideLoading();
            mView.get().showMessage(text);
        } else {
            if (allElements != null) {
                for (ListElement e : allElements) {
                    String name = e.getName();
                    // The match is a case-insensitive substring match, and rows without a name
                    // never match. A matching device row is shown collapsed, next to matching
                    // channel rows.
                    if (!TextUtils.isEmpty(name) && name.toLowerCase().contains(text.toLowerCase())) {
                        e.setExpanded(false);
                        visibleElements.add(e);
                    }
                }
            }
            mView.get().hideLoading();
            mView.get().showMessage(text);
        }
    }

    @Override
    public List<Integer> getIndexes() {
        // Holds the ids computed by collectFavoriteIds on the last successful load.
        return favoriteIds;
    }

    /**
     * 只改变传入通道id对应的选中，非整个列表的选中。
     *
     * @param indexes 需要选中的通道id
     * @param extra   需要取消选中的通道id
     */
    @Override
    public void setIndexes(List<Integer> indexes, List<Integer> extra) {
        // The ids in extra are cleared first, then the ids in indexes are selected up to
        // maxOpenCount, and finally parent rows and duplicate rows are resynchronised for every id
        // that was touched.
        if (indexes.isEmpty() && extra.isEmpty()) {
            return;
        }
        kotlin.collections.CollectionsKt.forEach(allElements, element -> deselectIfListed(extra, element));
        for (ListElement element : allElements) {
            if (indexes.contains(element.getId())) {
                // The limit check counts distinct selected leaf ids plus one, before this element
                // is set. For example, with a limit of 4 and 4 ids already selected, the fifth id
                // triggers the toast and the loop stops, so later ids stay unselected.
                if (getSelectedIndexes().size() + 1 > maxOpenCount) {
                    mView.get().showToastInfo(isAllSelected() ? StringResourceIds.playback_channel_maxnum : StringResourceIds.preview_atmost_open_max_camera, Toast.LENGTH_SHORT);
                    break;
                }
                element.setSelectState(ListElement.SELECT_STATE.ALL_SELECTED);
            }
        }
        kotlin.collections.CollectionsKt.forEach(allElements, element -> refreshSelection(indexes, extra, element));
        mView.get().hideLoading();
    }

    /**
     * 收集当前列表中属于收藏夹的通道id
     *
     * @param data 当前账号下最近预览根目录下的收藏夹数据
     * @return 当前列表中属于收藏夹的通道id
     */
    public List<Integer> collectFavoriteIds(ShowDeviceAndFavoriteData data) {
        // Channel ids from every favorite group are gathered into a set, then allElements is
        // walked so the result follows list order. A channel that appears in several rows is added
        // once per row.
        List<Integer> resultIds = new ArrayList<>();
        HashSet<Integer> fileSet = new HashSet<>();
        if (data != null && data.getFavoriteFile() != null && allElements != null) {
            for (Group group : data.getFavoriteFile()) {
                if (group.getChannelListElements() != null) {
                    for (ChannelListElement ele : group.getChannelListElements()) {
                        fileSet.add(ele.getChannelId());
                    }
                }
            }
            for (ListElement element : allElements) {
                if (fileSet.contains(element.getId())) {
                    resultIds.add(element.getId());
                }
            }
        }
        return resultIds;
    }

    @Override
    public boolean isItemSelected(int cid) {
        for (Integer id : openChannelIds) {
            if (id == cid) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only leaf rows that are fully selected and whose favorite flag is not 1 are counted, and
     * each id is kept once. A channel selected both under its device and in a favorite group is
     * therefore counted one time.
     */
    @Override
    public ArrayList<Integer> getSelectedIndexes() {
        ArrayList<Integer> indexes = new ArrayList<>();
        for (ListElement element : allElements) {
            if (!element.isMhasChild() && isAllSelected(element) && element.getIsFavorite() != 1) {
                if (!indexes.contains(element.getId())) {
                    indexes.add(element.getId());
                }
            }
        }
        return indexes;
    }

    public void requestDeviceList(DeviceConstantHelper.DeviceType deviceType, DeviceConstantHelper.FavoriteType favoriteType, boolean state) {
        // state is true only on the first load. Refreshes triggered by deviceListResult pass false
        // so no loading dialog appears.
        if (state) { // 首次加载时，才展示“加载中”， 下拉刷新时 不需要再展示对话框。
            mView.get().showLoading(true);
        }
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                DeviceListPresenter.this.mView.get().showLoading(false);
                // All row lists are emptied before the response is handled; buildElementList only
                // appends, so without this step repeated loads would duplicate rows.
                // openChannelIds and favoriteIds are not cleared here.
                DeviceListPresenter.this.clear(); // 清理列表数据
                switch (msg.what) {
                    // Only what == 1 carries data; any other message just ends the loading state
                    // with empty lists.
                    case 1: {
                        ShowDeviceAndFavoriteData arg = (ShowDeviceAndFavoriteData) msg.obj;
                        List<Device> tempDevices = arg.getDevices();
                        devices.addAll(tempDevices);
                        DeviceListPresenter.this.mView.get().showDevices(devices, false, chooseMode);
                        DeviceListPresenter.this.mView.get().showGroups(arg.getFavoriteFile(), chooseMode);
                        favoriteIds = DeviceListPresenter.this.collectFavoriteIds(arg);
                        // Duplicate open ids are removed before they are reported. The HashSet
                        // does not keep the original order.
                        openChannelIds = removeDuplicates(openChannelIds);
                        DeviceListPresenter.this.mView.get().showSelectedIndexes(openChannelIds);
                        break;
                    }
                }

            }
        };
        // The two false flags and the empty string are passed to the model as fixed values; the
        // result arrives in the handler above.
        model.queryDevicesAndFavorites(deviceType, favoriteType, false, false, "", handler);
    }

    @Override
    public boolean isAllSelected() {
        // True only for the two playback modes. It picks the playback toast text and makes
        // dispatchBundleData lower maxOpenCount to 4.
        return dataType == ConstantHelper.DeviceListDataType.playback.ordinal() || dataType == ConstantHelper.DeviceListDataType.playback_only_camera.ordinal();
    }

    @Override
    public void setAllSelected(boolean isSearchBar) {
        // Opening the search bar saves the current rows and clears the visible list. Closing it
        // restores the saved rows only if any were saved.
        if (isSearchBar) {
            savedElements.clear();
            savedElements.addAll(visibleElements);
            visibleElements.clear();
        } else {
            if (savedElements != null && savedElements.size() > 0) {
                visibleElements.clear();
                visibleElements.addAll(savedElements);
            }
            mView.get().hideLoading();
        }
    }

    /**
     * Called by DeviceListTask when the refresh started in clearSelection finishes; a view that is
     * gone or inactive is ignored.
     */
    @Override
    public void deviceListResult(int refreshRet) {
        if (mView == null || mView.get() == null || !mView.get().isViewActive()) {
            return;
        }
        mView.get().setEditable(false);
        // Code 20000 leads to a quiet reload of the local list and a LIST_REFRESH_ACTION
        // broadcast. Codes 40004 and 40005 end silently, and every other code shows the
        // refresh-failure toast.
        if (refreshRet == 20000) {
            mView.get().showEmpty();
            requestDeviceList(deviceType, favoriteType, false);
            final DMSSCommonEvent event = new DMSSCommonEvent(DMSSCommonEvent.LIST_REFRESH_ACTION);
            EventBus.getDefault().post(event);
        } else if ((refreshRet != 40004) && (refreshRet != 40005)) {
            mView.get().showToastInfo(StringResourceIds.cloud_device_list_refresh_fail_toast);
        }
    }

    /**
     * Returns null in place of Unit because it is used as the Kotlin callback in setIndexes.
     */
    private static Unit deselectIfListed(List<Integer> extra, ListElement element) {
        if (extra.contains(element.getId())) {
            element.setSelectState(ListElement.SELECT_STATE.NO_SELECTED);
        }
        return null;
    }

    /**
     * Only rows whose id was named in indexes or extra are resynchronised, so untouched parts of
     * the tree keep their state.
     */
    private Unit refreshSelection(List<Integer> indexes, List<Integer> extra, ListElement element) {
        if (indexes.contains(element.getId()) || extra.contains(element.getId())) {
            updateParentState(element);
            syncSameIdElements(element);
        }
        return null;
    }

    /**
     * parent.getSelectState is not used; the parent's state is always recomputed from its children
     * matching the element's favorite flag.
     */
    private void updateParentState(ListElement element) {
        int parentId = element.getParent();
        ListElement parent = findParent(element);
        if (parent == null) {
            return;
        }
        parent.setSelectState(computeParentState(parentId, element.getIsFavorite()));
    }

    /**
     * The same channel can appear in several rows, for example under its device and in a favorite
     * group. Each other leaf row with this id takes the same state, and its own parent is
     * recomputed.
     */
    private void syncSameIdElements(ListElement element) {
        for (ListElement listElement : allElements) {
            if (element != listElement && element.getId() == listElement.getId() && !listElement.isMhasChild()) {
                listElement.setSelectState(element.getSelectState());
                updateParentState(listElement);
            }
        }
    }

    @Override
    public List<ListElement> getListElements() {
        return allElements;
    }

    /**
     * Reads the screen mode from the bundle, enables select-all only for a cloud account with an
     * access token outside the device-only modes, maps the data type to the device and favorite
     * filters, and starts the first load with the loading dialog shown.
     */
    @Override
    public void dispatchBundleData(Bundle bundle) {
        super.dispatchBundleData(bundle);
        if (bundle == null) {
            return;
        }

        deviceId = bundle.getInt("deviceId", -1);
        dataType = bundle.getInt("data_type");
        chooseMode = bundle.getInt("chooseMode");
        // A missing "openChannels" list is replaced with an empty list below, so later code can
        // iterate it without a null check.
        openChannelIds = bundle.getIntegerArrayList("openChannels");
        mView.get().setSelectAll(OEMMoudle.instance().isNeedCloudAccount() && !TextUtils.isEmpty(AppManager2.getAccountProvider().getAccessToken()) && !isChecked());
        if (openChannelIds == null) {
            openChannelIds = new ArrayList<>();
        }
        if (isAllSelected()) {
            maxOpenCount = 4;
        }
        mView.get().showGroupCount(chooseMode);
        if (dataType == ConstantHelper.DeviceListDataType.door.ordinal()) {
            deviceType = DeviceConstantHelper.DeviceType.all_only_door;
        } else if (dataType == ConstantHelper.DeviceListDataType.alarm.ordinal()) {
            deviceType = DeviceConstantHelper.DeviceType.all_alarm;
        } else if (dataType == ConstantHelper.DeviceListDataType.access.ordinal()) {
            deviceType = DeviceConstantHelper.DeviceType.all_door_access;
        } else if (dataType == ConstantHelper.DeviceListDataType.playback.ordinal()) {
            deviceType = DeviceConstantHelper.DeviceType.common_with_door;
        } else if (dataType == ConstantHelper.DeviceListDataType.arc.ordinal()) {
            deviceType = DeviceConstantHelper.DeviceType.cloud_arc;
        } else {
            deviceType = DeviceConstantHelper.DeviceType.all_common;
        }
        // Favorites are loaded as preview favorites only in preview mode; every other mode uses
        // no_preview.
        if (dataType == ConstantHelper.DeviceListDataType.preview.ordinal()) {
            favoriteType = DeviceConstantHelper.FavoriteType.preview;
        } else {
            favoriteType = DeviceConstantHelper.FavoriteType.no_preview;
        }
        mView.get().showDeviceCount(0);
        requestDeviceList(deviceType, favoriteType, true);
    }

    /**
     * For a dual-eye device, only the first channel that has an entity and does not support PTZ is
     * kept. If no channel qualifies, the full list is returned unchanged.
     */
    private List<Channel> filterDualEyeChannels(Device device, List<Channel> channelList) {
        if (DeviceExtensionKt.isDualEye(device)) {
            List<Channel> dualEyListElements = new ArrayList<>();
            for (Channel channel : channelList) {
                if (null != channel.getChannelEntity() && !ChannelEntityExtensionKt.supportPTZ(channel.getChannelEntity())) {
                    dualEyListElements.add(channel);
                    return dualEyListElements;
                }
            }
        }
        return channelList;
    }

    /**
     * Appends a device row to both lists for each device, but adds channel rows only to
     * allElements, so channels become visible when the device is expanded. It never clears the
     * lists.
     */
    public List<ListElement> buildElementList(List<Device> deviceList) {
        for (Device device : deviceList) {
            int deviceId = device.getId();
            String deviceName = device.getDeviceName();
            boolean isShare = false;
            int deviceState = 2;
            int parent = -2;
            if (device.isFromCloud()) {
                DeviceEntity entity = device.getCloudDevice();
                // Cloud device ids are shifted by 1000000, and cloud devices use parent -5 while
                // local devices use -2. For example, cloud id 42 becomes row id 1000042, and that
                // shifted id is also used for the channel lookup and as the channels' parent.
                deviceId = entity.getId() + 1000000;
                deviceName = entity.getDeviceName();
                parent = -5;
                isShare = entity.getIsShared() == 1;
                // For cloud devices the string "true" maps to state 1 and any other value to 2.
                // Local devices always get 2.
                boolean isOnline = entity.getIsOnline().equals("true");
                deviceState = isOnline ? 1 : 2;
            }
            ListElement deviceElement = new ListElement(deviceId, -1, deviceName, false, !isChecked(), parent, deviceName, 0, false, deviceState, 0, -1);
            deviceElement.setDevice(device);
            deviceElement.setShared(isShare);
            visibleElements.add(deviceElement);
            allElements.add(deviceElement);
            List<ListElement> tempPreviewEles = new ArrayList<>();
            if (!isChecked()) {
                int id;
                int num;
                String name;
                //通道
                List<Channel> channelList = ChannelManager.instance().getChannelsByDid(deviceId);
                List<Channel> dualEyeChannels = filterDualEyeChannels(device, channelList);
                for (Channel channel : dualEyeChannels) {
                    id = channel.getId();
                    num = channel.getNum();
                    name = channel.getName();

                    // A channel without an entity gets state 1. With an entity, online status 1
                    // maps to 2 and any other status maps to 1.
                    int onlineState = channel.getChannelEntity() == null ? 1 : channel.getChannelEntity().getOnlineStatus() == 1 ? 2 : 1;
                    ListElement element = new ListElement(id, num, name, true, false, deviceId, deviceName, 1, false, onlineState, 0, -1);
                    element.setDevice(device);
                    if (isItemSelected(id)) {
                        element.setSelectState(ListElement.SELECT_STATE.ALL_SELECTED);
                    } else {
                        element.setSelectState(ListElement.SELECT_STATE.NO_SELECTED);
                    }
                    // Local zero channels (previewNo not -1) are kept only in preview mode and go
                    // straight into allElements ahead of the regular channels. In every other mode
                    // they are dropped.
                    if (!device.isFromCloud()) {
                        int previewNum = channel.getPreviewNo();
                        if (previewNum != -1) {
                            if (dataType == ConstantHelper.DeviceListDataType.preview.ordinal()) {
                                element.setPreviewNum(previewNum);
                                allElements.add(element);
                            }
                        } else {
                            tempPreviewEles.add(element);
                        }
                    } else {
                        // 设备类型为19的云设备过滤0通道
                        if (device.getCloudDevice().getDeviceType() == 19 && element.getNum() == 0) {
                            continue;
                        }
                        // 回放时不显示云设备的0通道
                        if (channel.getChannelEntity() != null && channel.getChannelEntity().isCloudZeroChannel() && (dataType == ConstantHelper.DeviceListDataType.playback.ordinal() || dataType == ConstantHelper.DeviceListDataType.playback_only_camera.ordinal())) {
                            continue;
                        }
                        tempPreviewEles.add(element);
                    }
                }
            }
            // Regular channels are added after the device's zero channels, and then the device's
            // checkbox is derived from them with favorite flag 0.
            allElements.addAll(tempPreviewEles);
            deviceElement.setSelectState(computeParentState(deviceId, 0));
        }
        return allElements;
    }

    /**
     * Top-level rows select or clear all of their children together; channel rows change alone and
     * then update their parent and duplicate rows. In every case the view is sent the new list of
     * selected ids.
     */
    public void toggleElementSelection(ListElement element) {
        if (!element.isMhasParent()) {
            if (isAllSelected(element)) {
                element.setSelectState(ListElement.SELECT_STATE.NO_SELECTED);
                applySelectionToChildren(element);
            } else {
                // Selecting a device must fit all of its still-unselected regular children. For
                // example, with a limit of 4, 2 ids selected and 3 free channels, 2 + 3 = 5 is
                // over the limit, so a toast is shown and nothing is selected.
                if (getSelectedIndexes().size() + countAvailableChildren(element) <= maxOpenCount) {
                    element.setSelectState(ListElement.SELECT_STATE.ALL_SELECTED);
                    applySelectionToChildren(element);
                } else {
                    // 提示达到最大数目
                    mView.get().showToastInfo(isAllSelected() ? StringResourceIds.playback_channel_maxnum : StringResourceIds.preview_atmost_open_max_camera, Toast.LENGTH_SHORT);
                }
            }
        } else {
            if (isAllSelected(element)) {
                element.setSelectState(ListElement.SELECT_STATE.NO_SELECTED);
            } else {
                //不允许多个0通道同时打开
                if (element.previewNum != -1) {
                    // The channel's own id is passed; the method looks up the device from it and
                    // clears every zero channel of that device before this one is selected.
                    deselectZeroChannels(element.getId());
                }
                if (getSelectedIndexes().size() + 1 <= maxOpenCount) {
                    element.setSelectState(ListElement.SELECT_STATE.ALL_SELECTED);
                } else {
                    // 提示达到最大数目
                    mView.get().showToastInfo(isAllSelected() ? StringResourceIds.playback_channel_maxnum : StringResourceIds.preview_atmost_open_max_camera, Toast.LENGTH_SHORT);
                }
            }
            updateParentState(element);
            syncSameIdElements(element);
        }
        mView.get().showSelectedIndexes(getSelectedIndexes());
        mView.get().hideLoading();
    }

    /**
     * parentId holds a channel id here. A channel with no matching device leaves the selection
     * unchanged.
     */
    private void deselectZeroChannels(int parentId) {
        Device device = DeviceManager.instance().getDeviceByChannelID(parentId);
        if (device == null) {
            return;
        }
        List<Channel> channels = ChannelManager.instance().getZeroChannelsByDid(device.getId());
        for (ListElement listElement : allElements) {
            for (Channel channel : channels) {
                if (channel.getId() == listElement.getId() && !listElement.isMhasChild()) {
                    listElement.setSelectState(ListElement.SELECT_STATE.NO_SELECTED);
                    syncSameIdElements(listElement);
                }
            }
        }
    }

    /**
     * Counts children with the same parent id and favorite flag that are not zero channels and
     * whose id is not already selected. Ids selected elsewhere therefore do not count twice toward
     * the limit.
     */
    private int countAvailableChildren(ListElement element) {
        List<Integer> selectedIndexes = getSelectedIndexes();
        int count = 0;
        for (ListElement listElement : allElements) {
            if (element.getId() == listElement.getParent() && element.getIsFavorite() == listElement.getIsFavorite() && listElement.previewNum == -1) {
                if (!selectedIndexes.contains(listElement.getId())) {
                    count = count + 1;
                }
            }
        }
        return count;
    }

    private ArrayList<ListElement> getChildren(int parentId, int favoriteType) {
        ArrayList<ListElement> listElements = new ArrayList<>();
        for (ListElement child : allElements) {
            // Zero channels are left out, so they never affect a parent's selected, half-selected
            // or empty state.
            if (parentId == child.getParent() && favoriteType == child.getIsFavorite() && child.previewNum == -1) {
                listElements.add(child);
            }
        }
        return listElements;
    }

    private ListElement.SELECT_STATE resolveChildSelectState(ListElement element) {
        ListElement.SELECT_STATE sourceState = element.getSelectState();
        // A half-selected parent passes NO_SELECTED to its children, so only a fully selected
        // parent selects them.
        return sourceState == ListElement.SELECT_STATE.ALL_SELECTED ? ListElement.SELECT_STATE.ALL_SELECTED : ListElement.SELECT_STATE.NO_SELECTED;
    }

    private ListElement findParent(ListElement element) {
        ListElement parent = null;
        for (ListElement listElement : allElements) {
            // The first top-level row with the same favorite flag is used. This keeps a
            // favorite-group copy of a channel from updating the device row, and the reverse.
            if (listElement.getId() == element.getParent() && !listElement.isMhasParent() && listElement.getIsFavorite() == element.getIsFavorite()) {
                parent = listElement;
                break;
            }
        }
        return parent;
    }

    /**
     * For example, 3 regular children with 2 selected gives HALF_SELECTED, and 3 of 3 gives
     * ALL_SELECTED. A parent with no regular children gets NO_SELECTED.
     */
    private ListElement.SELECT_STATE computeParentState(int parentId, int favoriteType) {
        int allSelectedChild = 0;
        ArrayList<ListElement> children = getChildren(parentId, favoriteType);
        for (ListElement listElement : children) {
            if (listElement.getParent() == parentId && listElement.getIsFavorite() == favoriteType && !listElement.isMhasChild() && listElement.previewNum == -1) {
                if (isAllSelected(listElement)) {
                    allSelectedChild = allSelectedChild + 1;
                }
            }
        }
        if (allSelectedChild == 0) {
            return ListElement.SELECT_STATE.NO_SELECTED;
        }
        if (allSelectedChild > 0 && allSelectedChild < children.size()) {
            return ListElement.SELECT_STATE.HALF_SELECTED;
        }
        return ListElement.SELECT_STATE.ALL_SELECTED;
    }

    private boolean isAllSelected(ListElement element) {
        return element.getSelectState() == ListElement.SELECT_STATE.ALL_SELECTED;
    }

    private ArrayList<Integer> removeDuplicates(ArrayList<Integer> arrayList) {
        Set<Integer> set = new HashSet<>();
        for (int i = 0; i < arrayList.size(); i++) {
            set.add(arrayList.get(i));
        }
        ArrayList<Integer> result = new ArrayList<>();
        result.addAll(set);
        return result;
    }

    private void clear() {
        devices.clear();
        allElements.clear();
        visibleElements.clear();
        savedElements.clear();
    }

    /**
     * When a parent becomes selected, zero channels under it are skipped. When it is cleared, they
     * are cleared as well. Duplicate rows are synced only after every child has been set.
     */
    private void applySelectionToChildren(ListElement element) {
        List<ListElement> tempList = new ArrayList<>();
        for (ListElement listElement : allElements) {
            int favoriteType = element.getIsFavorite();
            if (element.getId() == listElement.getParent() && listElement.getIsFavorite() == favoriteType) {
                // 选中时跳过预览通道
                if (listElement.previewNum != -1 && isAllSelected(element)) {

                } else {
                    listElement.setSelectState(resolveChildSelectState(element));
                    tempList.add(listElement);
                }
            }
        }
        for (ListElement listElement : tempList) {
            syncSameIdElements(listElement);
        }
    }

    /**
     * Passes the visible index of a top-level row to the view so it can refresh that row. Channel
     * rows and rows that are not shown are ignored.
     */
    public void notifyItemChanged(ListElement element) {
        for (ListElement listElement : visibleElements) {
            if (element == listElement && !element.isMhasParent()) {
                mView.get().showSelectedCount(visibleElements.indexOf(listElement));
                break;
            }
        }
    }

    /**
     * Starts a manual cloud device-list refresh with the current user name and access token, run
     * on a new cached thread pool; the result comes back through deviceListResult.
     */
    @Override
    public void clearSelection() {
        final String userName = AppManager2.getUserProvider().getUsername(3);
        final String accessToken = AppManager2.getAccountProvider().getAccessToken();
        DeviceListTask deviceListTask = new DeviceListTask(AppManager2.getAppProvider().getAppContext(), userName, accessToken, this);
        deviceListTask.setIsManualRefresh(true);
        deviceListTask.executeOnExecutor(Executors.newCachedThreadPool());
    }

    @Override
    public int getCount() {
        return deviceId;
    }

    /**
     * Appends rows for the given devices and returns the visible list, so after a fresh load it
     * holds only device rows. A null list returns the current rows unchanged.
     */
    @Override
    public List<ListElement> getElements(List<Device> models) {
        if (models != null) {
            buildElementList(models);
        }
        return visibleElements;
    }

    @Override
    public int getIndex() {
        return chooseMode;
    }
}
