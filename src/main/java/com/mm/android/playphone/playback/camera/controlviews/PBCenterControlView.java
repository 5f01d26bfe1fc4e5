/*
 * Shows a playback center bar of eight image buttons that share one click listener and turn each
 * tap into a PlaybackPresenter2 call. The calls cover toggling play, frame play, speed up or down,
 * a record-file query, audio, showPlayingState and onPlayResumed. Play, frame, sound, speed and
 * fullscreen taps first report an analytics event through DHPerformanceEngine. The presenter field
 * is package-private and never assigned here, so it must be set before the first tap. The only
 * visual state this view changes itself is the sound button's icon, through updateAudioIcon.
 */
package com.mm.android.playphone.playback.camera.controlviews;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.mm.android.mobilecommon.utils.DHPerformanceEngine;
import com.mm.android.playmodule.helper.PlayConstants;
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter2;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public class PBCenterControlView extends LinearLayout implements View.OnClickListener {

    /**
     * Read unchecked by every tap branch, so it must be assigned by the owner before the buttons
     * are used.
     */
    PlaybackPresenter2 presenter;

    private ImageView cutButton;
    private ImageView playButton;
    private ImageView frameButton;
    private ImageView fastButton;
    private ImageView slowButton;
    private ImageView soundButton;
    private ImageView speedButton;
    private ImageView fullscreenButton;


    public PBCenterControlView(Context context) {
        super(context);
        init(context);
    }

    public PBCenterControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PBCenterControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflation must precede bindViews, because the buttons are found by id among the inflated
        // children.
        LayoutInflater.from(context).inflate(ResourceIds.play_playback_center_control, this);
        bindViews();
    }

    /**
     * After selectWindow, isCurrentAudioOn is read again rather than reusing the value taken
     * before the tap. The icon therefore reflects the presenter's state at that point.
     */
    private void audioAction(boolean currentSelected) {
        presenter.selectWindow(PlayConstants.CURRENT_WINDOW);
        updateAudioIcon(presenter.isCurrentAudioOn());
    }

    private void bindViews() {
        // Each lookup is dereferenced immediately, so the center-control layout must contain all
        // eight ids.
        soundButton = findViewById(ViewIds.playback_sound_switch);
        soundButton.setOnClickListener(this);
        cutButton = findViewById(ViewIds.playback_menucut);
        cutButton.setOnClickListener(this);
        playButton = findViewById(ViewIds.playBackPlay);
        playButton.setOnClickListener(this);
        frameButton = findViewById(ViewIds.playBackframe);
        frameButton.setOnClickListener(this);
        fastButton = findViewById(ViewIds.playBackfast);
        fastButton.setOnClickListener(this);
        slowButton = findViewById(ViewIds.playBackslow);
        slowButton.setOnClickListener(this);
        speedButton = findViewById(ViewIds.playBackspeed);
        speedButton.setOnClickListener(this);
        fullscreenButton = findViewById(ViewIds.window_fullscreen);
        fullscreenButton.setOnClickListener(this);
    }

    private void fastPlayAction() {
        // changePlaySpeed gets true for the fast button and false for the slow one; the actual
        // speed stepping is done by the presenter.
        presenter.changePlaySpeed(true);
    }

    private void frameAction() {
        presenter.enterFramePlay();
    }

    private void recordCutAction() {
        presenter.queryRecordFilesForWindow();
    }

    private void slowPlayAction() {
        presenter.changePlaySpeed(false);
    }

    /**
     * Uses the livepreview window audio drawables. True shows audio on and false shows audio off,
     * and only the icon changes.
     */
    public void updateAudioIcon(boolean currentSelected) {
        if (currentSelected) {
            soundButton.setImageResource(DrawableRes2.livepreview_window_audioon_n);
        } else {
            soundButton.setImageResource(DrawableRes2.livepreview_window_audiooff_n);
        }
    }

    @Override
    public void onClick(View view) {
        // Ids not matched below are ignored. Fast, slow and cut taps send no analytics event.
        int i = view.getId();
        if (i == ViewIds.playBackPlay) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.playback_stop_start.toString());
            presenter.togglePlay();
        } else if (i == ViewIds.playBackframe) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.playback_frame.toString());
            frameAction();
        } else if (i == ViewIds.playBackfast) {
            fastPlayAction();
        } else if (i == ViewIds.playBackslow) {
            slowPlayAction();
        } else if (i == ViewIds.playback_menucut) {
            recordCutAction();
        } else if (i == ViewIds.playback_sound_switch) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.playback_sound.toString());
            audioAction(presenter.isCurrentAudioOn());
        } else if (i == ViewIds.playBackspeed) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.playback_speed.toString());
            // The speed button reports a speed event and then asks the presenter to
            // showPlayingState.
            presenter.showPlayingState();
        } else if (i == ViewIds.window_fullscreen) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.playback_switch_screen.toString());
            // The fullscreen button reports a screen-switch event and then calls onPlayResumed.
            presenter.onPlayResumed();
        }
    }

}
