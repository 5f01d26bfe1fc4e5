/*
 * Declares playback control: start playback, pause, resume, release the player, and set muted.
 */
package app.adddevice.contract;

import com.mm.android.mobilecommon.mvp.IBasePresenter;

/**
 * 用于对播放器进行控制
 */
public interface PlayerControlPresenter extends IBasePresenter {
    void startPlayback();

    void pausePlayer();

    void resumePlayer();

    void releasePlayer();

    void setMuted(boolean muted);
}
