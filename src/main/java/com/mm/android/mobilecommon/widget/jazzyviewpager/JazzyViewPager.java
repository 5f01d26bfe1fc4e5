/*
 * ViewPager with a page transition effect: Standard slides pages side by side, Stack keeps the
 * leaving page in place while the next one slides over it; with fading on, the leaving page
 * fades out. Adapters register each page under its position (setObjectForPosition) so the pager
 * can find it again (findViewFromObject).
 */
package com.mm.android.mobilecommon.widget.jazzyviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class JazzyViewPager extends ViewPager {

    public enum TransitionEffect {
        Standard, Stack
    }

    private final SparseArray<Object> objects = new SparseArray<>();
    private TransitionEffect effect = TransitionEffect.Standard;
    private boolean fadeEnabled;

    public JazzyViewPager(Context context) {
        this(context, null);
    }

    public JazzyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, this::transformPage);
    }

    public void setTransitionEffect(TransitionEffect effect) {
        this.effect = effect;
    }

    public void setFadeEnabled(boolean enabled) {
        this.fadeEnabled = enabled;
    }

    public void setObjectForPosition(Object object, int position) {
        if (object == null) {
            objects.remove(position);
        } else {
            objects.put(position, object);
        }
    }

    public View findViewFromObject(int position) {
        Object object = objects.get(position);
        if (object == null || getAdapter() == null) {
            return null;
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (getAdapter().isViewFromObject(child, object)) {
                return child;
            }
        }
        return null;
    }

    private void transformPage(@NonNull View page, float position) {
        if (effect == TransitionEffect.Stack && position < 0 && position > -1) {
            page.setTranslationX(-position * page.getWidth());
        } else {
            page.setTranslationX(0);
        }
        if (fadeEnabled && position > -1 && position < 1) {
            page.setAlpha(1 - Math.abs(position));
        } else {
            page.setAlpha(1);
        }
    }
}
