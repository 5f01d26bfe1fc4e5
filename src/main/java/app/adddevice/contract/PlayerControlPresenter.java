/*
 * Declares control of the smart-config pairing: start and stop the configuration, and enable,
 * pause and release the pairing sound's player.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * 用于对播放器进行控制
 */
public interface PlayerControlPresenter extends IBasePresenter {
    void startConfig();

    void stopConfig();

    void enableAudio(boolean isEnable);

    void pauseAudio();

    void releasePlayer();
}
