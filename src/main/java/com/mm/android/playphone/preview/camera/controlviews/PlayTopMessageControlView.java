/*
 * Control row of the alarm-message play screen: play/pause, stream, talk, PTZ, PIR and rain-brush
 * buttons and a light label. Play/pause goes to the presenter; the other buttons post the control
 * action that the screen handles (PTZ, PIR and rain brush open their panels). The screen pushes
 * state back through the set/update methods. showControls shows the row and, through the screen's
 * handler, hides it again (message 3001) five seconds later; a light countdown shows the row while
 * it runs.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.action.ControlActionEvent;

import com.mm.android.playmodule.helper.PlayHelper;
import com.mm.android.playmodule.mvp.presenter.PlaybackPresenter;

public class PlayTopMessageControlView extends LinearLayout implements View.OnClickListener {

    private static final int MSG_HIDE_CONTROLS = 3001;
    private static final long AUTO_HIDE_DELAY = 5000;

    protected PlaybackPresenter presenter;
    private final LinearLayout controlsRow;
    private final TextView playButton;
    private final TextView streamButton;
    private final TextView talkButton;
    protected final TextView ptzButton;
    private final TextView pirButton;
    private final TextView rainBrushButton;
    private final TextView lightLabel;
    private String seekLabel = "";

    public PlayTopMessageControlView(Context context) {
        this(context, null);
    }

    public PlayTopMessageControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        controlsRow = new LinearLayout(context);
        controlsRow.setOrientation(HORIZONTAL);
        addView(controlsRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        playButton = addButton(context, "\u25B6");
        streamButton = addButton(context, "HD");
        talkButton = addButton(context, "\uD83C\uDF99");
        ptzButton = addButton(context, "PTZ");
        pirButton = addButton(context, "PIR");
        rainBrushButton = addButton(context, "\u2614");
        lightLabel = new TextView(context);
        lightLabel.setTextColor(Color.WHITE);
        lightLabel.setGravity(Gravity.CENTER);
        addView(lightLabel, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    private TextView addButton(Context context, String text) {
        TextView button = new TextView(context);
        int padding = (int) (12 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setText(text);
        button.setOnClickListener(this);
        controlsRow.addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    public void bindPresenter(PlaybackPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onClick(View view) {
        if (view == playButton) {
            if (presenter != null) {
                presenter.onPlayPauseClick();
            }
        } else if (view == streamButton) {
            PlayHelper.postEvent(ControlActionEvent.CONTROL_STREAM_ACTION);
        } else if (view == talkButton) {
            PlayHelper.postEvent(ControlActionEvent.OPEN_TALK_LIST_ACTION);
        } else if (view == ptzButton) {
            PlayHelper.postEvent(ControlActionEvent.PTZ_OPEN_ACTION);
        } else if (view == pirButton) {
            PlayHelper.postEvent(ControlActionEvent.PIR_OPEN_ACTION);
        } else if (view == rainBrushButton) {
            PlayHelper.postEvent(ControlActionEvent.RAIN_BRUSH_OPEN_ACTION);
        }
    }

    /** Every button, for a plain camera. */
    public void showDefaultLayout(boolean enabled, int width) {
        applyLayout(enabled, width, true, true);
    }

    /** Single-window devices: no PTZ and no rain brush. */
    public void showSingleLayout(boolean enabled, int width) {
        applyLayout(enabled, width, false, false);
    }

    /** Special devices (door stations and the like): PTZ kept, no rain brush. */
    public void showSpecialLayout(boolean enabled, int width) {
        applyLayout(enabled, width, true, false);
    }

    /** Shows the chosen buttons, enabled or not, in a row as wide as width. */
    private void applyLayout(boolean enabled, int width, boolean showPtz, boolean showRainBrush) {
        ptzButton.setVisibility(showPtz ? VISIBLE : GONE);
        rainBrushButton.setVisibility(showRainBrush ? VISIBLE : GONE);
        for (int i = 0; i < controlsRow.getChildCount(); i++) {
            controlsRow.getChildAt(i).setEnabled(enabled);
        }
        LayoutParams params = (LayoutParams) controlsRow.getLayoutParams();
        params.width = width > 0 ? width : LayoutParams.MATCH_PARENT;
        controlsRow.setLayoutParams(params);
    }

    public void setPaused(boolean paused) {
        playButton.setSelected(paused);
        playButton.setText(paused ? "\u25B6" : "\u275A\u275A");
    }

    public void setStreamSelected(boolean selected) {
        streamButton.setSelected(selected);
    }

    public void setTalking(boolean talking) {
        talkButton.setSelected(talking);
    }

    /** The light state: label is the light's text, on whether the light is on. */
    public void updateSeekLabel(String label, boolean on) {
        seekLabel = label == null ? "" : label;
        lightLabel.setText(seekLabel);
        lightLabel.setSelected(on);
    }

    /** A light countdown in seconds: shown next to the label, and the row shows while it runs. */
    public void updateMode(int countDown, Handler handler) {
        if (countDown > 0) {
            lightLabel.setText(seekLabel + " " + countDown + "s");
            showControls(handler);
        } else {
            lightLabel.setText(seekLabel);
        }
    }

    public void showControls(Handler handler) {
        controlsRow.setVisibility(VISIBLE);
        if (handler != null) {
            handler.removeMessages(MSG_HIDE_CONTROLS);
            handler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLS, AUTO_HIDE_DELAY);
        }
    }

    public void hideControls(Handler handler) {
        if (handler != null) {
            handler.removeMessages(MSG_HIDE_CONTROLS);
        }
        controlsRow.setVisibility(GONE);
    }

    public void resetState() {
        streamButton.setSelected(false);
        talkButton.setSelected(false);
        lightLabel.setSelected(false);
        controlsRow.setVisibility(VISIBLE);
    }
}
