/*
 * Shows the pages of one guide over the activity's content, one after the other: the screen is
 * dimmed except for each page's highlighted views, the page's mask view lies on top, and a tap
 * plays the page's exit animation and moves on; after the last page the guide is removed. A
 * guide with a label shows once per installation unless it is set to always show.
 */
package com.mm.android.mobilecommon.guide.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import com.mm.android.mobilecommon.guide.model.GuidePage;
import com.mm.android.mobilecommon.guide.model.HighLight;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds one guide's state: its own copy of the pages, the index of the page on screen, and the
 * overlay, which exists only while the guide is shown.
 */
public class Controller {

    /**
     * Called only when show actually attaches the overlay, after the first page is set and the
     * label is recorded.
     */
    public interface OnShowListener {
        void onShowed(Controller controller);
    }

    /**
     * Preference file with one boolean per label; it becomes true once that guide has been put on
     * screen.
     */
    private static final String PREFS = "mask_guide";
    /**
     * Drawn as ARGB, this is black at about 70% opacity and dims everything outside the
     * highlights.
     */
    private static final int MASK_COLOR = 0xB2000000;

    private final Activity activity;
    private final String label;
    private final boolean alwaysShow;
    private final List<GuidePage> pages;
    private final OnShowListener onShowListener;
    private GuideLayout layout;
    /**
     * Index into pages; show resets it to 0 and next moves it on.
     */
    private int current;

    public Controller(Activity activity, String label, boolean alwaysShow, List<GuidePage> pages, OnShowListener onShowListener) {
        this.activity = activity;
        this.label = label;
        this.alwaysShow = alwaysShow;
        // Copied so that later changes to the caller's list cannot change a guide that is already
        // built.
        this.pages = new ArrayList<>(pages);
        this.onShowListener = onShowListener;
    }

    public boolean isShowing() {
        // A layout that exists but has no parent counts as not showing.
        return layout != null && layout.getParent() != null;
    }

    public void show() {
        // Returning on an empty list means showPage never calls pages.get on an empty list.
        if (activity == null || isShowing() || pages.isEmpty()) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // A null label is never stored, so that guide shows every time; alwaysShow skips the check
        // but still records the label.
        if (label != null && !alwaysShow && prefs.getBoolean(label, false)) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        current = 0;
        layout = new GuideLayout(activity);
        // Added as the last child of the content, so it lies above every content view and, being
        // clickable, takes the taps.
        content.addView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showPage();
        if (label != null) {
            // Written only after the overlay is attached, so a guide that found no content view is
            // not marked as seen.
            prefs.edit().putBoolean(label, true).apply();
        }
        if (onShowListener != null) {
            onShowListener.onShowed(this);
        }
    }

    private void showPage() {
        // Drops the previous page's mask view before the next one goes in.
        layout.removeAllViews();
        GuidePage page = pages.get(current);
        layout.setPage(page);
        View maskView = page.getMaskView();
        if (maskView != null) {
            // A view can have only one parent, so a mask view still attached elsewhere is detached
            // first; addView would throw otherwise.
            if (maskView.getParent() instanceof ViewGroup) {
                ((ViewGroup) maskView.getParent()).removeView(maskView);
            }
            layout.addView(maskView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void next() {
        Animation exit = pages.get(current).getExitAnimation();
        // With two pages, the first tap moves current to 1 and shows it; the second moves it to 2
        // and removes the guide.
        Runnable advance = () -> {
            current++;
            if (current < pages.size()) {
                showPage();
            } else {
                remove();
            }
        };
        if (exit != null) {
            exit.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Advancing is posted rather than run inside the animation callback, so the
                    // page's views change after the callback returns.
                    layout.post(advance);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            layout.startAnimation(exit);
        } else {
            advance.run();
        }
    }

    public void remove() {
        if (layout != null && layout.getParent() instanceof ViewGroup) {
            layout.clearAnimation();
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        // Clearing the field turns isShowing false, so a later show builds a fresh overlay.
        layout = null;
    }

    @SuppressLint("ViewConstructor")
    private class GuideLayout extends FrameLayout {

        private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private GuidePage page;

        GuideLayout(Context context) {
            super(context);
            // FrameLayout skips onDraw unless this flag is cleared.
            setWillNotDraw(false);
            // On a software layer, the CLEAR paint erases the dim within this view's layer, so the
            // content below shows through instead of the window turning black.
            setLayerType(LAYER_TYPE_SOFTWARE, null);
            clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            setClickable(true);
            setOnClickListener(v -> next());
        }

        void setPage(GuidePage page) {
            this.page = page;
            invalidate();
        }

        @Override
        protected void onDraw(Canvas canvas) {
            canvas.drawColor(MASK_COLOR);
            if (page == null) {
                return;
            }
            // Corner radius for round rectangles, 8 dp converted to pixels.
            float radius = getResources().getDisplayMetrics().density * 8;
            for (HighLight highLight : page.getHighLights()) {
                RectF rect = highLight.getRectF(this);
                switch (highLight.getShape()) {
                    case CIRCLE:
                        // The radius is half of the longer side: an 80×40 rect gives radius 40, so
                        // the circle covers the whole rect.
                        canvas.drawCircle(rect.centerX(), rect.centerY(), Math.max(rect.width(), rect.height()) / 2, clearPaint);
                        break;
                    case OVAL:
                        canvas.drawOval(rect, clearPaint);
                        break;
                    case ROUND_RECTANGLE:
                        canvas.drawRoundRect(rect, radius, radius, clearPaint);
                        break;
                    // Any other shape is cleared as a plain rectangle.
                    default:
                        canvas.drawRect(rect, clearPaint);
                        break;
                }
            }
        }
    }
}
