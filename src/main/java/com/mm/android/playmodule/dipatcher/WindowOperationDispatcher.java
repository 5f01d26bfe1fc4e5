/*
 * The clicks on a play window's tip that the play screens answer in onWindowClick: open the
 * window, refresh (play again) or replay.
 */
package com.mm.android.playmodule.dipatcher;

public class WindowOperationDispatcher {

    public enum WinClickType {
        open, refresh, replay
    }
}
