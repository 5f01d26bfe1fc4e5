/*
 * Stand-in for the player SDK's custom view (com.android.dhsdk.play.windowcomponent.utils): an
 * overlay the app puts on a window's surface, cell or whole play window, named by its layer and
 * key. The player binds it to the window it belongs to and passes it that window's events through
 * the on... callbacks, which do nothing unless overridden.
 */
package com.android.dhsdk.play.windowcomponent.utils;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.common.CustomMessage;
import com.android.dhsdk.play.common.PlayStatusType;
import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;
import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode;
import com.android.dhsdk.play.windowcomponent.window.CellWindow;
import com.android.dhsdk.play.windowcomponent.window.DHPlayerRecyclerView;

public abstract class CustomBaseView extends FrameLayout {
    private int winIndex = -1;
    private int subIndex;
    protected PlayerWindowInfo playerWindowInfo;

    public CustomBaseView(Context context) {
        super(context);
    }

    public abstract String getKey();

    public abstract CustomViewType getCustomViewType();

    /** Called by the player when it gives the view to a window. */
    public void bindWindow(int winIndex, int subIndex, PlayerWindowInfo playerWindowInfo) {
        this.winIndex = winIndex;
        this.subIndex = subIndex;
        this.playerWindowInfo = playerWindowInfo;
        onAdded();
    }

    public PlayerWindowInfo getPlayerWindowInfo() {
        return playerWindowInfo;
    }

    public boolean isChild() {
        return PlayerUtil.isChildWindow(subIndex);
    }

    public boolean checkWinIndexHit(int winIndex) {
        return winIndex == this.winIndex;
    }

    public boolean checkWinIndexHit(int winIndex, int subIndex) {
        return winIndex == this.winIndex && subIndex == this.subIndex;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public boolean isVisible() {
        return getVisibility() == VISIBLE;
    }

    public boolean doScaleChildView(CellWindowMode cellWindowMode, float scaleX, float scaleY) {
        return false;
    }

    public void registerView(View view) {
    }

    public void unregisterView(View view) {
    }

    public void onAdded() {
    }

    public void onInflatedViewClick() {
    }

    public void onPageChange(int newPage, int prePage, int type) {
    }

    public void onPlayInfoBeanChange(PlayerWindowInfo playerWindowInfo) {
    }

    public void onPlayWindowModeChange(PlayWindowMode playWindowMode, DHPlayerRecyclerView recyclerView) {
    }

    public void onScaleChange(float scale, int pageCellNumber, boolean isInit, boolean isShowAction) {
    }

    public void onCellWindowBound(CellWindow cellWindow, PlayerWindowInfo playerWindowInfo) {
    }

    public void onCellWindowUnbound(CellWindow cellWindow) {
    }

    public void onCellWindowAttachedToWindow(CellWindow cellWindow) {
    }

    public void onCellWindowShowBG(CellWindow cellWindow) {
    }

    public void onWindowSelected(int winIndex) {
    }

    public void onRequestPlay(int winIndex, int subIndex) {
    }

    public void onRequestStop(int winIndex, int subIndex, boolean showLastFrame) {
    }

    public void onRequestSeek(int winIndex) {
    }

    public void onPlayBegan(int winIndex, int subIndex, PlayerWindowInfo playerWindowInfo) {
    }

    public void onPlayPause(int winIndex, int subIndex) {
    }

    public void onPlayResume(int winIndex, int subIndex) {
    }

    public void onShowPlayView(int winIndex, int subIndex) {
    }

    public void onPlayStatusCallback(int winIndex, int subIndex, PlayStatusType playStatusType) {
    }

    public void onCustomMessage(int winIndex, int subIndex, CustomMessage customMessage) {
    }

    public void onIVSInfo(int winIndex, int subIndex, String context, byte[] pBuf, long lType, long lLen, long lReallen) {
    }
}
