/*
 * Stand-in for the player SDK's plain custom view (com.android.dhsdk.play.customview): the base the
 * app's overlays extend; everything is in CustomBaseView.
 */
package com.android.dhsdk.play.customview;

import android.content.Context;

import com.android.dhsdk.play.windowcomponent.utils.CustomBaseView;

public abstract class SimpleCustomBaseView extends CustomBaseView {
    public SimpleCustomBaseView(Context context) {
        super(context);
    }
}
