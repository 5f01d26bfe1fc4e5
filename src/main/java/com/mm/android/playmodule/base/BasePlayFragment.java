/*
 * Base of the play module's pages (preview, playback, door calls, area detection): an MVP fragment
 * whose presenter type each page names. The hosts tell play pages apart by this type to keep the
 * screen on and let the sensor rotate the page.
 *
 * Every play page is the PlayView of its presenter. This base finds the page's play window
 * (play_window) when the view is set up and hands the root view to initPlayWindow, posts work to
 * the main thread through handler, and gives the window callbacks the pages extend a base body
 * that does nothing, so a page calls super first and adds its own reaction.
 */
package com.mm.android.playmodule.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.windowcomponent.window.CellWindow;
import com.android.dhsdk.play.windowcomponent.window.PlayWindow;
import com.mm.android.mobilecommon.mvp.BaseMvpFragment;
import com.mm.android.playmodule.dipatcher.WindowOperationDispatcher;

import com.ralrevel.play.bean.ChannelSelectGroup;

import java.util.List;

import app.ids.ViewIds;
import app.play.view.PlayView;

public abstract class BasePlayFragment<T> extends BaseMvpFragment<T> implements PlayView {

    /**
     * The page's play window, found under play_window in initView; null when the layout has none.
     */
    protected PlayWindow playWindow;

    /**
     * Main-thread handler for the work the presenter callbacks post back to the views.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set while the page's view is destroyed; onCreateView clears it when the view is made again.
     */
    protected boolean isDestoryView;

    /**
     * The play window's position on screen, stored at a fish-eye touch so the later move
     * callbacks turn screen points into window points without measuring again.
     */
    protected int windowOffsetX;
    protected int windowOffsetY;

    /**
     * The delete area shown while a window is dragged; the pages highlight it while the drag is
     * over it.
     */
    protected PopupWindow deletePopup;

    /**
     * Play time of the window, kept from onPlayerTimeAndStamp.
     */
    protected long playTime;

    @Override
    protected void initView(View view) {
        playWindow = view.findViewById(ViewIds.play_window);
        initPlayWindow(view);
    }

    @Override
    protected void initData() {
    }

    /**
     * Binds the page's play window to its presenter; the pages that play override it.
     */
    protected void initPlayWindow(View rootView) {
    }

    @Override
    public void onStop() {
        super.onStop();
        onPageStop();
    }

    /**
     * Called when the page stops; the pages that play stop their windows here.
     */
    protected void onPageStop() {
    }

    /**
     * Re-applies the current configuration once the views exist, so the page lays itself out for
     * the orientation it starts in.
     */
    protected void applyConfiguration() {
        onConfigurationChanged(getResources().getConfiguration());
    }

    @Override
    public void onDestroyView() {
        isDestoryView = true;
        super.onDestroyView();
    }

    @Override
    public void postOnUi(Runnable runnable) {
        handler.post(runnable);
    }

    @Override
    public void onWindowClick(int winId, WindowOperationDispatcher.WinClickType winClickType) {
    }

    @Override
    public void setSnapMode(boolean isEnabled) {
    }

    @Override
    public void onWindowSwitch(int i) {
    }

    @Override
    public boolean onWindowDBClick(int winId, int windowIndex) {
        return false;
    }

    @Override
    public void onFishEyeWindowUserClick(int windowIndex, float v, float v1) {
    }

    @Override
    public void onFishEyeWindowUserMoveBegin(int windowIndex, float v, float firstY) {
    }

    @Override
    public void onFishEyeWindowUserMoveEnd(int windowIndex, float v, float motionEndEvent) {
    }

    @Override
    public void onFishEyeWindowUserMoving(int windowIndex, float firstX, float dx) {
    }

    @Override
    public void onFishEyeZoomBegin(int winId) {
    }

    @Override
    public void onFishEyeZooming(int windowIndex, float zoomScale) {
    }

    @Override
    public void onFishEyeZoomEnd(int windowIndex) {
    }

    @Override
    public void onWindowSizeChanged(int width, int height) {
    }

    @Override
    public void onMoveWindowBegin(int windowIndex) {
    }

    @Override
    public void onMovingWindow(int windowIndex, float v, float v1) {
    }

    @Override
    public void onPageChange(int newPage, int cellWinCount, int totalPage) {
    }

    @Override
    public void onSplitNumber(int cellWinCount, int split, int row, int col) {
    }

    @Override
    public void onTalkEnd() {
    }

    @Override
    public void onPlayerTimeAndStamp(int windowIndex, int what, long rectLayoutData, long rectChnData) {
        playTime = rectLayoutData;
    }

    @Override
    public void setSoundMuted(boolean isSoundMuted) {
    }

    @Override
    public void onSelectWinIndexChange(int oldIndex, int newIndex) {
    }

    @Override
    public void onWindowSelected(int winId) {
    }

    @Override
    public void showError(String msg) {
    }

    @Override
    public void setPtzPreset(int openWindow, int cellWinCount, int presetValue) {
    }

    @Override
    public void setCellLocked(boolean isLock) {
    }

    @Override
    public void setPlaybackPaused(boolean isPause) {
    }

    @Override
    public void onCloudRecord(int recordList, int recodeStart, int recodeEnd, String recodeName) {
    }

    @Override
    public void onCellWindowModeChanged(int winId, CellWindowMode currentEnable, CellWindowMode currentCellWinMode) {
    }

    /**
     * Result of a PTZ preset call on a window.
     */
    public void notifyPtzPreset(int winIndex, int channel, int errorCode) {
    }

    @Override
    public void onFlingGesture(int windowIndex, MotionEvent scrollMotionEvent, MotionEvent scrollMotionEvent1, float v, float v1) {
    }

    @Override
    public void onWindowStateData(int windowIndex, int windowMode, int cellWinNum, Bundle winBundle) {
    }

    @Override
    public void onWindowVisibleChanged(int winId, boolean rectLayoutData) {
    }

    @Override
    public void setPageSize(int cellWinNum, int windowIndex) {
    }

    @Override
    public void onWindowExtra(int winId, int currentEnable, Bundle devicePwdBundle) {
    }

    @Override
    public void onSnapshotTaken() {
    }

    @Override
    public void showAlarm(int windowIndex, int first, String deviceCode) {
    }

    @Override
    public void onFileTime(int fileTime, long recodeStart, long recodeEnd) {
    }

    @Override
    public void onTalkStart() {
    }

    @Override
    public void setChannelGroups(List<ChannelSelectGroup> poolGroups) {
    }

    @Override
    public void hideTools() {
    }

    @Override
    public void clearChannels() {
    }

    @Override
    public void onPlayEmpty() {
    }

    @Override
    public void setCellWindow(CellWindow cellWindow, String devicePwdBundle, boolean isCellClick) {
    }

    @Override
    public void updateCellWindow(CellWindow cellWindow, int playUrl, int windowIndex, String cellChnMap, boolean isCellClick) {
    }

    @Override
    public void onTouch(int windowIndex, MotionEvent motionEvent) {
    }

    @Override
    public void onResolutionChanged(int width, int height, int windowIndex) {
    }
}
