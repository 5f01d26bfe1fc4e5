/*
 * Shows a manual device-type picker with three parts: grids of type names grouped by category, a
 * side index list that both follows and drives the scroll position, and a Bluetooth scan area that
 * lists nearby devices. A presenter fills the grids through the refresh and set-visibility
 * callbacks. It also chooses which categories appear by calling showAllTypeLabels or one of the
 * show-only methods, which rebuild the index and measure section offsets after layout. Tapping a
 * type stores it on the shared DeviceAddModel device info and navigates onward, while tapping a
 * scan result hands it to the presenter. Scanning runs only when the GPS provider, location
 * permission, Bluetooth permissions and the adapter are all available; checkAndStartScan checks
 * these in that order on every resume, and the permission callbacks re-enter it. scanStatus
 * decides which of the off, scanning and failed banners is visible.
 */
package com.mm.android.deviceaddphone.p_deivceType;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.penfeizhou.animation.apng.APNGDrawable;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.mm.android.deviceaddbase.bean.ScanResultType;
import com.mm.android.deviceaddbase.helper.DeviceTypeHelper;
import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.adapter.AddBlueTypeAdapter;
import com.mm.android.deviceaddphone.adapter.AddBluetoothAdapter;
import com.mm.android.deviceaddphone.adapter.AddTypeAdapter;
import com.mm.android.deviceaddphone.adapter.SelectDeviceAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseSingleTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.ext.PermissionExtKt;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.mobilecommon.utils.LogHelper;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.mobilecommon.utils.StringUtils;

import app.adddevice.contract.BluetoothPresenter;
import app.adddevice.contract.ScanView;

import app.deviceadd.navigation.DeviceAddNavigator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import com.github.penfeizhou.animation.loader.AssetStreamLoader;

import app.deviceadd.presenter.AddDeviceTypeSelectPresenter;

import kotlin.Unit;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.ui.res.StyleRes;
import app.res.LayoutIds;

/**
 * initPresenter always installs an AddDeviceTypeSelectPresenter cast to T, and every presenter
 * call here casts mPresenter back to BluetoothPresenter.
 */
public class ManualDeviceTypeSelectFragment<T extends BluetoothPresenter> extends BaseMvpFragment<T> implements ScanView, View.OnClickListener {
    /**
     * Column count for every type grid. The Bluetooth result grid uses spanCount + 1, which is
     * four columns.
     */
    private final int spanCount = 3;

    /**
     * updateScanStatusViews maps each state to one banner. IDLE shows the off banner, SCANNING
     * shows the animated banner plus the result grid, and FAILED shows the fail banner with its
     * refresh and guide buttons.
     */
    enum ScanStatus {
        IDLE, SCANNING, FAILED
    }

    /**
     * Starts IDLE. It is set by checkAndStartScan, updateBluetoothEnabled, onScanEmpty and the
     * refresh button, and read only by updateScanStatusViews.
     */
    private ScanStatus scanStatus = ScanStatus.IDLE;
    /**
     * checkAndStartScan resets all four flags on each pass. As the names stand, gpsEnabled records
     * the location permission, scanEnabled the Bluetooth permissions, bluetoothEnabled the adapter
     * state, and locationEnabled the GPS provider.
     */
    private boolean gpsEnabled = false;
    private boolean scanEnabled = false;
    private boolean bluetoothEnabled = false;
    private boolean locationEnabled = false;

    private LinearLayout newIpcLayout, cameraLayout, nvrXvrLayout, videoDoorLayout, accessControlLayout, intrusionHubLayout, alarmAccessoriesLayout;
    private RecyclerView cameraRv, nvrXvrRv, videoDoorRv, otherTypeRv, accessControlRv, intrusionHubRv, detectorTypeRv, bluetoothTypeRv;
    private AddTypeAdapter cameraAdapter, nvrXvrAdapter, videoDoorAdapter, otherTypeAdapter, accessControlAdapter, intrusionHubAdapter, detectorTypeAdapter;
    private TextView ipcText, otherIpcText, videoDoorText, accessControlText, intrusionHubText, scanEnableTv, bluetoothEnableTv, gpsEnableTv, gateSensorText;
    private NestedScrollView scrollView;
    private RecyclerView selectTypeRv;
    private SelectDeviceAdapter selectDeviceAdapter;

    /**
     * The section grids, in index order. refreshSelectedTypes rebuilds this list, and both
     * computeScrollOffset and the posted offset measurement walk it by position.
     */
    ArrayList<View> selectedViews = new ArrayList<>();
    /**
     * A LinkedHashMap keeps insertion order, so index rows appear in exactly the order the show
     * methods put sections, and that order must match the on-screen order for the scroll offsets
     * to line up.
     */
    private final LinkedHashMap<RecyclerView, String> typeLabels = new LinkedHashMap<>();
    /**
     * Cumulative bottom edge of each section's parent layout (height plus top margin), measured
     * after layout. For example, sections 300 and 200 tall with top margins 20 and 10 give [320,
     * 530].
     */
    private final ArrayList<Integer> scrollOffsets = new ArrayList<>();
    private LinearLayout bluetoothTipOffLayout;
    private RelativeLayout bluetoothTipOnLayout, bluetoothTipFailLayout;
    private ImageView bluetoothTipOnView, bluetoothTipFailRefresh, bluetoothTipFailGuide, closeIv;
    private TextView nvrXvrText, knowTv;
    private BottomSheetDialog bluetoothOffDialog, bluetoothFailDialog;
    /**
     * The concrete type is chosen once in initView from BluetoothScanManager.scanning. It holds
     * grouped ScanResultType items in one mode and raw ScanResult items in the other, and the
     * click listeners cast to match.
     */
    private BaseSingleTypeAdapter bluetoothAdapter;

    private APNGDrawable scanAnimation;

    /**
     * Each call builds a new APNG drawable from the bundled asset and sets it on the scanning
     * banner's image. onResume calls it on every return to the fragment.
     */
    private void startScanAnimation() {
        AssetStreamLoader loader = new AssetStreamLoader(requireContext(), "common_scanbluetooth.png");
        scanAnimation = new APNGDrawable(loader);
        bluetoothTipOnView.setImageDrawable(scanAnimation);
        scanAnimation.setAutoPlay(false);
        scanAnimation.setLoopLimit(Integer.MAX_VALUE);
        scanAnimation.start();
    }

    DeviceAddModel addDeviceModel = new DeviceAddModel();

    private ActivityResultLauncher<String[]> permissionLauncher;

    /**
     * The launcher is registered in the constructor because AndroidX requires activity-result
     * registration before the fragment is started. Results go to onBluetoothPermissionsResult.
     */
    public ManualDeviceTypeSelectFragment() {
        permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestMultiplePermissions(),
                this::onBluetoothPermissionsResult
        );
    }

    /**
     * No arguments bundle is set. All input comes from the shared DeviceAddModel device info and
     * the presenter.
     */
    public static Fragment newInstance() {
        ManualDeviceTypeSelectFragment f = new ManualDeviceTypeSelectFragment<>();
        return f;
    }

    @Override
    public void onScanProgress(int probe) {
    }

    /**
     * Switches to FAILED and stops the scanner only when no result was collected. If the list
     * already has entries, the current state and scan are left running.
     */
    @Override
    public void onScanEmpty() {
        if (bluetoothAdapter.getDataSize() == 0) {
            scanStatus = ScanStatus.FAILED;
            updateScanStatusViews();
            BluetoothScanManager.stopScan();
        }
    }

    /**
     * Loads the type lists, then runs the availability chain with request true so that missing
     * items prompt the user on first display. onResume repeats the check without prompting.
     */
    @Override
    protected void initData() {
        ((BluetoothPresenter) mPresenter).showDeviceTypeLists();
        checkAndStartScan(true);
    }

    @Override
    protected void initPresenter() {
        // Unchecked cast. The fragment passes itself both as the view and as the second
        // constructor argument.
        mPresenter = (T) new AddDeviceTypeSelectPresenter<>(this, this);
    }

    /**
     * Binds every section's header text, grid and container, the scan banners and the side index.
     * The click wiring here relies on the layout ids in add_device_type_scroll_layout_new.
     */
    @Override
    protected void initView(View rootView) {
        ImageView backTv = (ImageView) rootView.findViewById(ViewIds.title_left_image);
        backTv.setBackgroundResource(DrawableRes2.title_btn_back);
        backTv.setOnClickListener(this);
        TextView titleTv = (TextView) rootView.findViewById(ViewIds.title_center);
        titleTv.setText(StringResourceIds.device_add_title);

        cameraRv = (RecyclerView) rootView.findViewById(ViewIds.add_select_type_rv);
        // Three-column grid. Its click listener passes the tapped type string to selectDeviceType,
        // as do the other plain category grids below.
        cameraRv.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        cameraAdapter = new AddTypeAdapter(LayoutIds.add_device_type_scroll_item_new);
        cameraRv.setAdapter(cameraAdapter);
        cameraAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                String itemType = cameraAdapter.getData(position);
                selectDeviceType(itemType);
            }
        });

        gateSensorText = rootView.findViewById(ViewIds.device_gate_sensor_text);
        detectorTypeRv = (RecyclerView) rootView.findViewById(ViewIds.add_select_detector_type_rv);
        detectorTypeRv.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        detectorTypeAdapter = new AddTypeAdapter(LayoutIds.add_device_type_scroll_item_new);
        detectorTypeRv.setAdapter(detectorTypeAdapter);
        // When the shared device info holds a gate device, the tapped accessory type must match
        // that gate's supported sensor types. With no gate device, the tap goes straight to
        // selectDeviceType.
        detectorTypeAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                String itemType = detectorTypeAdapter.getData(position);
                DeviceEntity gateDevice = DeviceAddModel.getDeviceInfo().getAboutGateDevice();
                if (gateDevice != null){
                    // The caps are stored as a JSON string. If parsing yields null, the else
                    // branch below accepts only the fixed model list.
                    DeviceCaps devCaps = Gsoner.getInstance().fromJson(gateDevice.getCaps(), DeviceCaps.class);

                    if (devCaps != null){
                        List<String> supTypes = devCaps.getSupSensorType();
                        if (supTypes == null) {
                            supTypes = new ArrayList<>();
                        }
                        // These four fixed names are appended to whatever the gate reports, so
                        // they are always accepted. When the gate reports no list, a new one is
                        // created first.
                        supTypes.add("ARD323-W2");
                        supTypes.add("ARD1233-W2");
                        supTypes.add("ARA12-W2");
                        supTypes.add("ARA24-W2");

                        // The match is a substring test: an entry passes if it contains the short
                        // form of the tapped type. For example, an entry "XY-1" accepts the short
                        // type "XY". An empty short type matches any entry.
                        String subStr = DeviceTypeHelper.getSensorSubType(itemType);
                        boolean contains = false;
                        for (String types : supTypes){
                            if (types.contains(subStr)){
                                contains = true;
                                break;
                            }
                        }
                        if (contains){
                            // If no serial number is known yet, the normal type flow runs. Once
                            // one is set, the presenter handles the accessory selection for that
                            // device.
                            if (TextUtils.isEmpty(DeviceAddModel.getDeviceInfo().getSn())){
                                selectDeviceType(itemType);
                            }else{
                                ((BluetoothPresenter) mPresenter).onDeviceTypeConfirmed(itemType);
                            }
                        }else {
                            // On rejection, an error toast is shown and the shared device type is
                            // cleared to an empty string.
                            showToastInfo(StringResourceIds.device_add_part_type_error, 0);
                            DeviceAddModel.getDeviceInfo().setDeviceType("");
                        }
                    }else {
                        // Unparsable caps leave only the fixed models. A match here always goes to
                        // the presenter, whether or not a serial number is set.
                        List<String> supTypes = new ArrayList<>();
                        supTypes.add("ARD323-W2");
                        supTypes.add("ARD1233-W2");
                        supTypes.add("ARA12-W2");
                        supTypes.add("ARA24-W2");

                        String subStr = DeviceTypeHelper.getSensorSubType(itemType);
                        boolean contains = false;
                        for (String types : supTypes){
                            if (types.contains(subStr)){
                                contains = true;
                                break;
                            }
                        }
                        if (contains){
                            ((BluetoothPresenter) mPresenter).onDeviceTypeConfirmed(itemType);
                        }else {
                            showToastInfo(StringResourceIds.device_add_part_type_error, 0);
                            DeviceAddModel.getDeviceInfo().setDeviceType("");
                        }
                    }
                }else{
                    selectDeviceType(itemType);
                }
            }
        });

        bluetoothTipOffLayout = rootView.findViewById(ViewIds.bluetooth_tip_off_layout);
        bluetoothTipOffLayout.setOnClickListener(this);
        bluetoothTipOnLayout = rootView.findViewById(ViewIds.bluetooth_tip_on_layout);
        bluetoothTipFailLayout = rootView.findViewById(ViewIds.bluetooth_tip_fail_layout);
        bluetoothTipFailGuide = rootView.findViewById(ViewIds.bluetooth_tip_fail_guide);
        bluetoothTipFailRefresh = rootView.findViewById(ViewIds.bluetooth_tip_fail_refresh);
        bluetoothTipFailGuide.setOnClickListener(this);
        bluetoothTipFailRefresh.setOnClickListener(this);
        bluetoothTypeRv = (RecyclerView) rootView.findViewById(ViewIds.add_select_bluetooth_type_rv);
        // Four columns for scan results, one more than the type grids.
        bluetoothTypeRv.setLayoutManager(new GridLayoutManager(getActivity(), spanCount + 1));
        // The adapter kind is fixed for the life of this view. A later change of
        // BluetoothScanManager.scanning does not swap it, and the casts in each listener depend on
        // the kind chosen here.
        if (BluetoothScanManager.scanning) {
            bluetoothAdapter = new AddBlueTypeAdapter(LayoutIds.adddevicebluetoothscrollitem);
            bluetoothAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
                public void onItemClick(View view, int position) {
                    // In grouped mode, each cell is a type with one or more matching devices, and
                    // handleScanResultType decides between opening a list and selecting directly.
                    ScanResultType scanResultType = (ScanResultType) bluetoothAdapter.getData(position);
                    handleScanResultType(scanResultType);
                }
            });
        }
        else {
            bluetoothAdapter = new AddBluetoothAdapter(LayoutIds.add_device_type_scroll_item_new);
            bluetoothAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
                public void onItemClick(View view, int position) {
                    // In ungrouped mode, each cell is a single advertisement, passed to
                    // processScanResult.
                    final ScanResult scanResult = (ScanResult) bluetoothAdapter.getData(position);
                    processScanResult(scanResult);
                }
            });
        }
        bluetoothTypeRv.setAdapter(bluetoothAdapter);

        ipcText = rootView.findViewById(ViewIds.device_ipc_text);
        otherIpcText = rootView.findViewById(ViewIds.device_other_ipc_text);
        otherTypeRv = (RecyclerView) rootView.findViewById(ViewIds.add_select_other_type_rv);
        otherTypeRv.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        otherTypeAdapter = new AddTypeAdapter(LayoutIds.add_device_type_scroll_item_new);
        otherTypeRv.setAdapter(otherTypeAdapter);
        otherTypeAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                String itemType = otherTypeAdapter.getData(position);
                selectDeviceType(itemType);
            }
        });


        videoDoorText = rootView.findViewById(ViewIds.device_video_door_text);
        videoDoorRv = (RecyclerView) rootView.findViewById(ViewIds.add_select_video_door_type_rv);
        videoDoorRv.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        videoDoorAdapter = new AddTypeAdapter(LayoutIds.add_device_type_scroll_item_new);
        videoDoorRv.setAdapter(videoDoorAdapter);
        videoDoorAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                String itemType = videoDoorAdapter.getData(position);
                selectDeviceType(itemType);
            }
        });


        accessControlText = rootView.findViewById(ViewIds.device_access_control_text);
        accessControlRv = (RecyclerView) rootView.findViewById(ViewIds.add_select_access_control_type_rv);
        accessControlRv.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        accessControlAdapter = new AddTypeAdapter(LayoutIds.add_device_type_scroll_item_new);
        accessControlRv.setAdapter(accessControlAdapter);
        accessControlAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                String itemType = accessControlAdapter.getData(position);
                selectDeviceType(itemType);
            }
        });


        intrusionHubText = rootView.findViewById(ViewIds.device_intrusion_hub_text);
        intrusionHubRv = (RecyclerView) rootView.findViewById(ViewIds.add_select_intrusion_hub_type_rv);
        intrusionHubRv.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        intrusionHubAdapter = new AddTypeAdapter(LayoutIds.add_device_type_scroll_item_new);
        intrusionHubRv.setAdapter(intrusionHubAdapter);
        intrusionHubAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                String itemType = intrusionHubAdapter.getData(position);
                selectDeviceType(itemType);
            }
        });

        bluetoothTipOnView = rootView.findViewById(ViewIds.bluetooth_tip_on_view);
        nvrXvrText = rootView.findViewById(ViewIds.device_add_nvr_xvr_text);
        nvrXvrRv = (RecyclerView) rootView.findViewById(ViewIds.add_select_nvr_xvr_rv);
        nvrXvrRv.setLayoutManager(new GridLayoutManager(getActivity(), spanCount));
        nvrXvrAdapter = new AddTypeAdapter(LayoutIds.add_device_type_scroll_item_new);
        nvrXvrRv.setAdapter(nvrXvrAdapter);
        nvrXvrAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            public void onItemClick(View view, int position) {
                String itemType = nvrXvrAdapter.getData(position);
                selectDeviceType(itemType);
            }
        });

        scrollView = (NestedScrollView) rootView.findViewById(ViewIds.scroll_view);
        selectTypeRv = (RecyclerView) rootView.findViewById(ViewIds.tv_type_select);
        selectTypeRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        selectDeviceAdapter = new SelectDeviceAdapter();
        selectTypeRv.setAdapter(selectDeviceAdapter);
        // Keeps the index highlight in step with manual scrolling by comparing scrollY against the
        // measured section ends.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Highlight the category whose section contains the current scroll position
                LogHelper.i("TypeSelectFragment", "scrollY = " + scrollY + " oldScrollY = " + oldScrollY, null);
                // Relies on scrollOffsets having been filled by the measurement posted in
                // refreshSelectedTypes. Any position before the end of the first section selects
                // row 0.
                if (scrollY < scrollOffsets.get(0)) {
                    selectDeviceAdapter.setSelectedPosition(0);
                }
                // Row i is selected when scrollY lies between the end of section i-1 and the end
                // of section i. For example, with offsets [320, 530, 800], scrollY 400 selects row
                // 1. At exactly 530 both rows 1 and 2 match, and the later match, row 2, wins.
                // Past 800 nothing matches and the previous highlight stays.
                for (int select = 1; select < scrollOffsets.size(); select++) {
                    if (scrollY >= scrollOffsets.get(select - 1) && scrollY <= scrollOffsets.get(select)) {
                        selectDeviceAdapter.setSelectedPosition(select);
                    }
                }

            }
        });

        // Tapping an index row highlights it at once and jumps to the summed heights of the
        // sections before it. The scroll listener then fires and may re-pick a row at a boundary.
        selectDeviceAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                selectDeviceAdapter.setSelectedPosition(position);
                // scrollTo jumps without animation. A position beyond the known section views
                // yields 0, the top.
                scrollView.scrollTo(0, computeScrollOffset(position, selectedViews));
            }
        });

        // These containers wrap each section's header and grid. The set-visibility methods toggle
        // all three views of a section together.
        newIpcLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_new_ipc);
        cameraLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_camera);
        nvrXvrLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_nvr_xvr);
        videoDoorLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_video_door);
        accessControlLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_access_control);
        intrusionHubLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_intrusion_hub);
        alarmAccessoriesLayout = (LinearLayout) rootView.findViewById(ViewIds.ll_alarm_accessories);
        View dividerView = rootView.findViewById(ViewIds.title_divider);
        // The title divider is hidden for this screen.
        dividerView.setVisibility(View.GONE);
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(LayoutIds.add_device_type_scroll_layout_new, container, false);
        return contentView;
    }


    @Override
    public void openCameraAddPage() {
        DeviceAddNavigator.showCameraAdd(this);

    }

    @Override
    public void openScanHelp() {
        DeviceAddNavigator.showScanHelp(getFragmentManager());
    }

    @Override
    public void openBluetoothHelp() {
        DeviceAddNavigator.showBluetoothHelp(getFragmentManager());
    }

    @Override
    public void openScanGuide() {
        DeviceAddNavigator.showScanGuide(getFragmentManager());
    }

    @Override
    public void openDeviceGuide() {
        DeviceAddNavigator.showBluetoothStep0Guide(getFragmentManager());
    }

    /**
     * getFragmentManager returns null once the fragment is detached, so the pop is skipped in that
     * case.
     */
    @Override
    public void closePage(){
        if (getFragmentManager() != null) {
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void updateBluetoothEnabled(boolean enabled) {
        bluetoothEnabled = enabled;
        if (locationEnabled && gpsEnabled && scanEnabled && bluetoothEnabled){
            scanStatus = ScanStatus.SCANNING;
            ((BluetoothPresenter) mPresenter).onRetry();
        }else{
            scanStatus = ScanStatus.IDLE;
        }
        updateScanStatusViews();
        updateTipViews();
    }

    /**
     * Exactly one banner is visible in each state, and the result grid is shown only while
     * SCANNING.
     */
    public void updateScanStatusViews(){
        if (scanStatus == ScanStatus.SCANNING) {
            bluetoothTipOffLayout.setVisibility(View.GONE);
            bluetoothTipOnLayout.setVisibility(View.VISIBLE);
            bluetoothTipFailLayout.setVisibility(View.GONE);
            setBluetoothScanVisibility(View.VISIBLE);
        } else if (scanStatus == ScanStatus.IDLE) {
            bluetoothTipOffLayout.setVisibility(View.VISIBLE);
            bluetoothTipOnLayout.setVisibility(View.GONE);
            bluetoothTipFailLayout.setVisibility(View.GONE);
            setBluetoothScanVisibility(View.GONE);
        } else if (scanStatus == ScanStatus.FAILED) {
            bluetoothTipOffLayout.setVisibility(View.GONE);
            bluetoothTipOnLayout.setVisibility(View.GONE);
            bluetoothTipFailLayout.setVisibility(View.VISIBLE);
            setBluetoothScanVisibility(View.GONE);
        }
    }


    @Override
    public void addBluetoothDevice(final ScanResult scanResult) {
        // This path serves only ungrouped mode; in grouped mode, results arrive as whole lists
        // through onBluetoothTypesUpdated. It also does nothing while the host activity is
        // finishing.
        if (BluetoothScanManager.scanning || mActivity.isFinishing()){
            return;
        }

        // The serial and type are read from the advertisement. A result missing either one is
        // dropped without being shown.
        String sn = BluetoothScanManager.getScanResultSn(scanResult);
        String type = BluetoothScanManager.getScanResultType(scanResult);
        LogUtil.d("blue", "addBluetoothDevice type = " + type);
        if (StringUtils.isNullOrEmpty(sn) || StringUtils.isNullOrEmpty(type)) {
            return;
        }

        int count = bluetoothAdapter.getDatas().size();
        // The list is capped at 16 entries, and a result from a device already held is skipped. For
        // example, with 16 entries, a new device is ignored.
        if (count < 16 && ! containsDevice(bluetoothAdapter.getDatas(), scanResult)) {
            bluetoothAdapter.appendData(scanResult);
        }
    }

    private boolean containsDevice(List<?> datas, ScanResult scanResult) {
        for (Object item : datas) {
            if (item instanceof ScanResult && ((ScanResult) item).getDevice().equals(scanResult.getDevice())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onBluetoothTypesUpdated(List<ScanResultType> dataList){
        // Replaces the whole list, but only in grouped mode, matching the adapter kind that
        // initView created when scanning was active.
        if (BluetoothScanManager.scanning){
            bluetoothAdapter.refreshDatas(dataList);
        }
    }

    @Override
    public void refreshOtherTypes(List<String> allCamera) {
        otherTypeAdapter.refreshDatas(allCamera);
    }

    @Override
    public void refreshCameraTypes(List<String> allCamera) {
        cameraAdapter.refreshDatas(allCamera);
    }

    @Override
    public void refreshVideoDoorTypes(List<String> videoDoor) {
        videoDoorAdapter.refreshDatas(videoDoor);
    }

    @Override
    public void refreshAccessControlTypes(List<String> accessControl) {
        accessControlAdapter.refreshDatas(accessControl);
    }

    @Override
    public void refreshDetectorTypes(List<String> previewArr) {
        detectorTypeAdapter.refreshDatas(previewArr);
    }

    @Override
    public void refreshNvrXvrTypes(List<String> nvrXvrTypes) {
        nvrXvrAdapter.refreshDatas(nvrXvrTypes);
    }

    @Override
    public void refreshIntrusionHubTypes(List<String> intrusionHubTypes) {
        intrusionHubAdapter.refreshDatas(intrusionHubTypes);
    }

    /**
     * Each set-visibility callback toggles one section's container, header text and grid together,
     * so a hidden section leaves no gap.
     */
    @Override
    public void setCameraViewsVisibility(int visibility) {
        cameraLayout.setVisibility(visibility);
        ipcText.setVisibility(visibility);
        cameraRv.setVisibility(visibility);
    }

    /**
     * Only the camera section's heading; the grid keeps its own visibility.
     */
    @Override
    public void setCategoryTitleVisibility(int visibility) {
        ipcText.setVisibility(visibility);
    }

    @Override
    public void setOtherTypeVisibility(int visibility) {
        newIpcLayout.setVisibility(visibility);
        otherIpcText.setVisibility(visibility);
        otherTypeRv.setVisibility(visibility);
    }

    @Override
    public void setVideoDoorVisibility(int visibility) {
        videoDoorLayout.setVisibility(visibility);
        videoDoorText.setVisibility(visibility);
        videoDoorRv.setVisibility(visibility);
    }

    @Override
    public void setAccessControlVisibility(int visibility) {
        accessControlLayout.setVisibility(visibility);
        accessControlText.setVisibility(visibility);
        accessControlRv.setVisibility(visibility);
    }

    @Override
    public void setIntrusionHubViewsVisibility(int visibility) {
        intrusionHubLayout.setVisibility(visibility);
        intrusionHubText.setVisibility(visibility);
        intrusionHubRv.setVisibility(visibility);
    }

    @Override
    public void setAlarmAccessoriesVisibility(int visibility) {
        alarmAccessoriesLayout.setVisibility(visibility);
        gateSensorText.setVisibility(visibility);
        detectorTypeRv.setVisibility(visibility);
    }

    @Override
    public void setNvrXvrVisibility(int visibility) {
        nvrXvrLayout.setVisibility(visibility);
        nvrXvrText.setVisibility(visibility);
        nvrXvrRv.setVisibility(visibility);
    }

    /**
     * Only the result grid is changed here. The banners follow scanStatus through
     * updateScanStatusViews.
     */
    @Override
    public void setBluetoothScanVisibility(int visibility) {
        bluetoothTypeRv.setVisibility(visibility);
    }

    /**
     * Puts all seven sections in display order, from the new IPC section through alarm
     * accessories, and rebuilds the index and offsets.
     */
    @Override
    public void showAllTypeLabels() {
        typeLabels.clear();
        typeLabels.put(otherTypeRv, getString(StringResourceIds.device_add_type_new_ipc));
        typeLabels.put(cameraRv, getString(StringResourceIds.user_account_info_take_picture));
        typeLabels.put(nvrXvrRv, getString(StringResourceIds.device_add_type_dvr_xvr));
        typeLabels.put(videoDoorRv, getString(StringResourceIds.device_add_type_video_door));
        typeLabels.put(accessControlRv, getString(StringResourceIds.messgae_access_type));
        typeLabels.put(intrusionHubRv, getString(StringResourceIds.device_add_type_intrusion_hub));
        typeLabels.put(detectorTypeRv, getString(StringResourceIds.device_add_type_alarm_accessories));
        refreshSelectedTypes();
    }

    @Override
    public void showCameraTypeOnly() {
        // With a single section, the index has one row. Zeroing the container's margins places the
        // section at the very top of the scroll area.
        typeLabels.clear();
        typeLabels.put(cameraRv, getString(StringResourceIds.user_account_info_take_picture));
        refreshSelectedTypes();
        // The margin change happens after refreshSelectedTypes posts its measurement. Because the
        // measurement runs after layout, it reads the zeroed top margin.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) cameraLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        cameraLayout.setLayoutParams(params);
    }

    @Override
    public void showAlarmAccessoriesOnly() {
        typeLabels.clear();
        typeLabels.put(detectorTypeRv, getString(StringResourceIds.device_add_type_alarm_accessories));
        refreshSelectedTypes();
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) alarmAccessoriesLayout.getLayoutParams();
        params.setMargins(0, 0, 0, 0);
        alarmAccessoriesLayout.setLayoutParams(params);
    }

    /**
     * A one-button dialog that only dismisses itself. It takes no further action.
     */
    @Override
    public void showDeviceNotSupportedDialog() {
        new CommonAlertDialog.Builder(getActivity()).setMessage(StringResourceIds.device_add_type_not_support)
                .setNegativeButton(StringResourceIds.common_button_know, new CommonAlertDialog.OnClickListener() {
                    public void onClick(CommonAlertDialog dialog, int buttonIndex) {
                        dialog.dismiss();
                    }
                }).show();
    }

    /**
     * Hides the progress dialog before moving on to the device guide.
     */
    @Override
    public void onAddFinished() {
        hideProgressDialog();
        DeviceAddNavigator.showBluetoothStep0Guide(getFragmentManager());
    }

    /**
     * One listener serves the title bar, the banners and the views inside both bottom sheets. The
     * sheet ids can only be clicked once those sheets have been inflated.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == ViewIds.title_left_image){
            mActivity.finish();
        }else if (id == ViewIds.bluetooth_tip_off_layout){
            // The off banner opens the enable sheet only when GPS is on. Otherwise,
            // checkGpsEnabled(true) shows the GPS guide instead.
            if (checkGpsEnabled(true)){
                showBluetoothEnableDialog();
            }
        }else if (id == ViewIds.gps_enable_tv
                || id == ViewIds.scan_enable_tv){
            // Both permission rows open this app's system details page, where permissions can be
            // changed. A return from there triggers onResume's recheck.
            openAppSettings();
        }else if (id == ViewIds.bluetooth_enable_tv){
            openBluetoothSettings(true);
        }else if (id == ViewIds.close_iv){
            if (bluetoothOffDialog != null && bluetoothOffDialog.isShowing()){
                bluetoothOffDialog.dismiss();
            }
        }else if (id == ViewIds.bluetooth_tip_fail_guide){
            showBluetoothFailDialog();
        }else if (id == ViewIds.bluetooth_tip_fail_refresh){
            // The refresh button on the fail banner resets to IDLE, clears the results and the
            // scanner state, then rechecks without prompting.
            scanStatus = ScanStatus.IDLE;
            resetScanList();
            checkAndStartScan(false);
        }else if (id == ViewIds.know_tv){
            if (bluetoothFailDialog != null && bluetoothFailDialog.isShowing()){
                bluetoothFailDialog.dismiss();
            }
        }
    }

    @Override
    public void onResume() {
        // Every return clears the results, restarts the animation and rechecks silently. Enabling
        // something in system settings and coming back therefore starts scanning with no extra
        // tap.
        super.onResume();
        resetScanList();
        startScanAnimation();
        checkAndStartScan(false);
    }
    /**
     * Runs the checks in order. When request is true, the GPS guide and the location request may
     * both appear, the Bluetooth permission prompt appears only if location is granted, and the
     * adapter prompt appears only if both permissions are granted. Example: GPS on, location
     * granted, Bluetooth permissions missing gives a launched permission request, no adapter
     * prompt and IDLE. The permission callback then reruns this method.
     */
    public void checkAndStartScan(boolean request){
        gpsEnabled = false;
        scanEnabled = false;
        bluetoothEnabled = false;
        locationEnabled = false;
        // The GPS provider result goes into locationEnabled. Both the GPS guide and the location
        // permission request receive the raw request flag.
        if (checkGpsEnabled(request)){
            locationEnabled = true;
        }
        if (checkLocationPermission(request)){
            gpsEnabled = true;
        }
        // Passing gpsEnabled && request keeps the Bluetooth prompt from stacking on top of a
        // pending location prompt.
        if (checkBluetoothPermission(gpsEnabled && request)){
            scanEnabled = true;
        }
        // The enable-adapter request is made only after both permissions are held.
        if (checkBluetoothAdapter(gpsEnabled && scanEnabled && request)){
            bluetoothEnabled = true;
        }
        // All four conditions hold, so the presenter restarts the scan and any open enable sheet
        // is closed.
        if (locationEnabled && gpsEnabled && scanEnabled && bluetoothEnabled){
            ((BluetoothPresenter) mPresenter).onRetry();
            scanStatus = ScanStatus.SCANNING;
            if (bluetoothOffDialog != null && bluetoothOffDialog.isShowing()){
                bluetoothOffDialog.dismiss();
            }
        }else {
            // If any condition is missing, the banner shows IDLE and the scanner is stopped.
            scanStatus = ScanStatus.IDLE;
            updateScanStatusViews();
            BluetoothScanManager.stopScan();
        }
        // updateTipViews also refreshes the rows in the enable sheet when one has been created.
        updateScanStatusViews();
        updateTipViews();
    }

    private boolean checkGpsEnabled(boolean request) {
        // Only the GPS provider counts. Network-based location alone does not pass this check.
        if (Settings.Secure.isLocationProviderEnabled(mActivity.getContentResolver(), LocationManager.GPS_PROVIDER)) {
            return true;
        }
        if (request) {
            showGpsGuideDialog();
        }
        return false;
    }

    /**
     * The guide's callback ignores its result. The onResume recheck picks up a change made in
     * system settings.
     */
    private void showGpsGuideDialog() {
        PermissionExtKt.showGpsServiceGuide(mActivity,
                granted -> {
                    return null;
                });
    }

    private boolean checkLocationPermission(boolean request) {
        // With the fine location permission held, the method returns true without prompting.
        if (!PermissionExtKt.checkSinglePermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
            // Android's rationale check returns false both before the first request and after a
            // permanent denial, so the request is skipped only after a plain denial. In every
            // missing case, the method returns false.
            if (request && !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.ACCESS_FINE_LOCATION)) {
                PermissionExtKt.requestSinglePermission(mActivity, Manifest.permission.ACCESS_FINE_LOCATION,
                        granted -> {
                            handleLocationPermissionResult(granted);
                            return null;
                        });
            }
            return false;
        }
        return true;
    }

    /**
     * Returns null to satisfy the Kotlin Unit callback. When the permission is granted, the full
     * chain reruns with prompts; when it is denied, the Bluetooth permission request is still
     * offered.
     */
    private Unit handleLocationPermissionResult(Boolean granted){
        if (granted){
            checkAndStartScan(true);
        }else {
            checkBluetoothPermission(true);
        }
        return null;
    }

    private boolean checkBluetoothPermission(boolean request) {
        // The request is launched only when neither BLUETOOTH_CONNECT nor BLUETOOTH_SCAN needs a
        // rationale and request is true. Any missing permission returns false.
        if (!BluetoothScanManager.hasBluetoothPermissions(mContext)) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.BLUETOOTH_CONNECT) &&
                    !ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.BLUETOOTH_SCAN) && request) {
                permissionLauncher.launch(getBluetoothPermissions());
            }
            return false;
        }
        return true;
    }

    /**
     * The package: URI points the details screen at this app.
     */
    private void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
        startActivity(intent);
    }

    private void openBluetoothSettings(boolean needOpen){
        try {
            // startActivity is used instead of startActivityForResult, so no result comes back
            // here. The new adapter state is seen on the next onResume check.
            startActivity(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE));
        } catch (Exception e) {
            LogUtil.d("ftc", "showBluetoothGuide fail: " + e.getMessage());
            // The fallback to the Bluetooth settings screen happens only when the enable request
            // throws. From checkBluetoothAdapter, needOpen is false, so a failure there is only
            // logged.
            if (needOpen){
                Intent intent = new Intent(Settings.ACTION_BLUETOOTH_SETTINGS);
                startActivity(intent);
            }
        }
    }

    /**
     * With the adapter off and request true, an enable request is made, but the method still
     * returns false for this pass.
     */
    private boolean checkBluetoothAdapter(boolean request){
        if (BluetoothScanManager.isBluetoothEnabled()){
            return true;
        }else {
            if (request){
                openBluetoothSettings(false);
            }
        }
        return false;
    }

    /**
     * Any false entry marks the request as denied. An empty map counts as all granted.
     */
    private void onBluetoothPermissionsResult(Map<String, Boolean> result) {
        Boolean isDenial = false;
        for (Map.Entry<String, Boolean> item : result.entrySet()) {
            if (Boolean.FALSE.equals(item.getValue())) {
                isDenial = true;
                break;
            }
        }
        // On denial, the adapter enable request is still shown. On full grant, the whole chain
        // reruns with prompts.
        if (isDenial) {
            checkBluetoothAdapter(true);
        } else {
            checkAndStartScan(true);
        }
    }

    /**
     * The runtime permissions (scan, advertise, connect) exist only from API 31 (S). Below that,
     * only the legacy install-time pair is requested.
     */
    private String[] getBluetoothPermissions() {
        List<String> permissions = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            permissions.add("android.permission.BLUETOOTH_SCAN");
            permissions.add("android.permission.BLUETOOTH_ADVERTISE");
            permissions.add("android.permission.BLUETOOTH_CONNECT");
            permissions.add("android.permission.BLUETOOTH");
            permissions.add("android.permission.BLUETOOTH_ADMIN");
        } else {
            permissions.add("android.permission.BLUETOOTH");
            permissions.add("android.permission.BLUETOOTH_ADMIN");
        }
        return permissions.toArray(new String[0]);
    }

    @Override
    public void onPause() {
        // The presenter is paused on every onPause, and onResume restarts scanning through
        // checkAndStartScan.
        super.onPause();
        ((BluetoothPresenter) mPresenter).onPause();
    }

    @Override
    public void showDeviceDetail() {
        DeviceAddNavigator.showDeviceDetail(this);
    }

    @Override
    public void showOfflineTip() {
        DeviceAddNavigator.showOfflineTip(this);
    }

    @Override
    public void showAddDetectorStep1Guide() {
        DeviceAddNavigator.showAddDetectorStep1Guide(this);
    }

    @Override
    public void goToHubAddPage() {
        DeviceAddNavigator.showAddDetectorNetSearch(this);
    }

    @Override
    public void showWiredStep1Power() {
        DeviceAddNavigator.showWiredStep1Power(getFragmentManager());
    }

    @Override
    public void showSoftApStep1Guide() {
        DeviceAddNavigator.showSoftApStep1Guide(getFragmentManager());
    }

    @Override
    public void showBluetoothStep0Guide() {
        DeviceAddNavigator.showBluetoothStep0Guide(getFragmentManager());
    }

    @Override
    public void showSimCardStep1() {
        DeviceAddNavigator.showSimCardStep1(getFragmentManager());
    }

    @Override
    public void openDeviceSettings() {
        DeviceAddNavigator.showDeviceSettings(this);
    }

    @Override
    public void openPermissionPage() {
        DeviceAddNavigator.showPermissionPage(this);
    }

    @Override
    public void onDestroyView() {
        // Presenter teardown is tied to view destruction rather than to the fragment's
        // destruction.
        super.onDestroyView();
        ((BluetoothPresenter) mPresenter).onDestroy();
    }

    /**
     * An empty list works for either adapter kind. Resetting BluetoothScanManager clears its state
     * so that the next scan starts fresh.
     */
    private void resetScanList() {
        final List<ScanResultType> list = new ArrayList<>();
        bluetoothAdapter.refreshDatas(list);
        BluetoothScanManager.reset();
    }

    private void processScanResult(final ScanResult scanResult) {
        // The type read from the advertisement is stored only when it is non-empty after
        // remapping. The presenter receives the result either way.
        String dt = BluetoothScanManager.getScanResultDT(scanResult);
        if (!StringUtils.isNullOrEmpty(dt)) {
            dt = mapDeviceTypeName(dt);
            if (!StringUtils.isNullOrEmpty(dt)) {
                DeviceAddModel.getDeviceInfo().setDt(dt);
            }
        }
        ((BluetoothPresenter) mPresenter).onScanResultSelected(scanResult);
    }

    /**
     * Only the two model constants are renamed. Any other name passes through unchanged.
     */
    private String mapDeviceTypeName(String deviceTypeName) {
        if (deviceTypeName.equals(DeviceAddModel.MODEL_H3D)) {
            deviceTypeName = "H3D-3F";
        } else if (deviceTypeName.equals(DeviceAddModel.MODEL_P3D)) {
            deviceTypeName = "P3D-3FIL";
        }

        return deviceTypeName;
    }

    /**
     * The group's type is always recorded on the shared device info before branching.
     */
    private void handleScanResultType(ScanResultType scanResultType){
        int count = scanResultType.getCount();
        DeviceAddModel.getDeviceInfo().setDeviceType(scanResultType.getType());
        // For a group with more than one device, the group is handed to BluetoothScanManager and
        // the list page is opened so the user can pick a device.
        if (count > 1) {
            BluetoothScanManager.setCurrentScanType(scanResultType);
            DeviceAddNavigator.showBluetoothSelect(getFragmentManager());
        }else{
            // With a count of 1 or less, the first data item is used directly, which assumes the
            // group's data holds at least one entry.
            ScanResult scanResult = scanResultType.getData().get(0);
            ((BluetoothPresenter) mPresenter).onScanResultSelected(scanResult);
        }
    }

    /**
     * The row fields stay null until the enable sheet is first built, so this is a no-op before
     * then. A granted row is disabled and shows the on text, and the Bluetooth row is hidden once
     * the adapter is on.
     */
    private void updateTipViews(){
        if (gpsEnableTv != null){
            gpsEnableTv.setEnabled(!gpsEnabled);
            gpsEnableTv.setText(gpsEnabled?
                    StringResourceIds.device_add_author_on_tip : StringResourceIds.device_add_author_open_tip);
        }
        if (scanEnableTv != null){
            scanEnableTv.setEnabled(!scanEnabled);
            scanEnableTv.setText(scanEnabled?
                    StringResourceIds.device_add_author_on_tip : StringResourceIds.device_add_author_open_tip);
        }
        if (bluetoothEnableTv != null){
            bluetoothEnableTv.setVisibility(bluetoothEnabled?
                    View.GONE : View.VISIBLE);
        }
    }

    /**
     * A new sheet is built on each call, replacing the field, and the row references are rebound
     * to the new sheet's views.
     */
    private void showBluetoothEnableDialog(){
        bluetoothOffDialog = new BottomSheetDialog(mActivity, StyleRes.BottomSheetDialog);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View view = inflater.inflate(LayoutIds.device_add_manual_bluetooth_dialog, null);
        gpsEnableTv = view.findViewById(ViewIds.gps_enable_tv);
        scanEnableTv = view.findViewById(ViewIds.scan_enable_tv);
        bluetoothEnableTv = view.findViewById(ViewIds.bluetooth_enable_tv);
        closeIv = view.findViewById(ViewIds.close_iv);

        // The rows are filled from the current flags before the sheet becomes visible.
        updateTipViews();

        gpsEnableTv.setOnClickListener(this);
        scanEnableTv.setOnClickListener(this);
        bluetoothEnableTv.setOnClickListener(this);
        closeIv.setOnClickListener(this);

        bluetoothOffDialog.setContentView(view);
        bluetoothOffDialog.setCanceledOnTouchOutside(true);
        bluetoothOffDialog.show();
    }

    /**
     * Empty types are ignored. Otherwise the type may be remapped, is stored on the shared device
     * info, AppManager2 is notified, and navigation moves to the next step.
     */
    private void selectDeviceType(String deviceType){
        if (TextUtils.isEmpty(deviceType)){
            return;
        }
        String mappedDeviceType = deviceType;
        // The alarm box maps to the ARC3000H model only for cloud devices and is kept as-is
        // otherwise. The two IPC model constants are matched case-insensitively and swapped for
        // their counterparts.
        if (deviceType.equals(DeviceAddModel.TYPE_ALARM_BOX)){
            mappedDeviceType = DeviceAddModel.MODEL_ARC3000H;
            if (!DeviceAddModel.getDeviceInfo().isCloud()){
                mappedDeviceType = DeviceAddModel.TYPE_ALARM_BOX;
            }
        }
        else if (deviceType.equalsIgnoreCase(DeviceAddModel.MODEL_IPC_H2AE)) {
            mappedDeviceType = DeviceAddModel.MODEL_IPC_E4AP;
        }
        else if (deviceType.equalsIgnoreCase(DeviceAddModel.MODEL_H3AE)) {
            mappedDeviceType = DeviceAddModel.MODEL_H3A;
        }
        // The stored value is the mapped type, not the one shown in the grid.
        DeviceAddModel.getDeviceInfo().setDeviceType(mappedDeviceType);
        session.AppManager2.getInstance().onDeviceTypeSelected();
        DeviceAddNavigator.showAddEdit(this, false);
    }

    /**
     * As with the enable sheet, a new sheet is built per call and knowTv is rebound, so onClick
     * dismisses only the latest one.
     */
    private void showBluetoothFailDialog(){
        bluetoothFailDialog = new BottomSheetDialog(mActivity, StyleRes.BottomSheetDialog);
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        View view = inflater.inflate(LayoutIds.device_add_bluetooth_fail_dialog, null);
        knowTv = view.findViewById(ViewIds.know_tv);

        knowTv.setOnClickListener(this);

        bluetoothFailDialog.setContentView(view);
        bluetoothFailDialog.setCanceledOnTouchOutside(true);
        bluetoothFailDialog.show();
    }

    /**
     * Returns the top edge of section position as the summed height plus top margin of every
     * earlier section's parent. For example, with sections 300/20 and 200/10, position 2 gives 530
     * and position 0 gives 0.
     */
    private int computeScrollOffset(int position, List<View> viewList) {
        // A position at or past the number of known views scrolls to the top.
        if(position >= viewList.size()) {
            return 0;
        }
        int top = 0;
        for (int position1 = 0; position1 < position; position1++) {
            ViewParent viewParent = viewList.get(position1).getParent();
            LinearLayout layout = null;
            if(viewParent instanceof LinearLayout) {
                layout = (LinearLayout) viewParent;
            }
            // A section whose parent is not a LinearLayout adds nothing to the sum.
            if(layout != null){
                int height = layout.getHeight();
                int LLMarginTop = ((LinearLayout.LayoutParams)layout.getLayoutParams()).topMargin;
                top += height + LLMarginTop;
            }
        }
        return top;
    }

    /**
     * Rebuilds the index labels from typeLabels in map order, then measures section ends after
     * layout.
     */
    private void refreshSelectedTypes() {
        List<String> selectedTypes = new ArrayList<>();
        // Each call refills selectedViews with the map's views, and the index rows are replaced
        // with the labels.
        selectedViews.clear();
        for (Map.Entry<RecyclerView, String> entry : typeLabels.entrySet()){
            selectedViews.add(entry.getKey());
            selectedTypes.add(entry.getValue());
        }
        selectDeviceAdapter.refreshDatas(selectedTypes);
        // Posting defers the measurement until after the next layout pass, so getHeight returns
        // real sizes rather than 0.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                // The offsets are recomputed from scratch over selectedViews on each run.
                scrollOffsets.clear();
                int scrollTotal = 0;
                for (View view : selectedViews) {
                    ViewParent viewParent = view.getParent();
                    LinearLayout layout = null;
                    if(viewParent instanceof LinearLayout) {
                        layout = (LinearLayout) viewParent;
                    }
                    // An offset is recorded only for sections whose parent is a LinearLayout, so
                    // index positions and offsets stay aligned only when every parent is one.
                    if(layout != null){
                        int height = layout.getHeight();
                        int LLMarginTop = ((LinearLayout.LayoutParams)layout.getLayoutParams()).topMargin;
                        scrollTotal += height + LLMarginTop;
                        scrollOffsets.add(scrollTotal);
                    }
                }
            }
        });
    }


}
