/*
 * Tip shown with the ball-position overlay over the surface of the current preview window. It starts
 * hidden; the preview presenter shows it together with the overlay when the tip is due.
 */
package com.ralrevel.play.customview;

import android.content.Context;

import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;

public class PreviewBallPositionTipCustomView extends CustomBaseView {

    public PreviewBallPositionTipCustomView(Context context) {
        super(context);
        hide();
    }

    @Override
    public String getKey() {
        return "preview_ball_position_tip";
    }

    @Override
    public CustomViewType getCustomViewType() {
        return CustomViewType.IN_SURFACE_WINDOW;
    }
}
