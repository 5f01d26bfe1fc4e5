/*
 * Base of the play presenters that show a grid of live or message-playback windows (the live
 * presenters through BasePresenter2, and PlaybackPresenter) on top of AbstractPlayPresenter. It
 * fills in the window hooks those screens share and carries the calls the pop windows they are
 * handed make on it (PTZ zoom/focus/aperture, rain brush, light and siren, door lock); each call
 * acts on the currently selected window. mainHandler posts onto the main thread whatever thread
 * the presenter was built on. The window callbacks of the fragments (onWindowCreated,
 * onWindowSelected, onScreenModeChanged, onSelectedChannels, onWindowChanged) lead to the play
 * calls of AbstractPlayPresenter; the hooks onCameraChanged, onWindowStopped, onWindowClosed and
 * onWindowReset let a subclass follow a window's camera being attached, stopped, released and
 * reset.
 */
package com.mm.android.playmodule.mvp.presenter;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.base.handler.DHBaseHandler;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mm.db.Group;
import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.helper.WindowInfo;
import com.mm.android.playmodule.mvp.model.PlayWindowModel;
import com.ralrevel.add_device.StringResourceIds;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.play.view.LivePlayView;

public abstract class BasePlayPresenter<T extends LivePlayView, M extends PlayWindowModel> extends AbstractPlayPresenter<T, M> {

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());

    public BasePlayPresenter(T view) {
        super(view);
    }

    /**
     * Closes the audio of every window whose audio was switched on, so the window selected next
     * is the only one playing sound.
     */
    @Override
    protected void closeAudioCache() {
        for (Integer index : new ArrayList<>(audioCacheIndexes)) {
            if (playManager.isOpenAudio(index)) {
                playManager.closeAudio(index);
            }
        }
        audioCacheIndexes.clear();
        audioOpenIndex = -1;
    }

    @Override
    protected void onPlayStartedCallback(int winIndex) {
    }

    @Override
    protected void refreshWindowUi() {
    }

    /**
     * 2001 (recording ended) and -1 (short recording discarded) clear the view's recording state;
     * any other status is a start result and leaves it as the start set it.
     */
    @Override
    protected void onRecordStatusChanged(int status) {
        if ((status == 2001 || status == -1) && mView.get() != null) {
            mView.get().setRecording(false);
        }
    }

    @Override
    protected void releaseWindowResources(int winIndex) {
        onWindowClosed(winIndex);
    }

    /**
     * A window on the page that is not shown any more stops playing.
     */
    @Override
    protected void releaseHiddenWindow(int winIndex) {
        if (playManager.isStreamPlayed(winIndex)) {
            playManager.stopSingle(winIndex);
        }
        onWindowReset(winIndex);
    }

    @Override
    public void onCameraAttached(int winIndex, Camera camera) {
        super.onCameraAttached(winIndex, camera);
        onCameraChanged(winIndex, camera);
    }

    @Override
    public void onCameraStopped(int winIndex, Camera camera) {
        super.onCameraStopped(winIndex, camera);
        onWindowStopped(winIndex);
    }

    /**
     * A camera was attached to the window.
     */
    public void onCameraChanged(int winIndex, Camera camera) {
    }

    /**
     * The window's camera stopped.
     */
    protected void onWindowStopped(int winIndex) {
    }

    /**
     * The window's resources were released as another page became active.
     */
    protected void onWindowClosed(int winIndex) {
    }

    /**
     * The window left the page shown and was stopped.
     */
    protected void onWindowReset(int winIndex) {
    }

    public void onWindowCreated(int pageIndex, int windowCount, PlayWindow window) {
        bindWindow(pageIndex, windowCount, window);
    }

    public void onWindowSelected(int winIndex) {
        selectWindow(winIndex);
    }

    public void onScreenModeChanged(PlayHelper.ScreenMode screenMode) {
        setScreenMode(screenMode);
    }

    /**
     * Plays the channels in the windows from the first one on, one channel a window.
     */
    public void onSelectedChannels(List<Integer> channelIds) {
        handlePlayParams(PlayHelper.getPlayParams(context, 0, playManager, channelIds, false));
    }

    /**
     * Plays the channel in the window, in place of what it showed.
     */
    public void onWindowChanged(int winIndex, int channelId) {
        setWindowListener(winIndex, PlayHelper.getPlayParams(context, winIndex, playManager, Collections.singletonList(channelId), false), false);
    }

    /**
     * Zoom, focus and aperture buttons of the PTZ pop windows: isStop is false on press and true
     * on release.
     */
    public void operatePtz(PTZDispatcher.PtzOperationType type, boolean isStop, boolean isControlPtz) {
        if (streamManager != null) {
            streamManager.ptzControl(playManager.getSelectedWindow(), type, !isStop, isControlPtz, false);
        }
    }

    /**
     * Rain brush of the selected window's device: auxCode 428 wipes once, 429 starts and 430
     * stops wiping, seconds is the wiping time.
     */
    public void controlRainBrush(int auxCode, int seconds) {
        WindowInfo windowInfo = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(playManager.getSelectedWindow()));
        model.ptzAction(false, auxCode, (byte) 0, seconds, windowInfo, mainHandler);
    }

    /**
     * Switches an accessory of the selected window's device: index 0 the white light, 1 the siren.
     */
    public void switchAccessory(int index, boolean on) {
        if (streamManager == null) {
            return;
        }
        if (index == 0) {
            streamManager.applyStreamSettings(playManager.getSelectedWindow(), true, 0, on);
        } else {
            streamManager.applyStreamSettings(playManager.getSelectedWindow(), false, 1, on);
        }
    }

    /**
     * The two cells of the selected window are locked together while it shows a dual-eye device
     * in sync play.
     */
    public boolean isCellLocked() {
        int windowIndex = getCurrentWindow();
        Device device = PlayHelper.getWindowDevice(getWindowInfo(windowIndex));
        return device != null && isDeviceOnWindow(windowIndex, device);
    }

    /**
     * The groups of channels the favourites and group pickers list.
     */
    public List<Group> getGroups() {
        return model.getGroupList(5);
    }

    /**
     * Opens door lock number lock of the selected window's device and toasts the outcome.
     */
    public void openDoor(int lock) {
        int winIndex = playManager.getSelectedWindow();
        mView.get().showProgressDialog(StringResourceIds.common_msg_wait, false);
        DHBaseHandler handler = new DHBaseHandler(mView) {
            @Override
            protected void handleBusiness(Message msg) {
                if (mView.get() == null) {
                    return;
                }
                mView.get().hideProgressDialog();
                if (msg.what == 1) {
                    mView.get().showToastInfo(StringResourceIds.open_door_success, 20 * 1000);
                } else {
                    mView.get().showToastInfo(StringResourceIds.open_door_failed, 0);
                }
            }
        };
        WindowInfo window = PlayHelper.toWindowInfo(playManager.getPlayerWindowInfo(winIndex));
        model.startRecord(window, lock, handler, window.getChannelNum(), playManager.getRoomId(winIndex));
    }
}
