/*
 * Declares the device detail view. It has getters for the name, description, location, serial
 * number, address, nickname, MAC, model and firmware, and setters for status-like values. Several
 * more calls restore or show state from a Bundle.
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
    String getName();

    String getDescription();

    /**
     * Uses the fully qualified android.os.Bundle, which is the same type as the imported Bundle
     * used elsewhere here.
     */
    void restoreDetail(android.os.Bundle bundle);

    void showDevice(Device device);

    /**
     * Takes both a Bundle and a DeviceEntity, unlike showDeviceEntity, which takes the entity
     * alone.
     */
    void showEntity(Bundle bundle, DeviceEntity entity);

    void showExtras(Bundle savedInstanceState);

    void showPair(String name, String description);

    void setLevel(int level);

    void setSize(int width, int height);

    void clearDetail();

    void setCount(int count);

    void setColor(int color);

    void showDeviceEntity(DeviceEntity entity);

    /**
     * Takes progress and max as ints and the timestamp as a long.
     */
    void setProgress(int progress, int max, long timestamp);

    void restoreBundle(Bundle savedInstanceState);

    void setTimeout(int timeout);

    void updateBundle(Bundle bundle);

    String getLocation();

    String getSerialNumber();

    void setRemoteEnabled(boolean remoteEnabled);

    /**
     * Receives a list of UserSiteInfo entries.
     */
    void showSites(List<UserSiteInfo> info);

    void setPort(int port);

    String getAddress();

    void setMode(int mode);

    String getNickname();

    void setStatus(int status);

    void setChecked(boolean checked);

    void setOnline(boolean online);

    void setBattery(int battery);

    void setTypeIcon(int deviceType);

    void setSignal(int rssi);

    void showState(Bundle savedInstanceState);

    void setVisible(boolean canEditDate);

    /**
     * Times here are passed as long, while the other numeric setters take int.
     */
    void setUpdateTime(long updateTime);


    void showDetailLoading();

    void showDetailItem(int text, String step);

    void hideDetailItem();

    void setLocked(boolean lock);

    void showArguments(Bundle arguments);

    void setCreateTime(long createTime);

    void clearAll();

    String getMacAddress();

    String getDeviceModel();

    String getFirmwareVersion();

    void setSelected(boolean b);

    void showBundleInfo(Bundle bundle);
}
