/*
 * Base of the live preview pages (camera preview, door calls, configuration preview). A host that
 * opens a page to start playing at once (the page container's open-play page) turns auto play on.
 * The live-view calls the preview presenters make on every page (retry count, stream flag, FPS
 * display) and the page's control-state, fish-eye and release steps have a base body here that
 * does nothing; a page that shows them extends it.
 */
package com.mm.android.playmodule.preview;

import com.mm.android.playmodule.base.BasePlayFragment;
import com.ralrevel.common.SyncPlayMode;

public abstract class BasePreviewFragment<T> extends BasePlayFragment<T> {
    /**
     * Whether the page starts playing as soon as it is shown.
     */
    protected boolean autoPlay;

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Hands the page's arguments to its presenter, then sets the page's listeners; a page that
     * needs either overrides the hook.
     */
    @Override
    protected void initData() {
        super.initData();
        initBundleData();
        initListeners();
    }

    protected void initBundleData() {
    }

    protected void initListeners() {
    }

    public void setRetryCount(int voiceTalkRetryCount) {
    }

    public void setStreamFlag(int winIndex, boolean isMainStream) {
    }

    public void setFpsVisible(boolean isShowFps) {
    }

    /**
     * Enables or disables the page's play controls together.
     */
    public void updateControlState(boolean enabled) {
    }

    /**
     * Called when the fish-eye mode of the current window is switched on or off.
     */
    public void onFishEyeModeChanged(boolean enabled) {
    }

    /**
     * Releases the views and popups the page holds when it leaves the screen.
     */
    public void releaseViews() {
    }

    public void applySyncMode(SyncPlayMode joinSyncMode) {
    }

    public void setRecordLocked(boolean isLongPress) {
    }

    public void setLiveSize(int windowWidth, int frameWidth) {
    }

    public void setWindowSize(int windowWidth, int windowHeight, int windowIndex) {
    }

    public void setWindowState(int state) {
    }
}
