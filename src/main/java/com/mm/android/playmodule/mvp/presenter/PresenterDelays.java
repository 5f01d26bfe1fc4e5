/*
 * Delays the play presenters post their work with.
 */
package com.mm.android.playmodule.mvp.presenter;

public final class PresenterDelays {

    /**
     * Milliseconds a play request posted right after the windows are laid out waits, so the
     * windows exist before the cameras are bound to them.
     */
    public static final long PLAY_DELAY = 500;

    private PresenterDelays() {
    }
}
