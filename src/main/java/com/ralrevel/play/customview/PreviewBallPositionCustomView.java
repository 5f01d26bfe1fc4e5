/*
 * Ball-position overlay over the surface of the current preview window. It starts hidden; the preview
 * presenter shows it while ball positioning is on and the window is not in full-screen mode.
 */
package com.ralrevel.play.customview;

import android.content.Context;

import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;

public class PreviewBallPositionCustomView extends CustomBaseView {

    public PreviewBallPositionCustomView(Context context) {
        super(context);
        hide();
    }

    @Override
    public String getKey() {
        return "preview_ball_position";
    }

    @Override
    public CustomViewType getCustomViewType() {
        return CustomViewType.IN_SURFACE_WINDOW;
    }
}
