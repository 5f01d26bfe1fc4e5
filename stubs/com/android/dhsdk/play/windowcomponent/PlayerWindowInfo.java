/*
 * Stand-in for the player SDK's state of one play window (com.android.dhsdk.play.windowcomponent):
 * its index, its camera, the states the app sets (sleeping, offline, privacy) and the extra
 * attributes the app attaches. The stand-in player never gets a picture, so a window is never
 * played, playing, paused, talking or recording.
 */
package com.android.dhsdk.play.windowcomponent;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.camera.inner.EmptyCamera;

import java.util.Hashtable;

public class PlayerWindowInfo {
    private final int winIndex;
    private Camera camera;
    private boolean sleeping;
    private boolean waitingSleep;
    public boolean offlineDevice;
    public boolean privacyMode;
    /** Whether the app has the window's sound on. */
    private boolean openAudio;
    private boolean showChildCellInSingleMode = true;
    private Hashtable<String, Object> extandAttributeTable;

    public PlayerWindowInfo(int winIndex) {
        this.winIndex = winIndex;
    }

    public int getWinIndex() {
        return winIndex;
    }

    public Camera getCamera() {
        return camera;
    }

    public void setCamera(Camera camera) {
        this.camera = camera;
    }

    public boolean isEmpty() {
        return camera == null || camera instanceof EmptyCamera;
    }

    public boolean hasChildWindow() {
        return camera != null && camera.getChildCamera() != null;
    }

    public CellWindowMode getCellWindowMode() {
        return camera != null ? camera.getCellWindowMode() : CellWindowMode.Normal;
    }

    /** The layout of the window's cells; no cell is laid out, so there is none. */
    public CellWindowInfo getCellWindowInfo() {
        return null;
    }

    public boolean isAutoPlay() {
        return camera != null && camera.isAutoPlay();
    }

    /** Whether the window has a source it may play: a camera, and not asleep, offline or private. */
    public boolean canPlay() {
        return !isEmpty() && !sleeping && !offlineDevice && !privacyMode;
    }

    public boolean isPlayed() {
        return false;
    }

    public boolean isChildPlayed() {
        return false;
    }

    public boolean isPlaying() {
        return false;
    }

    public boolean isChildPlaying() {
        return false;
    }

    public boolean isTalking() {
        return false;
    }

    public boolean isTalkRequesting() {
        return false;
    }

    /** The JSON description of the camera the player opened; none is opened. */
    public String getCameraInfo() {
        return null;
    }

    public boolean isPause() {
        return false;
    }

    public boolean isRecording() {
        return false;
    }

    public boolean isChildRecording() {
        return false;
    }

    public boolean isOpenFishEye() {
        return false;
    }

    public void setOpenAudio(boolean openAudio) {
        this.openAudio = openAudio;
    }

    public boolean isSleeping() {
        return sleeping;
    }

    public void setSleeping(boolean sleeping) {
        this.sleeping = sleeping;
    }

    public boolean isWaitingSleep() {
        return waitingSleep;
    }

    public void setWaitingSleep(boolean waitingSleep) {
        this.waitingSleep = waitingSleep;
    }

    public boolean isOfflineDevice() {
        return offlineDevice;
    }

    public void setOfflineDevice(boolean offlineDevice) {
        this.offlineDevice = offlineDevice;
    }

    public boolean isPrivacyMode() {
        return privacyMode;
    }

    public void setPrivacyMode(boolean privacyMode) {
        this.privacyMode = privacyMode;
    }

    public boolean isShowChildCellInSingleMode() {
        return showChildCellInSingleMode;
    }

    public void setShowChildCellInSingleMode(boolean showChildCellInSingleMode) {
        this.showChildCellInSingleMode = showChildCellInSingleMode;
    }

    /** The extra attributes the app attached to the window, or null when it attached none. */
    public Hashtable<String, Object> getExtandAttributeTable() {
        return extandAttributeTable;
    }

    public void setExtandAttributeTable(Hashtable<String, Object> extandAttributeTable) {
        this.extandAttributeTable = extandAttributeTable;
    }

    public Object getExtandAttributeValue(String key) {
        return extandAttributeTable != null ? extandAttributeTable.get(key) : null;
    }
}
