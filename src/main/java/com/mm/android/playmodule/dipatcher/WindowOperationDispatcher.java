/*
 * Passes the play window's own operations (selection, double click, visibility, talk end) from
 * the player to the play screen, and names the clicks on a play window's tip that the play screens
 * answer in onWindowClick: open the window, refresh (play again) or replay.
 */
package com.mm.android.playmodule.dipatcher;

import com.android.dhsdk.play.IOperationListener;
import com.mm.android.playmodule.manager.DMSSPlayManager;

import java.lang.ref.WeakReference;

import app.play.view.PlayView;

public class WindowOperationDispatcher<T extends PlayView> {

    public enum WinClickType {
        open, refresh, replay
    }

    /**
     * Held weakly, so the screen can go away while the player still calls back.
     */
    private final WeakReference<T> viewRef;

    /**
     * Registers with the play manager at once, so the screen hears about every window from now on.
     */
    public WindowOperationDispatcher(WeakReference<T> viewRef, DMSSPlayManager playManager) {
        this.viewRef = viewRef;
        playManager.addOperationListener(new IOperationListener() {
            @Override
            public void onWindowSelected(int winIndex) {
                T view = activeView();
                if (view != null) {
                    view.onWindowSelected(winIndex);
                }
            }

            @Override
            public boolean onWindowDBClick(int winIndex, int type) {
                T view = activeView();
                return view != null && view.onWindowDBClick(winIndex, type);
            }

            @Override
            public void onWindowVisibleChanged(int winIndex, boolean isVisible) {
                T view = activeView();
                if (view != null) {
                    view.onWindowVisibleChanged(winIndex, isVisible);
                }
            }

            @Override
            public void onTalkStop(int winIndex) {
                T view = activeView();
                if (view != null) {
                    view.onTalkEnd();
                }
            }
        });
    }

    private T activeView() {
        T view = viewRef.get();
        return view != null && view.isViewActive() ? view : null;
    }
}
