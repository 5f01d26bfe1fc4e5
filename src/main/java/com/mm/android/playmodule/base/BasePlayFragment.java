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

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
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

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.enums.PopupPosition;
import com.ralrevel.play.bean.ChannelSelectGroup;
import com.ralrevel.play.bean.ChannelSelectItem;
import com.ralrevel.play.view.PlayerAutoOrientationPopupView;
import com.ralrevel.play.view.channelSelect.PlayChannelSelectDelegate;
import com.mm.android.playmodule.views.popwindow.PopWindowFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ids.ViewIds;
import app.play.view.PlayPresenter;
import app.play.view.PlayView;

public abstract class BasePlayFragment<T> extends BaseMvpFragment<T> implements PlayView {

    /**
     * The page's play window, found under play_window in initView; null when the layout has none.
     */
    protected PlayWindow playWindow;
    /**
     * Builds the page's pop-up windows and restores the dimmed activity window when they close.
     */
    protected PopWindowFactory popWindowFactory = new PopWindowFactory();

    /**
     * Main-thread handler for the work the presenter callbacks post back to the views.
     */
    protected Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set while the page's view is destroyed; initView clears it when the view is made again.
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

    /**
     * The channel picker, built at its first opening and shown again afterwards. Its groups come
     * from the presenter through setChannelGroups.
     */
    protected PlayChannelSelectDelegate channelSelectDelegate;
    protected PlayerAutoOrientationPopupView channelSelectPopup;

    /**
     * The window a single pick goes to; -1 when the picked channels fill the windows in order.
     */
    protected int channelSelectWindow = -1;
    protected boolean channelSelectSingle;

    /**
     * The sheet of favourite folders opened from the picker's favourite header.
     */
    protected PlayerAutoOrientationPopupView channelFavoritePopup;

    @Override
    protected void initView(View view) {
        isDestoryView = false;
        playWindow = view.findViewById(ViewIds.play_window);
        initPlayWindow(view);
    }

    @Override
    protected void initData() {
        initPlayChildData();
    }

    /**
     * Starts the page's play from its arguments; the pages that play override it.
     */
    protected void initPlayChildData() {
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

    /**
     * Keeps the page in the orientation it has now: turning the device no longer turns the page.
     */
    protected void disableOrientationOnPause() {
        if (getActivity() != null) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
        }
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

    /**
     * Play time the presenter reports for a window.
     */
    @Override
    public void onPlayTime(int windowIndex, int currentEnable, long time) {
        playTime = time;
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

    /**
     * Shows the groups the presenter loaded in the open channel picker.
     */
    @Override
    public void setChannelGroups(List<ChannelSelectGroup> poolGroups) {
        if (channelSelectDelegate != null && channelSelectPopup != null && !channelSelectPopup.isDismiss()) {
            channelSelectDelegate.updateData(poolGroups);
        }
    }

    /**
     * Opens the channel picker as a side sheet, on the right in landscape and at the bottom in
     * portrait. With singleSelect one tapped channel goes to windowIndex; otherwise up to
     * limitSelectNum checked channels fill the windows when the play button is pressed. reloadData
     * asks the presenter for fresh groups, which arrive in setChannelGroups; without it the picker
     * shows the groups it already holds.
     */
    protected void showChannelPicker(boolean reloadData, int limitSelectNum, boolean singleSelect, int windowIndex) {
        if (getActivity() == null || !(mPresenter instanceof PlayPresenter)) {
            return;
        }
        final PlayPresenter presenter = (PlayPresenter) mPresenter;
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        channelSelectWindow = windowIndex;
        channelSelectSingle = singleSelect;
        if (channelSelectPopup == null) {
            channelSelectDelegate = new PlayChannelSelectDelegate(requireActivity(), new ArrayList<>(), new PlayChannelSelectDelegate.Callback() {
                @Override
                public void onItemsSelected(List<ChannelSelectItem> selectItems) {
                    presenter.setChannelList(selectItems);
                }

                @Override
                public void onSingleItemSelected(ChannelSelectItem item) {
                    channelSelectPopup.dismiss();
                    if (channelSelectWindow >= 0) {
                        presenter.setChannelAt(channelSelectWindow, item);
                    } else {
                        presenter.setChannelList(Collections.singletonList(item));
                    }
                }

                @Override
                public void onPopupClose(BasePopupView popupView) {
                    popupView.dismiss();
                }

                @Override
                public void onFavoritesChanged(BasePopupView popupView, List<ChannelSelectGroup> favoriteItems) {
                    showFavoriteChannelPicker(favoriteItems);
                }
            }, isLandscape, PlayChannelSelectDelegate.ChannelSelectType.PREVIEW, limitSelectNum, true, singleSelect);
            channelSelectPopup = new PlayerAutoOrientationPopupView(requireActivity(), channelSelectDelegate, isLandscape);
        } else {
            channelSelectDelegate.setLimitSelectNum(limitSelectNum);
            channelSelectDelegate.setSingleSelect(singleSelect);
            channelSelectPopup.setLandscapeMode(isLandscape);
        }
        showSideSheet(channelSelectPopup, isLandscape);
        if (reloadData) {
            presenter.stopAll();
        }
    }

    /**
     * The favourite folders of the picker in a second sheet over it. Their channels are the same
     * items as in the picker, so what is checked here is checked there; closing the sheet brings
     * the picker's group boxes up to date.
     */
    private void showFavoriteChannelPicker(List<ChannelSelectGroup> favoriteGroups) {
        if (getActivity() == null || channelSelectDelegate == null) {
            return;
        }
        boolean isLandscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        PlayChannelSelectDelegate favoriteDelegate = new PlayChannelSelectDelegate(requireActivity(), new ArrayList<>(favoriteGroups), new PlayChannelSelectDelegate.Callback() {
            @Override
            public void onItemsSelected(List<ChannelSelectItem> selectItems) {
            }

            @Override
            public void onSingleItemSelected(ChannelSelectItem item) {
                channelSelectDelegate.syncGroupChecked();
                if (channelFavoritePopup != null) {
                    channelFavoritePopup.dismiss();
                }
                if (channelSelectPopup != null) {
                    channelSelectPopup.dismiss();
                }
                if (mPresenter instanceof PlayPresenter) {
                    if (channelSelectWindow >= 0) {
                        ((PlayPresenter) mPresenter).setChannelAt(channelSelectWindow, item);
                    } else {
                        ((PlayPresenter) mPresenter).setChannelList(Collections.singletonList(item));
                    }
                }
            }

            @Override
            public void onPopupClose(BasePopupView popupView) {
                popupView.dismiss();
                channelSelectDelegate.syncGroupChecked();
            }

            @Override
            public void onFavoritesChanged(BasePopupView popupView, List<ChannelSelectGroup> favoriteItems) {
            }
        }, isLandscape, PlayChannelSelectDelegate.ChannelSelectType.FAVORITE, Integer.MAX_VALUE, false, channelSelectSingle);
        channelFavoritePopup = new PlayerAutoOrientationPopupView(requireActivity(), favoriteDelegate, isLandscape);
        showSideSheet(channelFavoritePopup, isLandscape);
    }

    private void showSideSheet(PlayerAutoOrientationPopupView popupView, boolean isLandscape) {
        new XPopup.Builder(requireActivity())
                .popupPosition(isLandscape ? PopupPosition.Right : PopupPosition.Bottom)
                .hasStatusBar(!isLandscape)
                .asCustom(popupView)
                .show();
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
