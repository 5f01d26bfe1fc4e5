/*
 * The portrait PIR pop-up of the message playback page: a light row and a siren row. Tapping a
 * row flips it and reports the new light or sound state of the current window to the presenter;
 * the cancel view closes the window. The page mirrors its own states into the rows through
 * updateSwitchState and updateLabelState, and reset clears both when the window closes.
 */
package com.mm.android.playphone.views;

import android.app.Activity;
import android.view.View;

import com.mm.android.playmodule.databinding.PlayPreviewPirHorBinding;
import com.mm.android.playmodule.mvp.presenter.BasePlayPresenter;
import com.mm.android.playmodule.views.popwindow.BasePopWindow;

public class PirPopWindow extends BasePopWindow implements View.OnClickListener {

    private BasePlayPresenter<?, ?> presenter;
    private final PlayPreviewPirHorBinding binding;

    public PirPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        binding = PlayPreviewPirHorBinding.bind(contentView);
    }

    public void setPresenter(BasePlayPresenter<?, ?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initContent(Activity activity) {
        binding.pirLightRl.setOnClickListener(this);
        binding.pirSirenRl.setOnClickListener(this);
        binding.pirCancel.setOnClickListener(this);
    }

    public void updateSwitchState(boolean on) {
        binding.pirLightView.setSelected(on);
    }

    public void updateLabelState(boolean on) {
        binding.pirSirenView.setSelected(on);
    }

    public void reset() {
        binding.pirLightView.setSelected(false);
        binding.pirSirenView.setSelected(false);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.pirCancel) {
            dismiss();
            return;
        }
        // accessory 0 is the light, 1 the siren
        boolean light = view == binding.pirLightRl;
        View state = light ? binding.pirLightView : binding.pirSirenView;
        state.setSelected(!state.isSelected());
        if (presenter != null) {
            presenter.switchAccessory(light ? 0 : 1, state.isSelected());
        }
    }
}
