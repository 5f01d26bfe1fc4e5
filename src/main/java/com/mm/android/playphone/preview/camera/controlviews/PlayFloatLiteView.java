/*
 * The float layer of the preview and message play screens, bound to the screen's presenter.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.mvp.BasePresenter;

public class PlayFloatLiteView extends PlayFloatView {

    private BasePresenter presenter;

    public PlayFloatLiteView(Context context) {
        super(context);
    }

    public PlayFloatLiteView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPresenter(BasePresenter presenter) {
        this.presenter = presenter;
    }

    public void bindPresenter(BasePresenter presenter) {
        setPresenter(presenter);
    }
}
