/*
 * One page of a guide: the views it highlights, the view shown over the dimmed screen
 * (setMaskView) and the animation played when the page is left.
 */
package com.mm.android.mobilecommon.guide.model;

import android.view.View;
import android.view.animation.Animation;

import java.util.ArrayList;
import java.util.List;

public class GuidePage {

    private final List<HighLight> highLights = new ArrayList<>();
    private View maskView;
    private Animation exitAnimation;

    public static GuidePage newInstance() {
        return new GuidePage();
    }

    public GuidePage addHighLight(View view, HighLight.Shape shape) {
        highLights.add(new HighLight(view, shape));
        return this;
    }

    public GuidePage setMaskView(View maskView) {
        this.maskView = maskView;
        return this;
    }

    public GuidePage setExitAnimation(Animation exitAnimation) {
        this.exitAnimation = exitAnimation;
        return this;
    }

    public List<HighLight> getHighLights() {
        return highLights;
    }

    public View getMaskView() {
        return maskView;
    }

    public Animation getExitAnimation() {
        return exitAnimation;
    }
}
