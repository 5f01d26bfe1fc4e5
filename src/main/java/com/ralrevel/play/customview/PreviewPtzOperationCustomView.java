/*
 * Area over a preview cell that holds the PTZ cruise buttons. It starts hidden; the cruise pop-up and the
 * favorite-point editor show it while they are open and hide it again when they close.
 */
package com.ralrevel.play.customview;

import android.content.Context;

import com.android.dhsdk.play.windowcomponent.CustomViewType;
import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;

public class PreviewPtzOperationCustomView extends CustomBaseView {

    public PreviewPtzOperationCustomView(Context context) {
        super(context);
        hide();
    }

    @Override
    public String getKey() {
        return "preview_ptz_operation";
    }

    @Override
    public CustomViewType getCustomViewType() {
        return CustomViewType.IN_CELL_WINDOW;
    }
}
