/*
 * Base of the live preview pages (camera preview, door calls, configuration preview). A host that
 * opens a page to start playing at once (the page container's open-play page) turns auto play on.
 */
package com.mm.android.playmodule.preview;

import com.mm.android.playmodule.base.BasePlayFragment;

public abstract class BasePreviewFragment<T> extends BasePlayFragment<T> {
    /**
     * Whether the page starts playing as soon as it is shown.
     */
    protected boolean autoPlay;

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }
}
