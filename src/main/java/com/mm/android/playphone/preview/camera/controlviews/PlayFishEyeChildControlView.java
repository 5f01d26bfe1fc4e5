/*
 * Fisheye child panel of the play screens (control type 19), placed over the play window. It
 * offers two corrections of the ceiling-mounted fisheye image: the original picture plus three
 * regions, and the phone (VR) view. Tapping an option turns it on through the presenter; tapping
 * the option that is on turns correction off and brings the window back to common mode. Only a
 * live presenter corrects fisheye images; with a playback presenter the options do nothing.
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

import app.action.ControlActionEvent;

import com.android.dhsdk.play.common.CorrectMode;
import com.android.dhsdk.play.common.InstallType;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.BasePresenter2;

public class PlayFishEyeChildControlView extends PlayChildControlView implements View.OnClickListener {

    private final TextView correctButton;
    private final TextView vrButton;

    public PlayFishEyeChildControlView(Context context) {
        super(context);
        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.HORIZONTAL);
        correctButton = createButton(context, "1+3");
        vrButton = createButton(context, "VR");
        panel.addView(correctButton);
        panel.addView(vrButton);
        addView(panel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    private TextView createButton(Context context, String text) {
        TextView button = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setText(text);
        button.setOnClickListener(this);
        return button;
    }

    @Override
    public void onClick(View view) {
        if (!(presenter instanceof BasePresenter2)) {
            return;
        }
        BasePresenter2 livePresenter = (BasePresenter2) presenter;
        boolean open = !view.isSelected();
        reset();
        if (open) {
            CorrectMode correctMode = view == correctButton
                    ? CorrectMode.FISHEYECALIBRATE_MODE_ORIGINAL_PLUS_THREE_EPTZ_REGION
                    : CorrectMode.FISHEYECALIBRATE_MODE_PHONE;
            livePresenter.setWindowMode(PlayHelper.WindowMode.fisheye);
            livePresenter.setFishEyeMode(InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_CEIL), CorrectMode.getValue(correctMode));
            view.setSelected(true);
            PlayHelper.postEvent(view == correctButton ? ControlActionEvent.FISH_EYE_CORRECT_OPEN : ControlActionEvent.FISH_EYE_VR_OPEN);
        } else {
            livePresenter.setFishEyeMode(InstallType.getValue(InstallType.FISHEYEMOUNT_MODE_CEIL), CorrectMode.getValue(CorrectMode.FISHEYECALIBRATE_MODE_OFF));
            livePresenter.exitFisheyeMode(livePresenter.getCurrentWindow());
            PlayHelper.postEvent(view == correctButton ? ControlActionEvent.FISH_EYE_CORRECT_CLOSE : ControlActionEvent.FISH_EYE_VR_CLOSE);
        }
    }

    /** Clears the shown selection; the window keeps whatever mode it is in. */
    public void reset() {
        correctButton.setSelected(false);
        vrButton.setSelected(false);
    }

    /**
     * Favourite state of the current channel; this panel holds only the correction options and
     * shows no favourite button, so the state is left to the bars that do.
     */
    public void setFavBtnStatus(boolean favorite) {
    }

    /** Fisheye mode has ended: the panel clears its selection and leaves the play window. */
    public void dismiss() {
        reset();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        setTag(false);
    }

    /** The panel runs along the bottom of the play window whatever the control type. */
    public ViewGroup.LayoutParams getViewParams(int controlType) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        return params;
    }
}
