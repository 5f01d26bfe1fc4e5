/*
 * Stand-in for the player SDK's one-window player view
 * (com.android.dhsdk.play.windowcomponent.window) that a home card holds. It keeps its camera and
 * options and reports play states to the listeners the app adds; it opens no source, so a play
 * fails and there is no player behind the window.
 */
package com.android.dhsdk.play.windowcomponent.window;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.android.dhsdk.play.CellWindowMode;
import com.android.dhsdk.play.IMediaPlayListener;
import com.android.dhsdk.play.InnerCustomSupport;
import com.android.dhsdk.play.camera.inner.Camera;
import com.android.dhsdk.play.common.PlayStatusType;
import com.android.dhsdk.play.windowcomponent.IPlayerScreenshotProvider;
import com.android.dhsdk.play.windowcomponent.PlayerWindowInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class SinglePlayWindow extends FrameLayout {
    private static final int WIN_INDEX = 0;

    private final PlayerWindowInfo playerWindowInfo = new PlayerWindowInfo(WIN_INDEX);
    private final List<IMediaPlayListener> mediaPlayListeners = new CopyOnWriteArrayList<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The decoder behind one cell of the window; getPlayer and getChildPlayer never give one. */
    public static class Player {
        public long getMediaStreamHandler() {
            return 0;
        }
    }

    public SinglePlayWindow(Context context) {
        this(context, null);
    }

    public SinglePlayWindow(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SinglePlayWindow(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void addOnMediaPlayListener(IMediaPlayListener listener) {
        mediaPlayListeners.add(listener);
    }

    // Display options: nothing is drawn, so they change nothing.

    public void setScreenShotEnable(boolean enable) {
    }

    public void setDefaultCellWindowMode(CellWindowMode cellWindowMode) {
    }

    public void setDispatchTouchEvent(boolean dispatch) {
    }

    public void setRequestTimeOut(int seconds) {
    }

    public void setCustomSupportProxy(InnerCustomSupport customSupport) {
    }

    public void setCustomPlayerScreenshotProvider(IPlayerScreenshotProvider provider) {
    }

    public void setShowChildCellInSingleMode(boolean show) {
        playerWindowInfo.setShowChildCellInSingleMode(show);
    }

    public void addCamera(Camera camera) {
        playerWindowInfo.setCamera(camera);
    }

    public Camera getCamera() {
        return playerWindowInfo.getCamera();
    }

    public void removeCamera() {
        playerWindowInfo.setCamera(null);
    }

    public boolean hasChildWindow() {
        return playerWindowInfo.hasChildWindow();
    }

    public PlayerWindowInfo getPlayerWindowInfo() {
        return playerWindowInfo;
    }

    /** The decoder of the main cell; no source is opened, so there is none. */
    public Player getPlayer() {
        return null;
    }

    /** The decoder of the child cell; no source is opened, so there is none. */
    public Player getChildPlayer() {
        return null;
    }

    /** Tries to play the camera: its source cannot be reached, so each cell reports a failure. */
    public void playSingle() {
        if (playerWindowInfo.isEmpty()) {
            return;
        }
        final boolean hasChild = playerWindowInfo.hasChildWindow();
        mainHandler.post(() -> {
            for (IMediaPlayListener listener : mediaPlayListeners) {
                listener.onPlayStatusCallback(WIN_INDEX, 0, PlayStatusType.ePlayFailed);
                if (hasChild) {
                    listener.onPlayStatusCallback(WIN_INDEX, 1, PlayStatusType.ePlayFailed);
                }
            }
        });
    }

    /** Nothing is playing, so there is nothing to stop. */
    public void stopSingle() {
    }
}
