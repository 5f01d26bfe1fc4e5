/*
 * Presenter contract to start and stop playback, look up a display name by deviceSn, and return
 * the device.
 */
package app.message.view;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

public interface DevicePlayerPresenter extends IBasePresenter {
    /**
     * 开始播放
     */
    void startPlayback();

    /**
     * 停止播放
     */
    void stopPlayback();

    /**
     * 获取显示名称
     */
    String getDisplayName(String deviceSn);

    /**
     * 获取设备
     */
    Device getDevice();
}
