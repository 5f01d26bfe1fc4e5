/*
 * Connects the guide home layout to typed view references: inflate turns the layout resource into
 * a view tree and passes it to bind. bind looks up six required children by id and builds an
 * instance only when all of them are present. Every field is final and assigned once in the
 * private constructor, so an instance can only come from bind. If a child is missing, binding
 * stops with a NullPointerException that names that id's resource.
 */
package com.mm.android.deviceaddmoudle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.mm.android.deviceaddphone.views.RectIndicator;

import app.ids.ViewIds;
import app.res.LayoutIds;

public final class GuideHomeActivityLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llNext;

    @NonNull
    public final RectIndicator rectIndicator;

    @NonNull
    public final ConstraintLayout titleLayout;

    @NonNull
    public final ImageView titleLeftImage;

    @NonNull
    public final AppCompatTextView tvNext;

    @NonNull
    public final ViewPager viewPager;

    /**
     * Stores the already validated root and children; it is private so that every instance has
     * passed the null checks in bind.
     */
    private GuideHomeActivityLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llNext,
                                          @NonNull RectIndicator rectIndicator, @NonNull ConstraintLayout titleLayout,
                                          @NonNull ImageView titleLeftImage, @NonNull AppCompatTextView tvNext,
                                          @NonNull ViewPager viewPager) {
        this.rootView = rootView;
        this.llNext = llNext;
        this.rectIndicator = rectIndicator;
        this.titleLayout = titleLayout;
        this.titleLeftImage = titleLeftImage;
        this.tvNext = tvNext;
        this.viewPager = viewPager;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a
     * container.
     */
    @NonNull
    public static GuideHomeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static GuideHomeActivityLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached so that the returned view is the layout root itself;
        // attaching here would make LayoutInflater return the parent instead. When attachToParent
        // is true, parent must be non-null, because addView is called on it.
        View root = inflater.inflate(LayoutIds.guide_home_activity_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Checks the ids in a fixed order, from ll_next through vp, and stops at the first one it
     * cannot find, so a single call reports only one missing view.
     */
    @NonNull
    public static GuideHomeActivityLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the id of the first missing view
        missingId:
        {
            id = ViewIds.ll_next;
            LinearLayout llNext = ViewBindings.findChildViewById(rootView, id);
            if (llNext == null) {
                break missingId;
            }

            id = ViewIds.ri_indicator;
            RectIndicator rectIndicator = ViewBindings.findChildViewById(rootView, id);
            if (rectIndicator == null) {
                break missingId;
            }

            id = ViewIds.title;
            ConstraintLayout titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }

            id = ViewIds.title_left_image;
            ImageView titleLeftImage = ViewBindings.findChildViewById(rootView, id);
            if (titleLeftImage == null) {
                break missingId;
            }

            id = ViewIds.tv_next;
            AppCompatTextView tvNext = ViewBindings.findChildViewById(rootView, id);
            if (tvNext == null) {
                break missingId;
            }

            id = ViewIds.vp;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // Reached only when all six lookups have succeeded; the root must be a
            // ConstraintLayout, or this cast throws ClassCastException.
            return new GuideHomeActivityLayoutBinding((ConstraintLayout) rootView, llNext, rectIndicator, titleLayout,
                    titleLeftImage, tvNext, viewPager);
        }
        // Example: if ll_next is found but ri_indicator is not, id still holds IdRes2.ri_indicator
        // at this point, so the message carries that resource's name.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
