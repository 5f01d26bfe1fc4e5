/*
 * Declares the add-device type selection page (AddDeviceTypeSelectFragment,
 * AddDeviceTypeSelectAllFragment, ManualDeviceTypeSelectFragment). Every page fills its section
 * grids (cameras, other IPCs, NVR/XVR, video door, access control, intrusion hub, alarm
 * accessories) and shows or hides them, and opens the next step of the add flow. The calls further
 * down serve one page and its presenter only (the manual page's Bluetooth scan area, the other
 * pages' own callbacks); the pages that have no such part take them as no-ops.
 */
package app.adddevice.contract;

import android.bluetooth.le.ScanResult;

import com.mm.android.deviceaddbase.bean.ScanResultType;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * Scan请求的操作
 */
public interface ScanView extends IBaseView {
    void refreshCameraTypes(List<String> types);

    void refreshOtherTypes(List<String> types);

    void refreshVideoDoorTypes(List<String> types);

    void refreshAccessControlTypes(List<String> types);

    void refreshIntrusionHubTypes(List<String> types);

    void refreshDetectorTypes(List<String> types);

    /**
     * Each visibility call takes a View visibility constant for one whole section.
     */
    void setCameraViewsVisibility(int visibility);

    void setOtherTypeVisibility(int visibility);

    void setNvrXvrVisibility(int visibility);

    void setVideoDoorVisibility(int visibility);

    void setAccessControlVisibility(int visibility);

    void setIntrusionHubViewsVisibility(int visibility);

    void setAlarmAccessoriesVisibility(int visibility);

    void showDeviceNotSupportedDialog();

    void closePage();

    /**
     * The next steps of the add flow: the device detail (direct add), the offline tip (which asks
     * for a login first), the accessory guide, the alarm hub add, and the wired, soft-AP,
     * Bluetooth and SIM card configuration guides.
     */
    void showDeviceDetail();

    void showOfflineTip();

    void showAddDetectorStep1Guide();

    void goToHubAddPage();

    void showWiredStep1Power();

    void showSoftApStep1Guide();

    void showBluetoothStep0Guide();

    void showSimCardStep1();

    default void refreshNvrXvrTypes(List<String> types) {
    }

    default void showAllTypeLabels() {
    }

    default void showCameraTypeOnly() {
    }

    default void showAlarmAccessoriesOnly() {
    }

    default void setCategoryTitleVisibility(int visibility) {
    }

    default void setBluetoothScanVisibility(int visibility) {
    }

    default void updateBluetoothEnabled(boolean enabled) {
    }

    default void addBluetoothDevice(ScanResult scanResult) {
    }

    default void onBluetoothTypesUpdated(List<ScanResultType> dataList) {
    }

    default void onScanProgress(int probe) {
    }

    default void onScanEmpty() {
    }

    default void onAddFinished() {
    }

    default void openCameraAddPage() {
    }

    default void openScanHelp() {
    }

    default void openBluetoothHelp() {
    }

    default void openScanGuide() {
    }

    default void openDeviceGuide() {
    }

    default void openDeviceSettings() {
    }

    default void openPermissionPage() {
    }

    default void showScanLoading(boolean show) {
    }

    default void setAlarmBoxVisibility(int visibility) {
    }

    default void setDoorLockVisibility(int visibility) {
    }

    default void onScanStarted() {
    }

    default void onScanStopped() {
    }

    default void onScanTimeout() {
    }

    default void onScanFailed() {
    }

    default void onBluetoothUnavailable() {
    }

    default void onDeviceScanned(ScanResult scanResult) {
    }

    default void onScanResults(List<ScanResultType> scannedDevices) {
    }

    default void requestLocationPermission() {
    }

    default void openBluetoothSettings() {
    }

    default void openLocationSettings() {
    }

    default void onModuleSelected(String moduleName) {
    }

    default void refreshModuleList(List<String> modules) {
    }

    default void onEmptyAction() {
    }

    default void onSecondaryAction(int type) {
    }

    default void onScanStateChanged(int state) {
    }

    default void onScanResult(ScanResult result) {
    }

    default void showScanResults(List<ScanResultType> results) {
    }

    default void setPresenterFlag(boolean flag) {
    }

    default void hideBluetoothViews(int visibility) {
    }

    default void showAddDetectorStep2Tip(String type) {
    }

    default void showAddDetectorStep3Tip() {
    }

    default void showAddDetectorStep4Tip() {
    }

    default void showAddDetectorStep5Tip() {
    }
}
