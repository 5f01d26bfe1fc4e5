/*
 * Stand-in for the player SDK's window-operation callback (com.android.dhsdk.play) that the app
 * registers with PlayManagerProxy.addOnOperationListener. Every callback does nothing unless
 * overridden; the stand-in player calls onPlayWindowModeChange when the window mode is switched,
 * onWindowSelected (and onWindowUnSelected for the window left) when a window is selected or the
 * selected window's cell is laid out anew, and onWindowVisibleChanged when a window's cell is laid
 * out on the page shown (it came onto the page or took a new camera) or left it.
 */
package com.android.dhsdk.play;

import com.android.dhsdk.play.windowcomponent.entity.PlayWindowMode;

public abstract class IOperationListener {
    public void onIVSInfo(int winIndex, int subIndex, String context, byte[] pBuf, long lType, long lLen, long lReallen) {
    }

    public void onPlayWindowModeChange(PlayWindowMode playWindowMode) {
    }

    public void onRecordEnd(int winIndex, String[] filePath) {
    }

    public void onRequestStop(int winIndex, int subIndex) {
    }

    public void onTalkStop(int winIndex) {
    }

    public boolean onWindowDBClick(int winIndex, int type) {
        return false;
    }

    public void onWindowSelected(int winIndex) {
    }

    public void onWindowUnSelected(int winIndex) {
    }

    public void onWindowVisibleChanged(int winIndex, boolean isVisible) {
    }
}
