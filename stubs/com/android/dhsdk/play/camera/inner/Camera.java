/*
 * Stand-in for the player SDK's camera (com.android.dhsdk.play.camera.inner): one video source that
 * a window of PlayManagerProxy plays, with its parameters, an optional child camera shown in the
 * same window, and the play options the app sets on it. The stand-in player keeps these options; no
 * source is ever opened.
 */
package com.android.dhsdk.play.camera.inner;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.windowcomponent.uiless.UILessPlayResult;

public abstract class Camera {
    private Camera childCamera;
    private CellWindowMode cellWindowMode = CellWindowMode.Normal;
    private Object cellWindowInfo;
    private int playCacheMode;
    private boolean throwP2PAuthErr;
    private int renderPrivateData;
    private UILessPlayResult uiLessPlayResult;
    private boolean privacyMode;
    private boolean offline;
    private boolean keepPlay;
    private boolean autoPlay;
    private boolean usePlayBackSpeedPolicy;
    private boolean showChildCellInSingleMode;

    /** The parameters the camera was made with. */
    public abstract CameraParam getCameraParam();

    /** Whether the camera plays recordings rather than live video. */
    public abstract boolean isPlayback();

    public String getDeviceSN() {
        CameraParam param = getCameraParam();
        return param != null ? param.getDeviceSN() : null;
    }

    public int getChannelId() {
        CameraParam param = getCameraParam();
        return param != null ? param.getChannelId() : -1;
    }

    public Camera getChildCamera() {
        return childCamera;
    }

    public void setChildCamera(Camera childCamera) {
        this.childCamera = childCamera;
    }

    public CellWindowMode getCellWindowMode() {
        return cellWindowMode;
    }

    public void setCellWindowMode(CellWindowMode cellWindowMode) {
        this.cellWindowMode = cellWindowMode;
    }

    public void setCellWindowInfo(Object cellWindowInfo) {
        this.cellWindowInfo = cellWindowInfo;
    }

    public void setPlayCacheMode(int playCacheMode) {
        this.playCacheMode = playCacheMode;
    }

    public void setThrowP2PAuthErr(boolean throwP2PAuthErr) {
        this.throwP2PAuthErr = throwP2PAuthErr;
    }

    public int getRenderPrivateData() {
        return renderPrivateData;
    }

    public void setRenderPrivateData(int renderPrivateData) {
        this.renderPrivateData = renderPrivateData;
    }

    public UILessPlayResult getUiLessPlayResult() {
        return uiLessPlayResult;
    }

    public void setUiLessPlayResult(UILessPlayResult uiLessPlayResult) {
        this.uiLessPlayResult = uiLessPlayResult;
    }

    public boolean isPrivacyMode() {
        return privacyMode;
    }

    public void setPrivacyMode(boolean privacyMode) {
        this.privacyMode = privacyMode;
    }

    public void setOffline(boolean offline) {
        this.offline = offline;
    }

    public void setKeepPlay(boolean keepPlay) {
        this.keepPlay = keepPlay;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setUsePlayBackSpeedPolicy(boolean usePlayBackSpeedPolicy) {
        this.usePlayBackSpeedPolicy = usePlayBackSpeedPolicy;
    }

    public void setShowChildCellInSingleMode(boolean showChildCellInSingleMode) {
        this.showChildCellInSingleMode = showChildCellInSingleMode;
    }
}
