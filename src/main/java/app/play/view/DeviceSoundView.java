/*
 * Live-play view contract that the presenter drives to show talk, mute, volume, full-screen, lock
 * and PTZ speed state, and the device chosen for a window and channel index.
 */
package app.play.view;

import com.mm.android.mobilecommon.entity.db.Device;

public interface DeviceSoundView extends LivePlayView {

    void setTalkOn(boolean talkOn);

    void setMute(boolean muted);

    void setVolume(int volume);

    void onDeviceSelected(Device device, int windowIndex, int channelIndex);

    void setFullScreen(boolean isFullScreen);

    void setLocked(boolean lock);

    void setPtzSpeed(int speed);

    void showTitle(String title);
}
