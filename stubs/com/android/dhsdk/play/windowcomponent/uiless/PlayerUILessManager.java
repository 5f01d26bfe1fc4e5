/*
 * Stand-in for the player SDK's manager of plays started without a window
 * (com.android.dhsdk.play.windowcomponent.uiless). The stand-in player starts no such play, so no
 * window has a preloaded result.
 */
package com.android.dhsdk.play.windowcomponent.uiless;

import com.android.dhsdk.play.camera.inner.Camera;

import java.util.List;

public class PlayerUILessManager {
    private static final PlayerUILessManager INSTANCE = new PlayerUILessManager();

    public static PlayerUILessManager getInstance() {
        return INSTANCE;
    }

    /** Starts the given cameras in the given windows without a view; the stand-in player starts none. */
    public void play(List<Camera> cameras, List<Integer> windowIndexes, int winIndex) {
    }

    public boolean hasPlayResult(int winIndex, boolean isChild) {
        return false;
    }

    /** The window a network-SDK play result belongs to; no such play exists, so there is none. */
    public int notifyNetSDKPlayResult(int messageId, long playHandle, Object msgContent) {
        return -1;
    }

    /** A video-key event for the plays without a window; there are none to pass it to. */
    public void notifyVKEvent(int vkEventType, String eventData) {
    }
}
