/*
 * Shows a device-add screen of six grids of device type names (IPC, other IPC, video door, access
 * control, intrusion hub, detector). The presenter fills each grid with string lists and shows or
 * hides it through the ScanView callbacks. initView builds every grid with its own adapter and
 * click handler. initData then asks the presenter to load the types, and the presenter pushes them
 * back through the refresh and visibility methods, so those methods rely on initView having run
 * first. A tap turns a type name into a presenter call, after rewriting a few model names, and the
 * goTo, open and request methods let the presenter trigger navigation.
 */
package com.mm.android.deviceaddphone.p_deivceType;

import android.bluetooth.le.ScanResult;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adddevice.contract.BluetoothPresenter;
import app.adddevice.contract.ScanView;
import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.AddDeviceTypeSelectPresenter3;
import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import com.mm.android.deviceaddbase.bean.ScanResultType;
import com.mm.android.deviceaddbase.helper.DeviceTypeHelper;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.adapter.AddTypeAdapter;
import com.mm.android.mobilecommon.base.adapter.BaseViewHolder;
import com.mm.android.mobilecommon.dialog.CommonAlertDialog;
import com.mm.android.mobilecommon.dmss.gson.Gsoner;
import com.mm.android.mobilecommon.entity.cloud.DeviceCaps;
import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic over the presenter so mPresenter can be typed as T; every T is a BluetoothPresenter, so
 * the cast in onClick cannot fail.
 */
public class AddDeviceTypeSelectFragment<T extends BluetoothPresenter> extends BaseMvpFragment<T> implements
        ScanView,
        View.OnClickListener {

    /**
     * Each section has three fields: a heading, a 4-column grid and an AddTypeAdapter holding type
     * names as strings; the visibility setters below change heading and grid together.
     */
    private TextView ipcText;
    private RecyclerView ipcRecycler;
    private AddTypeAdapter ipcAdapter;
    private TextView otherIpcText;
    private RecyclerView otherTypeRecycler;
    private AddTypeAdapter otherTypeAdapter;
    private TextView videoDoorText;
    private RecyclerView videoDoorRecycler;
    private AddTypeAdapter videoDoorAdapter;
    private TextView accessControlText;
    private RecyclerView accessControlRecycler;
    private AddTypeAdapter accessControlAdapter;
    private TextView intrusionHubText;
    private RecyclerView intrusionHubRecycler;
    private AddTypeAdapter intrusionHubAdapter;
    /**
     * Heading for the detector grid, the only section whose taps go through the gateway support
     * check.
     */
    private TextView gateSensorText;
    private RecyclerView detectorTypeRecycler;
    private AddTypeAdapter detectorTypeAdapter;

    /**
     * Built through the raw type, so T is unbound here; initPresenter supplies the actual
     * presenter.
     */
    public static Fragment newInstance() {
        return new AddDeviceTypeSelectFragment();
    }

    @Override
    protected void initView(View view) {
        ImageView leftImage = view.findViewById(ViewIds.title_left_image);
        leftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        leftImage.setOnClickListener(this);
        TextView textviewTitle = view.findViewById(ViewIds.title_center);
        textviewTitle.setText(StringResourceIds.device_add_title);

        ipcText = view.findViewById(ViewIds.device_ipc_text);
        // Only the heading is hidden when the device info's add way is 101; the IPC grid itself is
        // left as is here.
        if(DeviceAddModel.getDeviceInfo().getAddWay()==101){
            ipcText.setVisibility(View.GONE);
        }else{
            ipcText.setVisibility(View.VISIBLE);
        }

        ipcRecycler = (RecyclerView)view.findViewById(ViewIds.add_select_type_rv);
        ipcRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        ipcAdapter = new AddTypeAdapter(LayoutIds.adddevicetypescrollitem);
        ipcRecycler.setAdapter(ipcAdapter);
        // Maps a tapped name to the type passed on. Empty or null entries are ignored. The alarm
        // box becomes MODEL_ARC3000H when the device info is cloud and TYPE_ALARM_BOX otherwise.
        // H2AE is sent as E4AP and H3AE as H3A, both matched case-insensitively, and any other
        // name is passed through unchanged. The same mapping is repeated for the other IPC, video
        // door, access control and intrusion hub grids, so a change here must be made in all five.
        ipcAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String type = ipcAdapter.getData(position);
                if(!TextUtils.isEmpty(type)){
                    // Case-sensitive match, unlike the model checks below.
                    if(type.equals(DeviceAddModel.TYPE_ALARM_BOX)){
                        // The choice depends on the shared device info at tap time, so the same
                        // tile can send different types in cloud and non-cloud flows.
                        String deviceType = DeviceAddModel.getDeviceInfo().isCloud() ? DeviceAddModel.MODEL_ARC3000H : DeviceAddModel.TYPE_ALARM_BOX;
                        mPresenter.onDeviceTypeSelected(deviceType);
                    }else {
                        if(type.equalsIgnoreCase(DeviceAddModel.MODEL_IPC_H2AE)){
                            mPresenter.onDeviceTypeSelected(DeviceAddModel.MODEL_IPC_E4AP);
                        }else if(type.equalsIgnoreCase(DeviceAddModel.MODEL_H3AE)){
                            mPresenter.onDeviceTypeSelected(DeviceAddModel.MODEL_H3A);
                        }else {
                            mPresenter.onDeviceTypeSelected(type);

                        }
                    }
                }
            }
        });

        gateSensorText = (TextView)view.findViewById(ViewIds.device_gate_sensor_text);
        detectorTypeRecycler = (RecyclerView)view.findViewById(ViewIds.add_select_detector_type_rv);
        detectorTypeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        detectorTypeAdapter = new AddTypeAdapter(LayoutIds.adddevicetypescrollitem);
        detectorTypeRecycler.setAdapter(detectorTypeAdapter);
        // Detector taps call onDeviceTypeChecked rather than onDeviceTypeSelected, and, unlike the
        // other grids, pass the name on without an empty check.
        detectorTypeAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String deviceType = detectorTypeAdapter.getData(position);
                // With no gateway entity in the device info the type is accepted unchecked; with
                // one, it must match one of the gateway's supported sensor types.
                DeviceEntity gateEntity = DeviceAddModel.getDeviceInfo().getAboutGateDevice();
                if(gateEntity!= null){
                    // The gateway's caps string is parsed again on each tap; a null result falls
                    // to the else branch, which checks against the four local models alone.
                    DeviceCaps caps = Gsoner.getInstance().fromJson(gateEntity.getCaps(), DeviceCaps.class);
                    if(caps != null){
                        List<String> allType = caps.getSupSensorType();
                        // A missing supported-sensor list is treated as empty, leaving only the
                        // local models appended below.
                        if(allType == null){
                            allType = new ArrayList<>();
                        }
                        //本地额外追加的四款配件型号
                        allType.add("ARD323-W2");
                        allType.add("ARD1233-W2");
                        allType.add("ARA12-W2");
                        allType.add("ARA24-W2");
                        // Comparison uses the source type returned by DeviceTypeHelper, not the
                        // tapped name.
                        String srcDeviceType = DeviceTypeHelper.getSensorSubType(deviceType);
                        //新增设备时匹配是否为网关支持的配件，如果支持添加，如果不支持提示
                        boolean isSupport = false;
                        // Substring match: an entry passes if it contains the source type, so if
                        // the source type were ARD323, the entry ARD323-W2 would match; the loop
                        // stops at the first hit.
                        for(String s:allType){
                            if(s.contains(srcDeviceType)){
                                isSupport = true;
                                break;
                            }
                        }
                        // On rejection a toast is shown and the device type in the shared device
                        // info is reset to empty, so no earlier choice is left behind; the
                        // presenter is not called.
                        if(!isSupport){
                            showToastInfo(StringResourceIds.device_add_part_type_error,Toast.LENGTH_SHORT);
                            DeviceAddModel.getDeviceInfo().setDeviceType("");
                        }else{
                            mPresenter.onDeviceTypeConfirmed(deviceType);
                        }
                    }else{
                        // Same check as above, but with caps unparsed only the four locally
                        // appended models can pass.
                        List<String> allType = new ArrayList<>();
                        //本地额外追加的四款配件型号
                        allType.add("ARD323-W2");
                        allType.add("ARD1233-W2");
                        allType.add("ARA12-W2");
                        allType.add("ARA24-W2");
                        String srcDeviceType = DeviceTypeHelper.getSensorSubType(deviceType);
                        //新增设备时匹配是否为网关支持的配件，如果支持添加，如果不支持提示
                        boolean isSupport = false;
                        for(String s:allType){
                            if(s.contains(srcDeviceType)){
                                isSupport = true;
                                break;
                            }
                        }
                        if(!isSupport){
                            showToastInfo(StringResourceIds.device_add_part_type_error,Toast.LENGTH_SHORT);
                            DeviceAddModel.getDeviceInfo().setDeviceType("");
                        }else{
                            mPresenter.onDeviceTypeConfirmed(deviceType);
                        }
                    }
                }else{
                    // No gateway context, so every detector tap reaches the presenter.
                    mPresenter.onDeviceTypeConfirmed(deviceType);
                }
            }
        });

        otherIpcText = (TextView)view.findViewById(ViewIds.device_other_ipc_text);
        otherTypeRecycler = (RecyclerView)view.findViewById(ViewIds.add_select_other_type_rv);
        otherTypeRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        otherTypeAdapter = new AddTypeAdapter(LayoutIds.adddevicetypescrollitem);
        otherTypeRecycler.setAdapter(otherTypeAdapter);
        otherTypeAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String type = otherTypeAdapter.getData(position);
                if(!TextUtils.isEmpty(type)){
                    if(type.equals(DeviceAddModel.TYPE_ALARM_BOX)){
                        String deviceType = DeviceAddModel.getDeviceInfo().isCloud() ? DeviceAddModel.MODEL_ARC3000H : DeviceAddModel.TYPE_ALARM_BOX;
                        mPresenter.onDeviceTypeSelected(deviceType);
                    }else{
                        if(type.equalsIgnoreCase(DeviceAddModel.MODEL_IPC_H2AE)){
                            mPresenter.onDeviceTypeSelected(DeviceAddModel.MODEL_IPC_E4AP);
                        }else if(type.equalsIgnoreCase(DeviceAddModel.MODEL_H3AE)){
                            mPresenter.onDeviceTypeSelected(DeviceAddModel.MODEL_H3A);
                        }else {
                            mPresenter.onDeviceTypeSelected(type);
                        }
                    }
                }
            }
        });

        videoDoorText = (TextView)view.findViewById(ViewIds.device_video_door_text);
        videoDoorRecycler = (RecyclerView)view.findViewById(ViewIds.add_select_video_door_type_rv);
        videoDoorRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        videoDoorAdapter = new AddTypeAdapter(LayoutIds.adddevicetypescrollitem);
        videoDoorRecycler.setAdapter(videoDoorAdapter);
        videoDoorAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String type = videoDoorAdapter.getData(position);
                if(!TextUtils.isEmpty(type)){
                    if(type.equals(DeviceAddModel.TYPE_ALARM_BOX)){
                        String deviceType = DeviceAddModel.getDeviceInfo().isCloud() ? DeviceAddModel.MODEL_ARC3000H : DeviceAddModel.TYPE_ALARM_BOX;
                        mPresenter.onDeviceTypeSelected(deviceType);
                    }else {
                        if(type.equalsIgnoreCase(DeviceAddModel.MODEL_IPC_H2AE)){
                            mPresenter.onDeviceTypeSelected(DeviceAddModel.MODEL_IPC_E4AP);
                        }else if(type.equalsIgnoreCase(DeviceAddModel.MODEL_H3AE)){
                            mPresenter.onDeviceTypeSelected(DeviceAddModel.MODEL_H3A);
                        }else {
                            mPresenter.onDeviceTypeSelected(type);
                        }
                    }
                }
            }
        });

        accessControlText = (TextView)view.findViewById(ViewIds.device_access_control_text);
        accessControlRecycler = (RecyclerView)view.findViewById(ViewIds.add_select_access_control_type_rv);
        accessControlRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        accessControlAdapter = new AddTypeAdapter(LayoutIds.adddevicetypescrollitem);
        accessControlRecycler.setAdapter(accessControlAdapter);
        accessControlAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String type = accessControlAdapter.getData(position);
                if(!TextUtils.isEmpty(type)){
                    if(type.equals(DeviceAddModel.TYPE_ALARM_BOX)){
                        String deviceType = DeviceAddModel.getDeviceInfo().isCloud() ? DeviceAddModel.MODEL_ARC3000H : DeviceAddModel.TYPE_ALARM_BOX;
                        mPresenter.onDeviceTypeSelected(deviceType);
                    }else {
                        if(type.equalsIgnoreCase(DeviceAddModel.MODEL_IPC_H2AE)){
                            mPresenter.onDeviceTypeSelected(DeviceAddModel.MODEL_IPC_E4AP);
                        }else if(type.equalsIgnoreCase(DeviceAddModel.MODEL_H3AE)){
                            mPresenter.onDeviceTypeSelected(DeviceAddModel.MODEL_H3A);
                        }else {
                            mPresenter.onDeviceTypeSelected(type);
                        }
                    }
                }
            }
        });

        intrusionHubText = (TextView)view.findViewById(ViewIds.device_intrusion_hub_text);
        intrusionHubRecycler = (RecyclerView)view.findViewById(ViewIds.add_select_intrusion_hub_type_rv);
        intrusionHubRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        intrusionHubAdapter = new AddTypeAdapter(LayoutIds.adddevicetypescrollitem);
        intrusionHubRecycler.setAdapter(intrusionHubAdapter);
        intrusionHubAdapter.setOnItemClickListener(new BaseViewHolder.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                String type = intrusionHubAdapter.getData(position);
                if(!TextUtils.isEmpty(type)){
                    if(type.equals(DeviceAddModel.TYPE_ALARM_BOX)){
                        String deviceType = DeviceAddModel.getDeviceInfo().isCloud() ? DeviceAddModel.MODEL_ARC3000H : DeviceAddModel.TYPE_ALARM_BOX;
                        mPresenter.onDeviceTypeSelected(deviceType);
                    }else {
                        if(type.equalsIgnoreCase(DeviceAddModel.MODEL_IPC_H2AE)){
                            mPresenter.onDeviceTypeSelected(DeviceAddModel.MODEL_IPC_E4AP);
                        }else if(type.equalsIgnoreCase(DeviceAddModel.MODEL_H3AE)){
                            mPresenter.onDeviceTypeSelected(DeviceAddModel.MODEL_H3A);
                        }else {
                            mPresenter.onDeviceTypeSelected(type);
                        }
                    }
                }
            }
        });
    }

    /**
     * Each refresh method replaces a grid's whole list; it dereferences an adapter created in
     * initView, so calling it earlier would throw a NullPointerException.
     */
    @Override
    public void refreshCameraTypes(List<String> list) {
        ipcAdapter.refreshDatas(list);
    }

    @Override
    public void refreshIntrusionHubTypes(List<String> list) {
        intrusionHubAdapter.refreshDatas(list);
    }

    @Override
    public void refreshOtherTypes(List<String> list) {
        otherTypeAdapter.refreshDatas(list);
    }

    @Override
    public void refreshDetectorTypes(List<String> list) {
        detectorTypeAdapter.refreshDatas(list);
    }

    @Override
    public void refreshAccessControlTypes(List<String> list) {
        accessControlAdapter.refreshDatas(list);
    }

    @Override
    public void refreshVideoDoorTypes(List<String> list) {
        videoDoorAdapter.refreshDatas(list);
    }

    /**
     * Unchecked cast: the presenter is always an AddDeviceTypeSelectPresenter3, and it is handed
     * this fragment as its view.
     */
    @Override
    protected void initPresenter() {
        mPresenter = (T) new AddDeviceTypeSelectPresenter3(this);
    }

    @Override
    protected void initData() {
        // Starts the presenter's loading, which ends in the refresh and visibility calls on this
        // fragment.
        mPresenter.showDeviceTypeLists();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflates without attaching to the container; the fragment machinery attaches the
        // returned view itself.
        return inflater.inflate(LayoutIds.adddevicetypescrolllayout, container, false);
    }

    /**
     * The value is a View visibility constant (VISIBLE, INVISIBLE or GONE), applied unchanged to
     * heading and grid.
     */
    @Override
    public void setIntrusionHubViewsVisibility(int visibility) {
        intrusionHubText.setVisibility(visibility);
        intrusionHubRecycler.setVisibility(visibility);
    }

    @Override
    public void setCameraViewsVisibility(int visibility) {
        ipcText.setVisibility(visibility);
        ipcRecycler.setVisibility(visibility);
    }

    @Override
    public void setOtherTypeVisibility(int visibility) {
        otherIpcText.setVisibility(visibility);
        otherTypeRecycler.setVisibility(visibility);
    }

    @Override
    public void setAlarmAccessoriesVisibility(int visibility) {
        gateSensorText.setVisibility(visibility);
        detectorTypeRecycler.setVisibility(visibility);
    }

    @Override
    public void setVideoDoorVisibility(int visibility) {
        videoDoorText.setVisibility(visibility);
        videoDoorRecycler.setVisibility(visibility);
    }

    @Override
    public void setAccessControlVisibility(int visibility) {
        accessControlText.setVisibility(visibility);
        accessControlRecycler.setVisibility(visibility);
    }

    /**
     * Empty body: this view takes no action for this presenter call, and the same holds for the
     * scan callbacks further down.
     */
    @Override
    public void setNvrXvrVisibility(int visibility) {

    }

    @Override
    public void showScanLoading(boolean show) {

    }

    @Override
    public void setAlarmBoxVisibility(int visibility) {

    }

    @Override
    public void setDoorLockVisibility(int visibility) {

    }

    @Override
    public void onScanStopped() {

    }

    @Override
    public void onBluetoothUnavailable() {

    }

    @Override
    public void showAddDetectorStep1Guide() {
        // Each navigation method hands this fragment's FragmentManager, or the fragment itself, to
        // DeviceAddNavigator, which performs the transition.
        DeviceAddNavigator.showAddDetectorStep1Guide(this);
    }

    @Override
    public void showSoftApStep1Guide() {
        DeviceAddNavigator.showSoftApStep1Guide(getFragmentManager());
    }

    @Override
    public void goToHubAddPage() {
        DeviceAddNavigator.showAddDetectorNetSearch(this);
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
    public void showBluetoothStep0Guide() {
        DeviceAddNavigator.showBluetoothStep0Guide(getFragmentManager());
    }

    @Override
    public void showSimCardStep1() {
        DeviceAddNavigator.showSimCardStep1(getFragmentManager());
    }

    @Override
    public void onScanTimeout() {

    }

    @Override
    public void onDeviceScanned(ScanResult scanResult) {

    }

    @Override
    public void onScanFailed() {

    }

    @Override
    public void onScanResults(List<ScanResultType> scannedDevices) {

    }

    @Override
    public void onScanStarted() {

    }

    @Override
    public void showWiredStep1Power() {
        DeviceAddNavigator.showWiredStep1Power(getFragmentManager());
    }

    @Override
    public void requestLocationPermission() {
        DeviceAddNavigator.requestLocationPermission(this);
    }

    @Override
    public void openBluetoothSettings() {
        DeviceAddNavigator.openBluetoothSettings(this);
    }

    @Override
    public void openLocationSettings() {
        DeviceAddNavigator.openLocationSettings(this);
    }

    @Override
    public void closePage() {
        // Pops only while the fragment is still attached; getFragmentManager returns null
        // otherwise.
        if(getFragmentManager() != null){
            getFragmentManager().popBackStack();
        }
    }

    @Override
    public void showDeviceNotSupportedDialog() {
        // A one-button notice; tapping the button only dismisses the dialog and changes no other
        // state.
        new CommonAlertDialog.Builder(getActivity())
                .setMessage(StringResourceIds.device_add_type_not_support)
                .setNegativeButton(StringResourceIds.common_button_know, new CommonAlertDialog.OnClickListener() {
                    @Override
                    public void onClick(CommonAlertDialog dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    @Override
    public void onModuleSelected(String moduleName) {

    }

    @Override
    public void refreshModuleList(List<String> strArray) {

    }

    @Override
    public void onClick(View v) {
        // Only the title back image is handled; other clicks do nothing.
        if (v.getId() == ViewIds.title_left_image) {
            // Uses the add way reported by the presenter, not the device info read in initView.
            // With 101 the whole activity is closed. Otherwise the selected type is cleared first,
            // so a later screen does not see a stale choice, and then this fragment is popped.
            if(((BluetoothPresenter) mPresenter).getAddWay()==101){
                if(getActivity()!=null){
                    getActivity().finish();
                }
            }else{
                DeviceAddModel.getDeviceInfo().setDeviceType("");
                if (getFragmentManager() != null) {
                    getFragmentManager().popBackStack();
                }
            }

        }
    }
}
