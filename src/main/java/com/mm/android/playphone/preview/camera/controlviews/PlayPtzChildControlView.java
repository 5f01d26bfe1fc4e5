/*
 * PTZ child panel of the play screens (control types 1 to 3). Type 2 shows a rudder that turns the
 * camera; types 1 and 3 show a pair of buttons that zoom (1) or focus (3) the lens while held.
 * Every operation goes to the presenter's operatePtz on the selected window, started on press and
 * stopped on release.
 */
package com.mm.android.playphone.preview.camera.controlviews;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mm.android.playmodule.dipatcher.PTZDispatcher;
import com.mm.android.playmodule.mvp.presenter.BasePlayPresenter;
import com.mm.android.playmodule.views.rudder.RudderNew;

public class PlayPtzChildControlView extends PlayChildControlView {

    private final RudderNew rudder;
    private final LinearLayout lensPanel;
    private final TextView decreaseButton;
    private final TextView increaseButton;

    public PlayPtzChildControlView(Context context) {
        super(context);
        // 160 dp turned into pixels; at density 2.0 the rudder is 320 by 320 px.
        int size = (int) (160 * context.getResources().getDisplayMetrics().density);
        rudder = new RudderNew(context, null);
        rudder.setRudderListener(new RudderNew.RudderListener() {
            @Override
            public void onRudderOperation(int source, PTZDispatcher.PtzOperationType type, boolean stop) {
                // With no presenter, or one that is not a BasePlayPresenter, rudder moves are
                // ignored. The rudder passes true as the last operatePtz argument, while the lens
                // buttons pass false.
                if (presenter instanceof BasePlayPresenter) {
                    ((BasePlayPresenter) presenter).operatePtz(type, stop, true);
                }
            }
        });
        // Both the rudder and the lens panel are centred in the frame. setControlType keeps
        // exactly one of them visible.
        addView(rudder, new LayoutParams(size, size, Gravity.CENTER));

        lensPanel = new LinearLayout(context);
        lensPanel.setOrientation(LinearLayout.HORIZONTAL);
        decreaseButton = createLensButton(context, "-");
        increaseButton = createLensButton(context, "+");
        lensPanel.addView(decreaseButton);
        lensPanel.addView(increaseButton);
        addView(lensPanel, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // This runs after both rudder and lensPanel are assigned, because the override changes
        // their visibility. Type 1 shows the lens buttons as zoom.
        setControlType(1);
    }

    private TextView createLensButton(Context context, String text) {
        TextView button = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        button.setPadding(padding, padding, padding, padding);
        button.setGravity(Gravity.CENTER);
        button.setTextColor(Color.WHITE);
        button.setTextSize(20);
        button.setText(text);
        button.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                int action = event.getActionMasked();
                // Pressing starts the operation and lifting stops it. A cancel also stops it, so a
                // gesture taken over by a parent view does not leave the lens moving.
                if (action == MotionEvent.ACTION_DOWN) {
                    sendLensOperation(view == increaseButton, false);
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    sendLensOperation(view == increaseButton, true);
                }
                // Returning true consumes the whole gesture, which is needed for the matching UP
                // or CANCEL to reach this listener.
                return true;
            }
        });
        return button;
    }

    private void sendLensOperation(boolean increase, boolean isStop) {
        if (!(presenter instanceof BasePlayPresenter)) {
            return;
        }
        PTZDispatcher.PtzOperationType type;
        // Only type 3 maps to focus; every other type, type 1 included, maps to zoom. For example,
        // type 1 with "+" gives zoomin, and type 3 with "-" gives focus_dec.
        if (getControlType() == 3) {
            type = increase ? PTZDispatcher.PtzOperationType.focus_add : PTZDispatcher.PtzOperationType.focus_dec;
        } else {
            type = increase ? PTZDispatcher.PtzOperationType.zoomin : PTZDispatcher.PtzOperationType.zoomout;
        }
        ((BasePlayPresenter) presenter).operatePtz(type, isStop, false);
    }

    /** Type 2 shows the rudder; every other type shows the lens buttons. */
    @Override
    public void setControlType(int controlType) {
        super.setControlType(controlType);
        // Type 2 shows the rudder and hides the lens panel; any other value does the reverse.
        rudder.setVisibility(controlType == 2 ? View.VISIBLE : View.GONE);
        lensPanel.setVisibility(controlType == 2 ? View.GONE : View.VISIBLE);
    }

    /** Lens buttons sit at the bottom right of the play window, the rudder in its middle. */
    @Override
    public ViewGroup.LayoutParams getViewParams() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The placement depends on the current control type, so setControlType must be called
        // before these params are requested.
        if (getControlType() == 2) {
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
        } else {
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        }
        return params;
    }
}
