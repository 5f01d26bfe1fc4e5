/*
 * Landscape PIR bar of the play screens (layout play_preview_pir_hor): a light row and a siren
 * row switch the camera's accessory (0 light, 1 siren) through the presenter and show its state;
 * the cancel button posts PIR_CLOSE_ACTION. The screen keeps the rows in step with the device:
 * the light state with updateLabelState, the siren countdown with setPirEnabled, and disables both
 * rows while the cell is locked.
 */
package com.mm.android.playphone.preview.camera.controlviews.land;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import app.action.ControlActionEvent;

import com.mm.android.playmodule.databinding.PlayPreviewPirHorBinding;
import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.BasePlayPresenter;

public class PlayBottomPIRViewHor extends FrameLayout implements View.OnClickListener {

    private final PlayPreviewPirHorBinding binding;
    private BasePlayPresenter presenter;

    public PlayBottomPIRViewHor(Context context) {
        this(context, null);
    }

    public PlayBottomPIRViewHor(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        binding = PlayPreviewPirHorBinding.inflate(LayoutInflater.from(context), this, true);
        binding.pirLightRl.setOnClickListener(this);
        binding.pirSirenRl.setOnClickListener(this);
        binding.pirCancel.setOnClickListener(this);
    }

    public void setPresenter(BasePlayPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (view == binding.pirCancel) {
            PlayHelper.postEvent(ControlActionEvent.PIR_CLOSE_ACTION);
        } else if (view == binding.pirLightRl) {
            switchAccessory(0, binding.pirLightView);
        } else if (view == binding.pirSirenRl) {
            switchAccessory(1, binding.pirSirenView);
        }
    }

    /** Sends the opposite of the row's state and flips the row. */
    private void switchAccessory(int type, View stateView) {
        if (presenter == null) {
            return;
        }
        presenter.switchAccessory(type, !stateView.isSelected());
        stateView.setSelected(!stateView.isSelected());
    }

    /** The light is on (true) or off. */
    public void updateLabelState(boolean lightOn) {
        binding.pirLightView.setSelected(lightOn);
    }

    /** A locked cell takes no accessory switching. */
    public void updateSwitchState(boolean locked) {
        binding.pirLightRl.setEnabled(!locked);
        binding.pirSirenRl.setEnabled(!locked);
    }

    /** true while the siren counts down. */
    public void setPirEnabled(boolean sirenOn) {
        binding.pirSirenView.setSelected(sirenOn);
    }

    /** false when play ends: the bar hides and the siren shows off. */
    public void setShowing(boolean showing) {
        if (!showing) {
            binding.pirSirenView.setSelected(false);
        }
        setVisibility(showing ? VISIBLE : GONE);
    }

    public void reset() {
        binding.pirLightView.setSelected(false);
        binding.pirSirenView.setSelected(false);
        updateSwitchState(false);
    }
}
