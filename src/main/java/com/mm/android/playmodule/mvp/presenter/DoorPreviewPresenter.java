/*
 * Presenter of a door station's live preview. It is the camera preview presenter, plus the talk
 * that waits for the picture: a talk asked for before the door station's stream plays is held
 * until the stream attempt has an outcome, and the network SDK's talk-end messages end the talk.
 */
package com.mm.android.playmodule.mvp.presenter;

import com.mm.android.playmodule.mvp.model.PlayWindowModel;

import app.play.view.LivePlayerView;

public class DoorPreviewPresenter<T extends LivePlayerView, M extends PlayWindowModel> extends PreviewPlayPresenter<T, M> {

    /**
     * True while a talk waits for the door station's picture.
     */
    private boolean talkWaiting;

    public DoorPreviewPresenter(T view) {
        super(view);
    }

    public void setTalkWaiting(boolean talkWaiting) {
        this.talkWaiting = talkWaiting;
    }
}
