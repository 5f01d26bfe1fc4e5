/*
 * Lists the Bluetooth LE devices found by the current scan so the user can pick one, and hands the
 * chosen ScanResult to the presenter. initData starts a new scan through the presenter and then
 * fills the adapter from BluetoothScanManager's current scan type. The same list backs the
 * adapter, so a selected row index is later used to read back the matching ScanResult. The
 * presenter reports back through the AddDeviceResultView callbacks: success moves on to Bluetooth
 * step 0, failure opens the bound-by-other page, and device info picks the type icon.
 */
package com.mm.android.deviceaddphone.p_bluetooth;

import android.bluetooth.le.ScanResult;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mm.android.deviceaddbase.bean.ScanResultType;
import com.mm.android.deviceaddbase.helper.BluetoothScanManager;
import com.mm.android.deviceaddbase.model.DeviceAddModel;
import com.mm.android.deviceaddphone.adapter.BluetoothSelectAdapter;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

import app.adddevice.contract.AddDeviceResultView;
import app.adddevice.contract.BleScanPresenter;

import app.deviceadd.navigation.DeviceAddNavigator;
import app.deviceadd.presenter.DeviceAddPresenter2;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import com.ralrevel.add_device.StringResourceIds;
import app.res.LayoutIds;

import java.util.List;

public class BluetoothSelectFragment<T extends BleScanPresenter> extends BaseMvpFragment<T> implements AddDeviceResultView, View.OnClickListener {
    private ImageView titleRightImage;
    private TextView nextButton;

    private ImageView typeIcon;
    private RecyclerView typeRecyclerView;

    /**
     * Holds the displayed rows and the selected row index; connectSelected treats -1 as "nothing
     * selected".
     */
    private BluetoothSelectAdapter adapter;

    private Handler handler;

    /**
     * Captured once in initData; its data list is both what the adapter shows and what
     * connectSelected indexes into, so the two must stay the same list.
     */
    private ScanResultType scanResultType;

    public static Fragment newInstance() {
        return new BluetoothSelectFragment<>();
    }

    public BluetoothSelectFragment() {
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * The presenter's scan is started before the stored results are read; loadData needs the
     * adapter that initView creates.
     */
    @Override
    protected void initData() {
        ((BleScanPresenter) mPresenter).startBleScan();

        scanResultType = BluetoothScanManager.getCurrentScanType();
        loadData();
    }

    @Override
    protected void initPresenter() {
        // The presenter is built against this fragment as its AddDeviceResultView and stored under
        // the generic type T through an unchecked cast.
        mPresenter = (T) new DeviceAddPresenter2<>((AddDeviceResultView) this);
    }

    @Override
    protected void initView(final View view) {
        ((TextView) view.findViewById(ViewIds.title_center)).setText(StringResourceIds.device_add_title);
        ImageView leftImage = (ImageView) view.findViewById(ViewIds.title_left_image);
        leftImage.setOnClickListener(this);
        leftImage.setBackgroundResource(DrawableRes2.title_btn_back);
        titleRightImage = (ImageView) view.findViewById(ViewIds.title_right_image);
        titleRightImage.setVisibility(View.VISIBLE);
        titleRightImage.setOnClickListener(this);
        titleRightImage.setBackgroundResource(DrawableRes2.common_nav_more_selector);
        nextButton = (TextView) view.findViewById(ViewIds.bluetooth_select_next);
        nextButton.setOnClickListener(this);
        typeIcon = (ImageView) view.findViewById(ViewIds.bluetooth_select_iv);
        typeRecyclerView = (RecyclerView) view.findViewById(ViewIds.bluetooth_select_type_rv);
        // A span count of 1 makes the grid a single-column list.
        typeRecyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        adapter = new BluetoothSelectAdapter(LayoutIds.bluetooth_select_scroll_item);
        typeRecyclerView.setAdapter(adapter);
        // Tapping a row only records the selection; nothing is sent to the presenter until the
        // next button is pressed.
        adapter.setOnItemClickListener((itemView, position) -> {
            onItemClick(itemView, position);
        });
    }

    @Override
    public void showAddSuccess() {
        hideProgressDialog();
        // The activity can be gone when the presenter calls back late, so navigation only happens
        // while the fragment is attached.
        if (getActivity() != null) {
            DeviceAddNavigator.showOrReturnBluetoothStep0(getActivity().getSupportFragmentManager());
        }
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        if (i == ViewIds.title_left_image) {
            DeviceAddNavigator.returnToEdit(getFragmentManager());
        } else if (i == ViewIds.bluetooth_select_next) {
            connectSelected();
        }
    }

    private void connectSelected() {

        // With no row selected the next button does nothing.
        if (adapter.getSelectedPosition() == -1)
            return;
        // The position refers to the list given to the adapter in loadData, so row 2 maps to
        // element 2 of scanResultType's data.
        ScanResult result = scanResultType.getData().get(adapter.getSelectedPosition());
        ((BleScanPresenter) mPresenter).onBleDeviceFound(result);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.bluetooth_select_fragment, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ((BleScanPresenter) mPresenter).onDestroy();
    }

    @Override
    public void showAddFailure(String failString) {
        DeviceAddNavigator.showBindByOther(this, failString);
    }

    @Override
    public void showDeviceInfo(String deviceSoftwareVersion) {

        // Callbacks that arrive after the fragment has detached are ignored.
        if (getActivity() == null) {
            return;
        }
        // A null or empty version string leaves the current icon unchanged.
        if (!TextUtils.isEmpty(deviceSoftwareVersion)) {
            // The checks run in order and the first substring match wins, so a string containing
            // both MODEL_H3B and MODEL_C3A gets the h3b icon.
            if (deviceSoftwareVersion.contains(DeviceAddModel.MODEL_H3B)) {
                typeIcon.setBackgroundResource(DrawableRes2.devicemanager_choosetype_h3b_n);
            } else if (deviceSoftwareVersion.contains(DeviceAddModel.MODEL_C3A)) {
                typeIcon.setBackgroundResource(DrawableRes2.devicemanager_choosetype_c3a_n);
            } else if (deviceSoftwareVersion.contains(DeviceAddModel.MODEL_P3B)) {
                typeIcon.setBackgroundResource(DrawableRes2.devicemanager_choosetype_p3b_n);
            } else if (deviceSoftwareVersion.contains(DeviceAddModel.MODEL_T3D)) {
                typeIcon.setBackgroundResource(DrawableRes2.devicemanager_choosetype_t3d_n);
            } else if (deviceSoftwareVersion.contains(DeviceAddModel.MODEL_H3A)) {
                typeIcon.setBackgroundResource(DrawableRes2.devicemanager_choosetype_h3a_n);
            } else if (deviceSoftwareVersion.contains(DeviceAddModel.MODEL_IPC_E4AP)) {
                // Several models from here on reuse the h3a picture.
                typeIcon.setBackgroundResource(DrawableRes2.devicemanager_choosetype_h3a_n);
            }else if (deviceSoftwareVersion.contains(DeviceAddModel.MODEL_H3D)){
                typeIcon.setBackgroundResource(DrawableRes2.devicemanager_choosetype_h3a_n);
            }else if (deviceSoftwareVersion.contains(DeviceAddModel.MODEL_P3D)){
                typeIcon.setBackgroundResource(DrawableRes2.devicemanager_choosetype_h3a_n);
            }else if (deviceSoftwareVersion.contains(DeviceAddModel.MODEL_C2K)){
                typeIcon.setBackgroundResource(DrawableRes2.devicemanager_choosetype_h3a_n);
            }else if (deviceSoftwareVersion.contains(DeviceAddModel.MODEL_P3AE_PV_4G) || deviceSoftwareVersion.contains(DeviceAddModel.MODEL_P5AE_PV_4G)){
                typeIcon.setBackgroundResource(DrawableRes2.devicemanager_choosetype_p2ae_p4ae_n);
            }else if (deviceSoftwareVersion.contains(DeviceAddModel.MODEL_P3D_3F_PV_4G)){
                typeIcon.setBackgroundResource(DrawableRes2.devicemanager_choosetype_p4b_p2b_n);
            }else if (deviceSoftwareVersion.contains(DeviceAddModel.MODEL_HFW2441DG)){
                typeIcon.setBackgroundResource(DrawableRes2.devicemanager_choosetype_hfw_n);
            } else {
                typeIcon.setBackgroundResource(DrawableRes2.devicemanager_choosetype_h3b_n);
            }
        }
    }

    private void onItemClick(View view, int position) {
        adapter.setSelectedPosition(position);
    }

    private void loadData() {
        // If no scan type exists yet, the list stays empty.
        if (scanResultType != null) {
            List<ScanResult> resultList = scanResultType.getData();
            adapter.refreshDatas(resultList);
        }
    }
}
