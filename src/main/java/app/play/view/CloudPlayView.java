/*
 * Live-play view contract for cloud playback. The presenter sets full-screen, cloud mode, title
 * with seek visibility, loading, FPS, device, mute, window, level, play mode, speed and enabled
 * state, and reports cloud end or empty results.
 */
package app.play.view;

import com.mm.android.mobilecommon.entity.cloud.DeviceEntity;

public interface CloudPlayView extends LivePlayView {
    void setCloudFullScreen(boolean fullMode);

    void setCloudMode(boolean cloudMode);

    void setCloudTitle(String title, boolean showSeek);

    void onCloudEnd();

    void setCloudFlags(boolean cloudPlay, boolean isCloudSnap);

    void showCloudEmpty();

    void setCloudLoading(boolean isLoading);

    void setCloudFps(int currentEnable);

    void setCloudDevice(DeviceEntity devicePwd, boolean info);

    void setCloudMute(boolean isSoundOn);

    void setCloudWindow(int isSoundOn);

    void setCloudLevel(int playTime);

    void setCloudPlayMode(int defaultEnable);

    void setPlaybackSpeed(int currentEnable);

    void stopCloud();

    void setCloudEnabled(boolean adOpenFlag);
}
