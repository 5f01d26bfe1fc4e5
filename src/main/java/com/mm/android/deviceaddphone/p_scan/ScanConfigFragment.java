/*
 * The common part of the scan, edit and SN-input pages of device adding: the ConfigView answers
 * ScanPresenter gives once a code or serial number was read and checked. Each answer opens the
 * next page of the add wizard through DeviceAddNavigator (device detail, network configuration,
 * gateway part, bound-by-other or appeal, import card), shows a message, or leaves adding.
 */
package com.mm.android.deviceaddphone.p_scan;

import com.mm.android.mobilecommon.mvp.BaseMvpFragment;

import app.adddevice.contract.ConfigView;
import app.adddevice.contract.IntentPresenter;
import app.deviceadd.navigation.DeviceAddNavigator;
import com.ralrevel.add_device.StringResourceIds;

public abstract class ScanConfigFragment<T extends IntentPresenter> extends BaseMvpFragment<T> implements ConfigView {

    /** A code read from a picked picture goes the same way as a scanned one. */
    @Override
    public void onQrCodeDecoded(String text) {
        mPresenter.setIntentAction(text);
    }

    @Override
    public void onSnParsed(String sn) {
    }

    @Override
    public void onDeviceOnline() {
        DeviceAddNavigator.showDeviceDetail(this);
    }

    /** The device is bound to another account: the unbind appeal for its area. */
    @Override
    public void showDeviceOnlineState(boolean isOnline, String areaCode, boolean outArea) {
        mPresenter.applyIntentResult(isOnline, areaCode, outArea);
    }

    @Override
    public void showBindByOther(String bindByOthersAccount) {
        DeviceAddNavigator.showBindByOther(this, bindByOthersAccount);
    }

    @Override
    public void showImportCard(String barcode) {
        DeviceAddNavigator.showImportQRCodeDePwd(this, barcode);
    }

    @Override
    public void onImportCardSuccess() {
        exitAdd();
    }

    @Override
    public void onImportCardNoData() {
        showToastInfo(StringResourceIds.device_add_type_not_support, 0);
    }

    @Override
    public void goScCodeConfig() {
        DeviceAddNavigator.showOrReturnSmartConfigStep0(getFragmentManager());
    }

    @Override
    public void goRouterConfig() {
        DeviceAddNavigator.showOrReturnSmartConfigStep0(getFragmentManager());
    }

    @Override
    public void goHotspotConfig() {
        DeviceAddNavigator.showOrReturnSmartConfigStep0(getFragmentManager());
    }

    @Override
    public void goConfigStateCheck() {
        DeviceAddNavigator.showOrReturnSoftApStep1(getFragmentManager());
    }

    @Override
    public void goApConfig() {
        DeviceAddNavigator.showOrReturnSoftApStep1(getFragmentManager());
    }

    @Override
    public void goWiredConfig() {
        DeviceAddNavigator.showOrReturnWiredStep1(getFragmentManager());
    }

    @Override
    public void goGatePartAdd() {
        DeviceAddNavigator.showAddDetectorStep1Guide(this);
    }

    /** Binding an unbound device starts from the edit page with its serial number filled in. */
    @Override
    public void goBindDevice(String sn) {
        DeviceAddNavigator.showAddEdit(this, true);
    }

    @Override
    public void goAddStepsV2() {
        DeviceAddNavigator.showDeviceDetail(this);
    }

    @Override
    public void showModuleUnsupported() {
        showToastInfo(StringResourceIds.device_add_type_not_support, 0);
    }

    @Override
    public void exitAdd() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
