/*
 * Declares the device detail view of the add-device flow. The presenter reads the typed name,
 * credentials, port, room number and site through the getters, shows login errors and tips, sets
 * which input rows are visible, drives the TCM and Bluetooth progress screens, and opens the
 * preview or page that follows a finished add.
 */
package app.adddevice.contract;

import android.os.Bundle;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.entity.user.UserSiteInfo;
import com.mm.android.mobilecommon.mvp.IBaseView;

import java.util.List;

/**
 * 所用到的接口获取设备相关信息
 */
public interface DeviceDetailView extends IBaseView {
    void showLoginError(int loginResult, int failTime);

    String getSerialNumber();

    String getDeviceName();

    String getUserName();

    String getPassword();

    String getAddress();

    String getPort();

    String getRoomNum();

    void setRegisterModeArrowEnabled(boolean enabled);

    void setRoomNumVisibility(int v);

    void showRoomNum(boolean show);

    void setUsernameRowVisibility(int v);

    void setUserNameEnabled(boolean enabled);

    void setCheckReasonVisibility(int v);

    void setKeyRelationVisibility(int v);

    void setLocalDeviceTipsVisibility(int v);

    void updateRoomNumState(int state);

    void hideAllInputRows(boolean hide);

    void showLoginMode(int loginMode, String sn);

    void updateRegisterModeText(int addMode);

    void setDevice(Device device);

    void showNotLoginTips(int tipsType);

    void showToast(int stringId);

    void goDeviceList();

    void goTimeZoneConfig(DeviceEntity deviceEntity);

    void goLocalPreview(Bundle bundle);

    void goCloudPreview(Bundle bundle);

    void goDoorLocalPreview(Bundle bundle);

    void goDoorAccessPreview(Bundle bundle);

    void goDoorCloudPreview(Bundle bundle);

    void goArc3000GatePreview(Bundle bundle, DeviceEntity deviceEntity);

    void goAlarmBox(Bundle bundle);

    void goVthPreview(Bundle bundle);

    void scheduleNextStep(boolean isAddSuccess);

    void onAddFinished(boolean isAddSuccess);

    void updateBindState();

    void updateBluetoothStepState();

    void fillAccount(String account, String pwd);

    void showProgressStart();

    /**
     * Delays are in milliseconds.
     */
    void scheduleBluetoothConfig(long delayMillis);

    void goTcmInputPwd(long delayMillis);

    void showBluetoothProgress(int startProgress, int endProgress, long duration);

    void showExitDialog(int showMode);

    String getSiteId();

    String getSiteName();

    /**
     * Receives a list of UserSiteInfo entries.
     */
    void updateSiteList(List<UserSiteInfo> siteNames);
}
