/*
 * Base of the landscape bottom bars of the preview (rain brush ...). A bar is handed the preview
 * play presenter through setPresenter and sends its commands there; initViews wires the bar's back
 * button (when its layout has one) to onClick, which subclasses extend with their own buttons.
 */
package com.mm.android.playphone.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import app.ids.ViewIds;

import com.mm.android.playmodule.mvp.presenter.BasePlayPresenter;

public class PlayBottomBaseView extends RelativeLayout implements View.OnClickListener {

    protected BasePlayPresenter<?, ?> presenter;

    public PlayBottomBaseView(Context context) {
        super(context);
    }

    public PlayBottomBaseView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlayBottomBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setPresenter(BasePlayPresenter<?, ?> presenter) {
        this.presenter = presenter;
    }

    protected void initViews() {
        View back = findViewById(ViewIds.back);
        if (back != null) {
            back.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View view) {
    }
}
