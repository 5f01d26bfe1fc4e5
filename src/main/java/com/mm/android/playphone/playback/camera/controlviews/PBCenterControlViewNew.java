/*
 * Shows the same eight-button playback center bar as PBCenterControlView, but inflated from its
 * own layout and using a separate drawable set for the audio icon. Every tap goes to onClick,
 * which dispatches by view id to one presenter call and first reports an analytics event for play,
 * frame, sound, speed and fullscreen. The play button is the only one that checks presenter state:
 * when a presenter is present and its split number is 0, the tap is dropped before any event is
 * sent. The other buttons use the package-private presenter field unchecked, so it must be
 * assigned before they are tapped.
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
import com.mm.android.playmodule.mvp.presenter.AbstractPlayPresenter;
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter2;

import app.resources2.DrawableRes2;
import app.ids.ViewIds;
import app.ui.res.ResourceIds;

public class PBCenterControlViewNew extends LinearLayout implements View.OnClickListener {

    /**
     * Assigned from within the package by the owning screen; all tap branches except the play
     * guard use it without a null check.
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


    public PBCenterControlViewNew(Context context) {
        super(context);
        init(context);
    }

    public PBCenterControlViewNew(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PBCenterControlViewNew(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Every id that bindViews looks up must exist in this layout, because each found view is
        // used immediately.
        LayoutInflater.from(context).inflate(ResourceIds.play_playback_center_control_new, this);
        bindViews();
    }

    /**
     * The argument is not what drives the icon. isCurrentAudioOn is re-read after selectWindow, so
     * the icon matches the presenter's state after that call.
     */
    private void audioAction(boolean currentSelected) {
        presenter.selectWindow(PlayConstants.CURRENT_WINDOW);
        updateAudioIcon(presenter.isCurrentAudioOn());
    }

    private void bindViews() {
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
        // True asks the presenter for a faster speed, and slowPlayAction passes false for a slower
        // one.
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
     * True selects the new audio-on drawable and false the new audio-off drawable. Only the icon
     * changes.
     */
    public void updateAudioIcon(boolean currentSelected) {
        if (currentSelected) {
            soundButton.setImageResource(DrawableRes2.new_livepreview_window_audioon_n);
        } else {
            soundButton.setImageResource(DrawableRes2.new_livepreview_window_audiooff_n);
        }
    }

    @Override
    public void onClick(View view) {
        // Ids not matched below fall through without any effect.
        int i = view.getId();
        if (i == ViewIds.playBackPlay) {
            // The assignment compiles because PlaybackPresenter2 is an AbstractPlayPresenter, and
            // getSplitNumber is read through that type.
            AbstractPlayPresenter playPresenter = presenter;
            // With a presenter and zero splits, the tap returns here, so no play event is reported
            // and togglePlay is not called. The null check only guards getSplitNumber; togglePlay
            // below still needs a presenter.
            if (playPresenter != null && playPresenter.getSplitNumber() == 0) {
                return;
            }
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
            // The speed button reports a speed event and then calls showPlayingState.
            presenter.showPlayingState();
        } else if (i == ViewIds.window_fullscreen) {
            DHPerformanceEngine.uploadEventReport(getContext(), DHPerformanceEngine.EventID.playback_switch_screen.toString());
            // The fullscreen button reports a screen-switch event and then calls onPlayResumed.
            presenter.onPlayResumed();
        }
    }

}
