/*
 * Base of the playback pages. The page container asks the page first when back is pressed
 * (onBackPressed, false when the page does not take the key).
 */
package com.mm.android.playmodule.playback;

import android.os.Bundle;

import com.mm.android.playmodule.base.BasePlayFragment;

public abstract class BasePlaybackFragment<T> extends BasePlayFragment<T> {

    /**
     * Whether the page's controls ignore input right now; the base blocks nothing.
     */
    protected boolean shouldBlockControl() {
        return false;
    }

    /**
     * A control action (ControlActionEvent code with its bundle) aimed at the page; pages add
     * their reaction after calling this.
     */
    public void onControlAction(String action, Bundle bundle) {
    }

    /**
     * Float play was switched on or off for the page.
     */
    public void onFloatPlayChanged(boolean enabled) {
    }

    /**
     * Called once the page's player is set up.
     */
    protected void onInitPlayer() {
    }
}
