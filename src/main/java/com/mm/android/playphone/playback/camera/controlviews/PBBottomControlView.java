/*
 * Shows a playback bottom bar of six image buttons that all share one click handler and forward
 * each tap to the shared PlaybackPresenter2 for the current window. onClick dispatches by view id.
 * For most buttons it first reports an analytics event through DHPerformanceEngine, then calls a
 * small private action method that makes a single presenter call. The presenter field is never
 * assigned inside this class, so code in the same package must set it before the first tap;
 * otherwise every handler dereferences null. The fisheye button is shown only when the app-wide
 * feature set from AppManager2 contains "FishEye".
 */
package com.mm.android.playphone.playback.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import session.AppManager2;

import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.mobilecommon.utils.LogUtil;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter2;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public class PBBottomControlView extends LinearLayout implements View.OnClickListener {

    /**
     * Package-private so the owning screen can assign it directly. Every action method and the
     * click handler use it without a null check.
     */
    PlaybackPresenter2 presenter;

    private ImageView closeButton;
    private ImageView captureButton;
    private ImageView recordButton;
    private ImageView soundButton;
    private ImageView fisheyeButton;
    private ImageView cutButton;


    private boolean ready = false;

    public PBBottomControlView(Context context) {
        super(context);
        init(context);
    }

    public PBBottomControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PBBottomControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Passing this as the root attaches the inflated children to this LinearLayout. Inflation
        // must come before bindViews, because the buttons are looked up by id among those
        // children.
        LayoutInflater.from(context).inflate(ResourceIds.play_playback_bottom_control, this);
        bindViews();
    }

    /**
     * The icon is driven by a fresh isCurrentAudioOn read taken after selectWindow, not by the
     * argument. The icon therefore shows whatever the presenter reports once the call has run.
     */
    private void audioAction(boolean currentSelected) {
        presenter.selectWindow(PlayConstants.CURRENT_WINDOW);
        updateAudioIcon(presenter.isCurrentAudioOn());
    }

    private void bindViews() {
        // Each findViewById result is dereferenced at once, so the inflated layout must contain
        // all six ids.
        cutButton = findViewById(ViewIds.playback_menucut);
        cutButton.setOnClickListener(this);
        closeButton = findViewById(ViewIds.playback_menuclose);
        closeButton.setOnClickListener(this);
        captureButton = findViewById(ViewIds.playback_menucamera);
        captureButton.setOnClickListener(this);
        recordButton = findViewById(ViewIds.playback_menurecord);
        recordButton.setOnClickListener(this);
        soundButton = findViewById(ViewIds.playback_menusound);
        soundButton.setOnClickListener(this);
        fisheyeButton = findViewById(ViewIds.playback_menufisheye);
        fisheyeButton.setOnClickListener(this);
        // The feature check runs only once, at bind time. A later change to the feature set does
        // not alter the button's visibility.
        if (AppManager2.getInstance().getFeatures().contains("FishEye")) {
            fisheyeButton.setVisibility(VISIBLE);
        } else {
            fisheyeButton.setVisibility(GONE);
        }
    }

    private void captureAction() {
        presenter.resumeWindow(PlayConstants.CURRENT_WINDOW);
    }

    private void closeAllAction() {
        presenter.reloadRecords();
    }

    private void fisheyeAction() {
        // The second argument is true for any window mode other than fisheye. For example, a tap
        // while in fisheye mode passes false, and a tap in any other mode passes true.
        presenter.switchFisheyeStream(PlayConstants.CURRENT_WINDOW, presenter.getWindowMode() != PlayHelper.WindowMode.fisheye);
    }

    private void recordAction(boolean currentSelected) {
        presenter.maximizeWindow(PlayConstants.CURRENT_WINDOW);
    }

    private void recordCutAction() {
        presenter.queryRecordFilesForWindow();
    }

    /**
     * True selects the audio-on drawable and false the audio-off drawable. Only the icon changes
     * here; the audio state itself is left to the presenter.
     */
    public void updateAudioIcon(boolean currentSelected) {
        if (currentSelected) {
            soundButton.setImageResource(DrawableRes2.playback_body_audioon_n);
        } else {
            soundButton.setImageResource(DrawableRes2.playback_body_audiooff_n);
        }
    }

    @Override
    public void onClick(View view) {
        // An id that none of the branches below match is ignored.
        int i = view.getId();
        if (i == ViewIds.playback_menucamera) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.playback_screenshots.toString());
            captureAction();
        } else if (i == ViewIds.playback_menurecord) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.playback_record.toString());
            LogUtil.d("V1.99.430", "DTS003429600 mPresenter.isRecording()");
            recordAction(presenter.isCurrentWindowPlaying());
        } else if (i == ViewIds.playback_menusound) {
            audioAction(presenter.isCurrentAudioOn());
        } else if (i == ViewIds.playback_menufisheye) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.playback_fisheye.toString());
            fisheyeAction();
        } else if (i == ViewIds.playback_menuclose) {
            // The close and sound buttons report no analytics event, unlike the capture, record,
            // fisheye and cut buttons.
            closeAllAction();
        } else if (i == ViewIds.playback_menucut) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.playback_shear.toString());
            recordCutAction();
        }
    }
}
