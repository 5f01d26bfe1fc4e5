/*
 * Shows a scrollable catalogue of device types to add, split into sections: cameras, other IPCs,
 * NVR/XVR, video door, access control, intrusion hub and alarm accessories. Each section is a
 * three-column grid that the presenter fills and shows or hides through the refresh and visibility
 * callbacks. A side list mirrors the sections. showAllTypeLabels fixes their order,
 * updateSelectDeviceList fills the side list and measures each section's running bottom offset
 * after layout, the scroll listener highlights the section the scroll position falls in, and
 * tapping a side entry scrolls to that section's top. Grid taps go to the presenter as a chosen
 * type, and navigation callbacks are forwarded to DeviceAddNavigator.
 */
package com.mm.android.deviceaddphone.p_deivceType;

import android.bluetooth.le.ScanResult;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adddevice.contract.BluetoothPresenter;
import app.adddevice.contract.ScanView;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.AddDeviceTypeSelectPresenter2;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.mm.android.deviceaddbase.bean.ScanResultType;
import com.mm.android.deviceaddbase.helper.DeviceTypeHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.adapter.AddTypeAdapter;
import com.mm.android.deviceaddphone.adapter.SelectDeviceAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * T is only ever set by the unchecked cast in initPresenter, and newInstance uses the diamond, so
 * callers never pick it. As a ScanView this fragment gets every scan callback, but only the
 * device-type ones do anything.
 */
public class AddDeviceTypeSelectAllFragment<T extends BluetoothPresenter> extends BaseMvpFragment<T> implements ScanView, View.OnClickListener {
    private TextView ipcText;

    private RecyclerView typeRecycler, detectorRecycler, otherTypeRecycler, videoDoorRecycler, accessControlRecycler,
            intrusionHubRecycler, nvrXvrRecycler, selectDeviceRecycler;
    private LinearLayout newIpcLayout, cameraLayout, nvrXvrLayout, videoDoorLayout, accessControlLayout, intrusionHubLayout, alarmAccessoriesLayout;
    private NestedScrollView scrollView;
    private SelectDeviceAdapter selectDeviceAdapter;

    /**
     * Span count for every grid. The NVR/XVR grid reads it directly and the others go through
     * getSpanCount, so all grids have three columns.
     */
    private final int columnCount = 3;
    private TextView gateSensorText;
    private TextView otherIpcText;
    private TextView videoDoorText;
    private TextView accessControlText;
    private TextView intrusionHubText;
    private TextView nvrXvrText;
    private AddTypeAdapter typeAdapter, detectorAdapter, otherTypeAdapter, videoDoorAdapter, accessControlAdapter,
            intrusionHubAdapter, nvrXvrAdapter;

    public static Fragment newInstance() {
        return new AddDeviceTypeSelectAllFragment<>();
    }


    /**
     * Section RecyclerViews in side-list order, so side entry i and itemViews entry i are the same
     * section. Both offset calculations measure each entry's parent LinearLayout rather than the
     * RecyclerView itself.
     */
    ArrayList<View> itemViews = new ArrayList<>();
    /**
     * A LinkedHashMap keeps insertion order, so the side list shows sections in the order
     * showAllTypeLabels puts them in.
     */
    private final LinkedHashMap<RecyclerView, String> recyclerTitles = new LinkedHashMap<>();
    /**
     * Running bottom edge of each section, so entry i is the sum of height plus top margin for
     * sections 0..i. For example, parents 300 and 500 high with a 20 top margin give [320, 840].
     */
    private final ArrayList<Integer> offsets = new ArrayList<>();

    /**
     * Maps a tapped type to the one sent to the presenter. A null or empty type is dropped, a few
     * types are swapped for another model, and all others pass through unchanged.
     */
    private void dispatchDeviceType(String deviceType) {


        if (TextUtils.isEmpty(deviceType)) {
            return;
        }

        // The alarm box is matched exactly. It becomes TYPE_ALARM_BOX when the device info is not
        // cloud and MODEL_ARC3000H when it is. The two model swaps below ignore case.
        if (deviceType.equals(DeviceAddModel.TYPE_ALARM_BOX)) {
            String newType;
            if (!DeviceAddModel.getDeviceInfo().isCloud()) {
                newType = DeviceAddModel.TYPE_ALARM_BOX;
            } else {
                newType = DeviceAddModel.MODEL_ARC3000H;
            }
            mPresenter.onDeviceTypeSelected(newType);
        } else if (deviceType.equalsIgnoreCase(DeviceAddModel.MODEL_IPC_H2AE)) {
            mPresenter.onDeviceTypeSelected(DeviceAddModel.MODEL_IPC_E4AP);
        } else if (deviceType.equalsIgnoreCase(DeviceAddModel.MODEL_DH_H3AE)) {
            mPresenter.onDeviceTypeSelected(DeviceAddModel.MODEL_DH_H3A);
        } else {
            mPresenter.onDeviceTypeSelected(deviceType);
        }

    }

    /**
     * Every grid uses this one item layout, so changing it changes all sections at once.
     */
    private int getItemLayoutId() {
        return LayoutIds.add_device_type_scroll_item_new;
    }

    @Override
    protected void initData() {
        // Asks the presenter to push the lists. They come back through the refresh* and
        // set*Visibility callbacks and showAllTypeLabels.
        mPresenter.showDeviceTypeLists();
    }

    @Override
    protected void initPresenter() {
        mPresenter = (T) new AddDeviceTypeSelectPresenter2<>(this);
    }

    @Override
    protected void initView(View rootView) {
        //标题
        ImageView titleLeft = (ImageView) rootView.findViewById(ViewIds.title_left_image);
        titleLeft.setBackgroundResource(DrawableRes2.title_btn_back);
        titleLeft.setOnClickListener(this);
        TextView title = (TextView) rootView.findViewById(ViewIds.title_center);
        title.setText(StringResourceIds.device_add_title);
        ipcText = rootView.findViewById(ViewIds.device_ipc_text);
        // Add way 101 hides the camera heading. onClick checks the same value to decide between
        // finishing the activity and popping the back stack.
        if (DeviceAddModel.getDeviceInfo().getAddWay() == 101) {
            ipcText.setVisibility(View.GONE);
        } else {
            ipcText.setVisibility(View.VISIBLE);
        }
        typeRecycler = rootView.findViewById(ViewIds.add_select_type_rv);
        typeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), getSpanCount()));
        typeAdapter = new AddTypeAdapter(getItemLayoutId());
        typeRecycler.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The adapter's string at the tapped position is the device type, and it goes
                // through dispatchDeviceType so the type swaps apply.
                String type = typeAdapter.getData(position);
                dispatchDeviceType(type);
            }
        });
        //门磁、门铃
        gateSensorText = rootView.findViewById(ViewIds.device_gate_sensor_text);
        detectorRecycler = rootView.findViewById(ViewIds.add_select_detector_type_rv);
        detectorRecycler.setLayoutManager(new GridLayoutManager(getActivity(), getSpanCount()));
        detectorAdapter = new AddTypeAdapter(getItemLayoutId());
        detectorRecycler.setAdapter(detectorAdapter);
        detectorAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String type = detectorAdapter.getData(position);
                // With no related main device, the accessory is confirmed straight away (see the
                // else branch). Otherwise it must match the main device's supported sensor list.
                DeviceEntity mainDevice = DeviceAddModel.getDeviceInfo().getAboutGateDevice();
                if (mainDevice != null) {
                    // The main device's caps are held as JSON text. If they parse to null, the
                    // else branch checks against the four fixed models only.
                    DeviceCaps caps = Gsoner.getInstance().fromJson(mainDevice.getCaps(), DeviceCaps.class);
                    if (caps != null) {
                        List<String> deviceList = caps.getSupSensorType();
                        if (deviceList == null) {
                            deviceList = new ArrayList<>();
                        }
                        // These four models are added to whatever the caps list, so they are
                        // always accepted. An absent supported list is replaced by an empty one
                        // first.
                        deviceList.add("ARD323-W2");
                        deviceList.add("ARD1233-W2");
                        deviceList.add("ARA12-W2");
                        deviceList.add("ARA24-W2");
                        // Matching is by substring: an entry passes when it contains the sub type
                        // anywhere, and the first match confirms and returns.
                        String sensorSubType = DeviceTypeHelper.getSensorSubType(type);
                        Iterator<String> iterator = deviceList.iterator();
                        while (iterator.hasNext()) {
                            if (iterator.next().contains(sensorSubType)) {
                                //判断是否在主设备的能力集中有当前的配件,有则进入，无则弹提示
                                mPresenter.onDeviceTypeConfirmed(type);
                                return;
                            }
                        }
                        // No entry matched, so a toast is shown and the shared device type is
                        // cleared so the rejected accessory is not carried forward.
                        showToastInfo(StringResourceIds.device_add_part_type_error, Toast.LENGTH_SHORT);
                        DeviceAddModel.getDeviceInfo().setDeviceType("");
                    } else {
                        List<String> deviceList = new ArrayList<>();
                        deviceList.add("ARD323-W2");
                        deviceList.add("ARD1233-W2");
                        deviceList.add("ARA12-W2");
                        deviceList.add("ARA24-W2");
                        // Same substring rule as above, but only against the four fixed models
                        // because the caps could not be read.
                        String sensorSubType = DeviceTypeHelper.getSensorSubType(type);
                        for (String s : deviceList) {
                            if (s.contains(sensorSubType)) {
                                //判断是否在主设备的能力集中有当前的配件,有则进入，无则弹提示
                                mPresenter.onDeviceTypeConfirmed(type);
                                return;
                            }
                        }
                        showToastInfo(StringResourceIds.device_add_part_type_error, Toast.LENGTH_SHORT);
                        DeviceAddModel.getDeviceInfo().setDeviceType("");
                    }
                } else {
                    // No main device to check against, so any accessory type is accepted.
                    mPresenter.onDeviceTypeConfirmed(type);
                }
            }
        });
        //其他IPC
        otherIpcText = rootView.findViewById(ViewIds.device_other_ipc_text);
        otherTypeRecycler = rootView.findViewById(ViewIds.add_select_other_type_rv);
        otherTypeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), getSpanCount()));
        otherTypeAdapter = new AddTypeAdapter(getItemLayoutId());
        otherTypeRecycler.setAdapter(otherTypeAdapter);
        otherTypeAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String type = otherTypeAdapter.getData(position);
                // Other-IPC taps use the same dispatch as the camera grid.
                dispatchDeviceType(type);
            }
        });
        //可视对讲
        videoDoorText = rootView.findViewById(ViewIds.device_video_door_text);
        videoDoorRecycler = rootView.findViewById(ViewIds.add_select_video_door_type_rv);
        videoDoorRecycler.setLayoutManager(new GridLayoutManager(getActivity(), getSpanCount()));
        videoDoorAdapter = new AddTypeAdapter(getItemLayoutId());
        videoDoorRecycler.setAdapter(videoDoorAdapter);
        videoDoorAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String type = videoDoorAdapter.getData(position);
                dispatchDeviceType(type);
            }
        });
        //门禁系列
        accessControlText = rootView.findViewById(ViewIds.device_access_control_text);
        accessControlRecycler = rootView.findViewById(ViewIds.add_select_access_control_type_rv);
        accessControlRecycler.setLayoutManager(new GridLayoutManager(getActivity(), getSpanCount()));
        accessControlAdapter = new AddTypeAdapter(getItemLayoutId());
        accessControlRecycler.setAdapter(accessControlAdapter);
        accessControlAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String type = accessControlAdapter.getData(position);
                dispatchDeviceType(type);
            }
        });
        //防盗报警
        intrusionHubText = rootView.findViewById(ViewIds.device_intrusion_hub_text);
        intrusionHubRecycler = rootView.findViewById(ViewIds.add_select_intrusion_hub_type_rv);
        intrusionHubRecycler.setLayoutManager(new GridLayoutManager(getActivity(), getSpanCount()));
        intrusionHubAdapter = new AddTypeAdapter(getItemLayoutId());
        intrusionHubRecycler.setAdapter(intrusionHubAdapter);
        intrusionHubAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String type = intrusionHubAdapter.getData(position);
                dispatchDeviceType(type);
            }
        });
        //nvr and xvr
        nvrXvrText = rootView.findViewById(ViewIds.device_add_nvr_xvr_text);
        nvrXvrRecycler = rootView.findViewById(ViewIds.add_select_nvr_xvr_rv);
        scrollView = rootView.findViewById(ViewIds.scroll_view);
        // The side list of section names lives in this RecyclerView, and the scroll view holds all
        // sections so it can be scrolled to any of them.
        selectDeviceRecycler = rootView.findViewById(ViewIds.tv_type_select);

        // Same three columns as the other grids, read from the field directly.
        nvrXvrRecycler.setLayoutManager(new GridLayoutManager(getActivity(), columnCount));
        nvrXvrAdapter = new AddTypeAdapter(getItemLayoutId());
        nvrXvrRecycler.setAdapter(nvrXvrAdapter);
        nvrXvrAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String type = nvrXvrAdapter.getData(position);
                dispatchDeviceType(type);
            }
        });

        selectDeviceRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectDeviceAdapter = new SelectDeviceAdapter();
        selectDeviceRecycler.setAdapter(selectDeviceAdapter);
        //监听nesterScrollview滚动,滚动到一定位置 左边同步选中
        scrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            LogHelper.i("AddDeviceTypeSelectFrag", "scrollY = " + scrollY + " oldScrollY = " + oldScrollY, null);
            if (scrollY < offsets.get(0)) {
                selectDeviceAdapter.setSelectedPosition(0);
            }
            for (int i = 1; i < offsets.size(); i++) {
                if (scrollY >= offsets.get(i - 1) && scrollY <= offsets.get(i)) {
                    selectDeviceAdapter.setSelectedPosition(i);
                }
            }
        });
        //左边item的点击跳转到指定位置
        selectDeviceAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The entry is selected first, and then scrollTo fires the scroll listener, which
                // may select again from the new scrollY.
                selectDeviceAdapter.setSelectedPosition(position);
                // The target is the summed height of the sections above, which is
                // offsets[position-1] for position 1 or more and 0 for the first.
                scrollView.scrollTo(0, computeScrollOffset(position, itemViews));
            }
        });

        // These layouts wrap each section's heading and grid, and the set*Visibility methods
        // toggle them together with their children.
        newIpcLayout = rootView.findViewById(ViewIds.ll_new_ipc);
        cameraLayout = rootView.findViewById(ViewIds.ll_camera);
        nvrXvrLayout = rootView.findViewById(ViewIds.ll_nvr_xvr);
        videoDoorLayout = rootView.findViewById(ViewIds.ll_video_door);
        accessControlLayout = rootView.findViewById(ViewIds.ll_access_control);
        intrusionHubLayout = rootView.findViewById(ViewIds.ll_intrusion_hub);
        alarmAccessoriesLayout = rootView.findViewById(ViewIds.ll_alarm_accessories);
    }

    /**
     * Adds height plus top margin of the parent LinearLayout of every section before position.
     * Position 0 gives 0, and a position at or past the list size also gives 0. With parents 300
     * and 500 high and 20 margins, position 2 gives 840. It uses current heights at call time, and
     * a view whose parent is not a LinearLayout adds nothing.
     */
    private int computeScrollOffset(int position, List<View> itemViewList) {
        if (position >= itemViewList.size()) {
            return 0;
        } else {
            int offset = 0;
            LinearLayout parent1;
            for (int i = 0; i < position; ++i) {
                ViewParent parent = itemViewList.get(i).getParent();
                if (parent instanceof LinearLayout) {
                    parent1 = (LinearLayout) parent;
                    LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) parent1.getLayoutParams();
                    offset += parent1.getHeight() + layoutParams1.topMargin;
                }
            }
            return offset;
        }
    }

    private int getSpanCount() {
        return columnCount;
    }

    @Override
    public void onClick(View v) {
        // Back arrow: with add way 101 the whole activity finishes. Otherwise the chosen device
        // type is cleared and only this screen is popped.
        if (v.getId() == ViewIds.title_left_image) {
            if (mPresenter.getAddWay() == 101) {
                getActivity().finish();
            } else {
                DeviceAddModel.getDeviceInfo().setDeviceType("");
                getFragmentManager().popBackStack();
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the view to the container
        // itself.
        return inflater.inflate(LayoutIds.add_device_type_scroll_layout_new, container, false);
    }

    /**
     * ScanView callbacks that this screen does not react to. They are left empty, so these events
     * have no effect here.
     */
    @Override
    public void onEmptyAction() {

    }

    @Override
    public void onSecondaryAction(int type) {

    }

    @Override
    public void onScanStateChanged(int state) {

    }

    @Override
    public void onScanResult(ScanResult result) {

    }

    @Override
    public void showDeviceNotSupportedDialog() {
        // The dialog has a single button that only dismisses it, so no selection state changes.
        new CommonAlertDialog.Builder(getActivity()).setMessage(StringResourceIds.device_add_type_not_support).setNegativeButton(StringResourceIds.common_button_know, new CommonAlertDialog.OnClickListener() {
            @Override
            public void onClick(CommonAlertDialog dialog, int position) {
                dialog.dismiss();
            }
        }).show();
    }

    @Override
    public void showScanResults(List<ScanResultType> results) {

    }

    @Override
    public void refreshCameraTypes(List<String> list) {
        // Each refresh replaces a grid's data with the presenter's list. Heights change
        // afterwards, so offsets stay as measured until updateSelectDeviceList runs again.
        typeAdapter.refreshDatas(list);
    }

    @Override
    public void refreshVideoDoorTypes(List<String> list) {
        videoDoorAdapter.refreshDatas(list);
    }

    @Override
    public void refreshDetectorTypes(List<String> list) {
        detectorAdapter.refreshDatas(list);
    }

    @Override
    public void refreshOtherTypes(List<String> list) {
        otherTypeAdapter.refreshDatas(list);
    }

    @Override
    public void refreshAccessControlTypes(List<String> list) {
        accessControlAdapter.refreshDatas(list);
    }

    @Override
    public void refreshNvrXvrTypes(List<String> list) {
        nvrXvrAdapter.refreshDatas(list);
    }

    @Override
    public void refreshIntrusionHubTypes(List<String> list) {
        intrusionHubAdapter.refreshDatas(list);
    }

    @Override
    public void setPresenterFlag(boolean flag) {

    }

    @Override
    public void showOfflineTip() {
        // Navigation is passed this fragment instead of a fragment manager.
        DeviceAddNavigator.showOfflineTip(this);
    }

    @Override
    public void hideBluetoothViews(int viewType) {

        // viewType is ignored here: the camera heading and grid are always hidden.
        ipcText.setVisibility(View.GONE);
        typeRecycler.setVisibility(View.GONE);
    }

    @Override
    public void setCameraViewsVisibility(int viewType) {
        // Same three-part toggle for the camera section.
        cameraLayout.setVisibility(viewType);
        ipcText.setVisibility(viewType);
        typeRecycler.setVisibility(viewType);
    }

    @Override
    public void setOtherTypeVisibility(int viewType) {
        // viewType is a View visibility constant applied alike to the wrapping layout, heading and
        // grid, so a section is shown or hidden as one unit.
        newIpcLayout.setVisibility(viewType);
        otherIpcText.setVisibility(viewType);
        otherTypeRecycler.setVisibility(viewType);
    }

    @Override
    public void setVideoDoorVisibility(int viewType) {
        // Same three-part toggle for the video door section.
        videoDoorLayout.setVisibility(viewType);
        videoDoorText.setVisibility(viewType);
        videoDoorRecycler.setVisibility(viewType);
    }

    @Override
    public void setAlarmAccessoriesVisibility(int viewType) {
        // Same three-part toggle for the alarm accessories section, whose grid is the detector
        // one.
        alarmAccessoriesLayout.setVisibility(viewType);
        gateSensorText.setVisibility(viewType);
        detectorRecycler.setVisibility(viewType);
    }

    @Override
    public void setAccessControlVisibility(int viewType) {
        // Same three-part toggle for the access control section.
        accessControlLayout.setVisibility(viewType);
        accessControlText.setVisibility(viewType);
        accessControlRecycler.setVisibility(viewType);
    }

    @Override
    public void setIntrusionHubViewsVisibility(int viewType) {
        // Same three-part toggle for the intrusion hub section.
        intrusionHubLayout.setVisibility(viewType);
        intrusionHubText.setVisibility(viewType);
        intrusionHubRecycler.setVisibility(viewType);
    }

    @Override
    public void setNvrXvrVisibility(int viewType) {
        // Same three-part toggle for the NVR/XVR section.
        nvrXvrLayout.setVisibility(viewType);
        nvrXvrText.setVisibility(viewType);
        nvrXvrRecycler.setVisibility(viewType);
    }

    @Override
    public void showAllTypeLabels() {
        // Cleared first so titles are not kept from an earlier call. The put order below sets the
        // side-list order, with other IPCs first and alarm accessories last.
        recyclerTitles.clear();
        recyclerTitles.put(otherTypeRecycler, getString(StringResourceIds.device_add_type_new_ipc));
        recyclerTitles.put(typeRecycler, getString(StringResourceIds.user_account_info_take_picture));
        recyclerTitles.put(nvrXvrRecycler, getString(StringResourceIds.device_add_type_dvr_xvr));
        recyclerTitles.put(videoDoorRecycler, getString(StringResourceIds.device_add_type_video_door));
        recyclerTitles.put(accessControlRecycler, getString(StringResourceIds.messgae_access_type));
        recyclerTitles.put(intrusionHubRecycler, getString(StringResourceIds.device_add_type_intrusion_hub));
        recyclerTitles.put(detectorRecycler, getString(StringResourceIds.device_add_type_alarm_accessories));
        // Builds the side list and offsets from the titles just set.
        updateSelectDeviceList();
    }

    private void updateSelectDeviceList() {
        ArrayList<String> typeNames = new ArrayList<>();

        Set<Map.Entry<RecyclerView, String>> entries = recyclerTitles.entrySet();

        itemViews.clear();

        for (Map.Entry<RecyclerView, String> entry : entries) {
            // Views and names are added in the same pass, so a side index and an itemViews index
            // always point at the same section.
            itemViews.add(entry.getKey());
            typeNames.add(entry.getValue());
        }

        // The side adapter gets only the names, and its positions are the indexes used by the
        // scroll listener and computeScrollOffset.
        selectDeviceAdapter.refreshDatas(typeNames);

        // Offsets are measured after layout, so the section heights are known
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // Offsets are rebuilt from scratch on each run. Only sections whose parent is a
                // LinearLayout add an entry, and each entry is the running total up to that
                // section.
                offsets.clear();
                int offset = 0;
                LinearLayout parent;
                for (View view : itemViews) {
                    ViewParent viewParent = view.getParent();
                    if (viewParent instanceof LinearLayout) {
                        parent = (LinearLayout) viewParent;
                        LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) parent.getLayoutParams();
                        offset += parent.getHeight() + layoutParams1.topMargin;
                        offsets.add(offset);
                    }
                }
            }
        });
    }

    @Override
    public void showWiredStep1Power() {
        // Navigation to the next setup step is handed to DeviceAddNavigator with this fragment's
        // manager.
        DeviceAddNavigator.showWiredStep1Power(getFragmentManager());
    }


    @Override
    public void showSimCardStep1() {
        // SIM card setup starts from its first step through the same manager.
        DeviceAddNavigator.showSimCardStep1(getFragmentManager());
    }

    @Override
    public void showBluetoothStep0Guide() {
        // Bluetooth setup begins at its guide step through the same manager.
        DeviceAddNavigator.showBluetoothStep0Guide(getFragmentManager());
    }

    @Override
    public void showSoftApStep1Guide() {
        // Soft AP setup begins at its first guide step through the same manager.
        DeviceAddNavigator.showSoftApStep1Guide(getFragmentManager());
    }

    @Override
    public void closePage() {
        // getFragmentManager returns null when the fragment is not attached, so the pop is skipped
        // then.
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void goToHubAddPage() {
        DeviceAddNavigator.showAddDetectorNetSearch(this);
    }

    @Override
    public void showAddDetectorStep1Guide() {
        // Detector setup is passed this fragment instead of its manager, like the offline tip and
        // device detail.
        DeviceAddNavigator.showAddDetectorStep1Guide(this);
    }


    /**
     * The later detector tip steps are not shown from this screen.
     */
    @Override
    public void showAddDetectorStep2Tip(String type) {

    }

    @Override
    public void showAddDetectorStep3Tip() {

    }

    @Override
    public void showAddDetectorStep4Tip() {

    }

    @Override
    public void showAddDetectorStep5Tip() {

    }

    @Override
    public void showDeviceDetail() {
        // Device detail is opened from this fragment through the navigator.
        DeviceAddNavigator.showDeviceDetail(this);
    }
}
