/*
 * Color child panel of the play screens (control types 4 to 7: brightness, contrast, hue,
 * saturation). A minus and a plus button step the chosen color value of the selected window
 * down or up through the live presenter's adjustColor (a playback presenter has no color control).
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.playmodule.mvp.presenter.BasePresenter2;

public class PlayColorChildControlView extends PlayChildControlView implements View.OnClickListener {

    private final TextView decreaseButton;
    private final TextView increaseButton;

    public PlayColorChildControlView(Context context) {
        super(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.HORIZONTAL);
        decreaseButton = createButton(context, "-");
        increaseButton = createButton(context, "+");
        panel.addView(decreaseButton);
        panel.addView(increaseButton);
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        setControlType(4);
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setTextSize(20);
        button.setText(text);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View view) {
        if (presenter instanceof BasePresenter2) {
            ((BasePresenter2) presenter).adjustColor(getControlType(), view == increaseButton);
        }
    }

    /** The buttons sit at the bottom right of the play window. */
    @Override
    public ViewGroup.LayoutParams getViewParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }
}
