/*
 * Presenter contract for device playback: enabling play, loading device info, opening pages with a
 * Bundle, releasing resources, and reporting recording and started states.
 */
package app.message.view;

import android.os.Bundle;

import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * 设备
 */
public interface DevicePlaybackPresenter extends IBasePresenter {
    void setPlayEnabled(boolean enable);

    void loadDeviceInfo();

    void openPage(String page, Bundle bundle);

    void releaseResources();

    boolean isRecording();

    boolean isStarted();

    Device getDevice();
}
