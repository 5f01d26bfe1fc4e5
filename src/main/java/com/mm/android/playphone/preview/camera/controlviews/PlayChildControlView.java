/*
 * Base of the child control panels (PTZ, color) that the play screens add over the play window or
 * into the landscape control container. The tag tells whether the panel has been added to a
 * container (false until then); the control type names the control it currently serves.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mm.android.mobilecommon.mvp.BasePresenter;

public class PlayChildControlView extends FrameLayout {

    protected BasePresenter presenter;
    private int controlType;

    public PlayChildControlView(Context context) {
        super(context);
        setTag(false);
    }

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public void bindPresenter(BasePresenter presenter) {
        setPresenter(presenter);
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    /** The panel fills the container it is added to. */
    public ViewGroup.LayoutParams getViewParams() {
        return new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
