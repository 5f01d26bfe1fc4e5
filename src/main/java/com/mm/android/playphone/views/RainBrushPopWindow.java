/*
 * The portrait rain brush (wiper) pop-up under the preview's top bar: start, stop and once
 * buttons send the rain brush command to the preview presenter with the seconds picked on the
 * time selector ("0s" to "255s") to the presenter; the cancel view closes it. setRainBrushOn marks the start
 * button while the brush runs.
 */
package com.mm.android.playphone.views;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;

import com.mm.android.playmodule.databinding.PlayPreviewRainBrushHorBinding;
import com.mm.android.playmodule.mvp.presenter.BasePlayPresenter;
import com.mm.android.playmodule.views.popwindow.BasePopWindow;

import java.util.ArrayList;
import java.util.List;

public class RainBrushPopWindow extends BasePopWindow implements View.OnClickListener {

    private BasePlayPresenter<?, ?> presenter;
    private final PlayPreviewRainBrushHorBinding binding;

    public RainBrushPopWindow(View contentView, int width, int height) {
        super(contentView, width, height);
        binding = PlayPreviewRainBrushHorBinding.bind(contentView);
        List<String> times = new ArrayList<>();
        for (int i = 0; i < 256; i++) {
            times.add(i + "s");
        }
        binding.timeSelector.setData(times);
    }

    public void setPresenter(BasePlayPresenter<?, ?> presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initContent(Activity activity) {
        binding.playToggle.setOnClickListener(this);
        binding.stopView.setOnClickListener(this);
        binding.onceView.setOnClickListener(this);
        binding.cancelView.setOnClickListener(this);
    }

    public void setRainBrushOn(boolean on) {
        binding.playToggle.setSelected(on);
    }

    private int selectedSeconds() {
        String text = binding.timeSelector.getSelectedString();
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text.replace("s", ""));
    }

    @Override
    public void onClick(View view) {
        if (view == binding.cancelView) {
            dismiss();
            return;
        }
        if (presenter == null) {
            return;
        }
        // aux codes: 429 start, 430 stop, 428 once
        if (view == binding.playToggle) {
            presenter.controlRainBrush(429, selectedSeconds());
        } else if (view == binding.stopView) {
            presenter.controlRainBrush(430, selectedSeconds());
        } else if (view == binding.onceView) {
            presenter.controlRainBrush(428, selectedSeconds());
        }
    }
}
