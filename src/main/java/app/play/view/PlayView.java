/*
 * Callback contract through which the player layer reports window events to the screen. These
 * include clicks and double clicks, touch and fling gestures, window moves, fish-eye zoom and pan
 * phases, page and split changes, size and resolution changes, talk start and end, play time
 * stamps and alarms. It extends IBaseView and is the root of the live and playback view interfaces
 * here. Gestures with a begin, progress and end, such as onFishEyeZoomBegin, onFishEyeZooming and
 * onFishEyeZoomEnd, arrive as separate calls, so an implementation keeps any state between them
 * itself. Methods with empty default bodies are optional hooks.
 */
package app.play.view;

import android.os.Bundle;
import android.view.MotionEvent;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.windowcomponent.window.CellWindow;
import com.mm.android.mobilecommon.entity.IvsBatteryInfo;
import com.mm.android.mobilecommon.entity.IvsMobileRSSI;
import com.mm.android.mobilecommon.entity.db.Device;
import com.mm.android.mobilecommon.mvp.IBaseView;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;
import com.mm.android.playmodule.manager.DMSSPlayManager;
import com.ralrevel.play.bean.ChannelSelectGroup;

import java.util.List;

public interface PlayView extends IBaseView {

    void onWindowClick(int winId, WindowOperationDispatcher.WinClickType winClickType);

    void setSnapMode(boolean isEnabled);

    void onFlingGesture(int windowIndex, MotionEvent scrollMotionEvent, MotionEvent scrollMotionEvent1, float v, float v1);

    default void onPlayStateChanged(int windowIndex, boolean isPlaying) {
    }

    /**
     * Window state arrives as a mode, a cell count and a Bundle of extras whose keys are set by
     * the sender.
     */
    void onWindowStateData(int windowIndex, int windowMode, int cellWinNum, Bundle winBundle);

    void onWindowSwitch(int i);

    /**
     * Returns a boolean to the caller, unlike the void single-click callback.
     */
    boolean onWindowDBClick(int winId, int windowIndex);

    void onTouch(int windowIndex, MotionEvent motionEvent);

    void onFishEyeWindowUserClick(int windowIndex, float v, float v1);

    void onWindowVisibleChanged(int winId, boolean rectLayoutData);

    void onWindowSizeChanged(int width, int height);

    default void onDataReceived(String rectChnData, Bundle rectLayoutData) {
    }

    void onFishEyeZoomBegin(int winId);

    default void onSoundChanged(boolean winNum, int currentEnable) {
    }

    void onMovingWindow(int windowIndex, float v, float v1);

    void onFishEyeZooming(int windowIndex, float zoomScale);

    void setWindowTitle(int currentEnable, String s);

    void onMoveWindowBegin(int windowIndex);

    void setPageSize(int cellWinNum, int windowIndex);

    void onFishEyeZoomEnd(int windowIndex);

    default void setAlarmLevel(int currentEnable) {
    }

    void onResolutionChanged(int width, int height, int windowIndex);

    void onWindowExtra(int winId, int currentEnable, Bundle devicePwdBundle);

    /**
     * Page changes carry the new page, the cells per page and the total page count.
     */
    void onPageChange(int newPage, int cellWinCount, int totalPage);

    void onSnapshotTaken();

    void onFishEyeWindowUserMoveBegin(int windowIndex, float v, float firstY);

    void onSplitNumber(int cellWinCount, int split, int row, int col);

    void showAlarm(int windowIndex, int first, String deviceCode);

    void onFishEyeWindowUserMoveEnd(int windowIndex, float v, float motionEndEvent);

    void onFileTime(int fileTime, long recodeStart, long recodeEnd);

    void onTalkEnd();

    void onFishEyeWindowUserMoving(int windowIndex, float firstX, float dx);

    void onTalkStart();

    void setCellLocked(boolean isLock);

    void setWindowDevices(List<Integer> cellPalyDeviceList, String showTitle);

    void setChannelGroups(List<ChannelSelectGroup> poolGroups);

    default void setRecordFlag(int playUrl, int playInfo) {
    }

    void hideTools();

    void onPlayTime(int windowIndex, int currentEnable, long time);

    void onPlayEmpty();

    default void onRemoveWindow(int windowIndex) {
    }

    void clearChannels();

    void setSoundMuted(boolean isSoundMuted);

    void onPlayerTimeAndStamp(int windowIndex, int what, long rectLayoutData, long rectChnData);

    default void hideWindowControls() {
    }

    void onSelectWinIndexChange(int oldIndex, int newIndex);

    void onWindowSelected(int winId);

    default void onRssiChanged(int openWindow, IvsMobileRSSI currentPlayWin) {
    }

    default void onBatteryChanged(int windowIndex, IvsBatteryInfo batteryInfo) {
    }

    /**
     * Unlike the push-style callbacks around it, this lets the caller pull the current play time
     * from the view as a long.
     */
    long getCurrentOnPlayTime();

    void setPlaybackPaused(boolean isPause);

    void showError(String msg);

    void onCellWindowModeChanged(int winId, CellWindowMode currentEnable, CellWindowMode currentCellWinMode);

    void setCellWindow(CellWindow cellWindow, String devicePwdBundle, boolean isCellClick);

    void updateCellWindow(CellWindow cellWindow, int playUrl, int windowIndex, String cellChnMap, boolean isCellClick);

    void setPtzPreset(int openWindow, int cellWinCount, int presetValue);

    default void onManagerAttached(DMSSPlayManager manager) {
    }

    default void onDeviceAdded(Device device, int channels) {
    }

    default void restoreWindows() {
    }

    void onCloudRecord(int recordList, int recodeStart, int recodeEnd, String recodeName);

    /**
     * Lets the player layer hand a Runnable to the view to run on the view's side. When and on
     * which thread it runs is up to the implementation.
     */
    void postOnUi(Runnable runnable);

    /**
     * Starts a window's play through the view, which may first show its play tip; without one the
     * play starts at once.
     */
    default void runWithPlayTip(Runnable runnable) {
        runnable.run();
    }

    /**
     * An error shown on one window; a view without per-window errors shows the message.
     */
    default void showWindowError(int winIndex, int errorCode, String message) {
        showError(message);
    }

    default void setTitle(String title) {
    }

    default void setRecording(boolean isRecording) {
    }

    default void setPtzVisible(boolean visible) {
    }

    default void resetControlBar() {
    }

    default void refreshControlState() {
    }

    default void refreshAllWindows() {
    }

    default void setPicInPicEnabled(boolean enabled) {
    }

    default void setFishEyeMode(boolean enabled) {
    }

    default void hideFishEyeView() {
    }

    default void onWindowSleep(int winIndex) {
    }

    default void setWindowWaitingSleep(int winIndex, boolean waiting) {
    }

    default void goDeviceSettings(Device device, int channelNum) {
    }
}
