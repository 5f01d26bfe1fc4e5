/*
 * Builds the landscape bottom bar for the rain brush. Three buttons send an aux control command
 * through the presenter, with a duration taken from a horizontal picker; the back button posts a
 * close event instead. Every constructor inflates the layout into this view and then wires it, so
 * all fields are set once construction ends. The picker holds labels from "0s" to "255s", and
 * setVisibility keeps the time picker container in step with the bar.
 */
package com.mm.android.playphone.preview.camera.controlviews.land;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import app.action.ControlActionEvent;
import app.ids.ViewIds;
import app.ui.res.ResourceIds;

import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.views.scrollview.HorizontalselectedView;
import com.mm.android.playphone.views.PlayBottomBaseView;

import java.util.ArrayList;
import java.util.List;

public class PlayBottomRainBrushViewHor extends PlayBottomBaseView {
    ImageView startButton;

    ImageView stopButton;

    ImageView onceButton;

    HorizontalselectedView timeSelect;

    View timeContainer;

    public PlayBottomRainBrushViewHor(Context context) {
        super(context);
        inflateLayout(context);
    }

    public PlayBottomRainBrushViewHor(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflateLayout(context);
    }

    public PlayBottomRainBrushViewHor(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflateLayout(context);
    }

    /**
     * Inflation must come first, because initViews looks up its children by id in the tree that
     * was just attached to this view.
     */
    private void inflateLayout(Context context) {
        LayoutInflater.from(context).inflate(ResourceIds.play_preview_bottom_rainbrush, this);
        initViews();
    }

    /**
     * Fills the picker with 256 labels, entry i showing i followed by "s": "0s", "1s", up to
     * "255s".
     */
    private void fillTimeData() {
        List<String> strings = new ArrayList<String>();
        for (int i = 0; i < 256; i++) {
            strings.add(i + "s");
        }

        timeSelect.setData(strings);
    }

    @Override
    protected void initViews() {
        super.initViews();
        startButton = (ImageView) findViewById(ViewIds.rainbrush_start);
        stopButton = (ImageView) findViewById(ViewIds.rainbrush_stop);
        onceButton = (ImageView) findViewById(ViewIds.rainbrush_once);
        startButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        onceButton.setOnClickListener(this);

        timeSelect = (HorizontalselectedView) findViewById(ViewIds.horizontal_rainbrush_time_select);
        timeContainer = findViewById(ViewIds.rainbrush_time);
        fillTimeData();
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        int id = view.getId();

        // The back id is checked first, so no picker value is read for it.
        if (id == ViewIds.back) {
            PlayHelper.postEvent(ControlActionEvent.RAIN_BRUSH_CLOSE_ACTION);
        } else {
            // Stays 0 when the picker has no selection, so the command is then sent with a
            // duration of 0.
            int ops = 0;


            // Strips the "s" suffix and parses the rest: "12s" becomes "12", then ops = 12. Labels
            // from fillTimeData hold only digits besides that suffix.
            if (!TextUtils.isEmpty(timeSelect.getSelectedString())) {
                String text = timeSelect.getSelectedString();
                text = text.replace("s", "");
                ops = Integer.valueOf(text);
            }

            // aux codes: 429 start, 430 stop, 428 once
            if (ViewIds.rainbrush_start == id) {
                presenter.controlRainBrush(429, ops);
            } else if (ViewIds.rainbrush_stop == id) {
                presenter.controlRainBrush(430, ops);
            } else if (ViewIds.rainbrush_once == id) {
                presenter.controlRainBrush(428, ops);
            }
        }
    }

    /**
     * Mirrors the bar's visibility onto the time picker container, so both appear and hide
     * together.
     */
    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);
        timeContainer.setVisibility(visibility);
    }
}
