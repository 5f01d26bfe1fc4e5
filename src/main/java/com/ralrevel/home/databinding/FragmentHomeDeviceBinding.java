/*
 * Binds the fragment_home_device layout, a FrameLayout root containing a single HomeRecyclerView
 * that lists devices. bind looks up that one child and throws with its resource name if it is
 * absent. The inflate methods inflate the layout, optionally attach it, and then call bind.
 */
package com.ralrevel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ralrevel.home.ui.widget.HomeRecyclerView;

import app.resources2.LayoutIds;
import app.ids.ViewIds;

/**
 * Binding class for `res/layout/fragment_home_device.xml`.
 */
public final class FragmentHomeDeviceBinding implements ViewBinding {

    /**
     * The root layout of this binding.
     */
    @NonNull
    private final FrameLayout rootLayout;

    /**
     * Device list HomeRecyclerView (custom widget).
     * 设备列表.
     * ID: hrv
     */
    @NonNull
    public final HomeRecyclerView hrv;

    /**
     * Private constructor for binding.
     *
     * @param rootView The root view.
     * @param hrv The device list recycler view.
     */
    private FragmentHomeDeviceBinding(
            @NonNull FrameLayout rootView,
            @NonNull HomeRecyclerView hrv) {

        // Reached only when bind found the HomeRecyclerView, so hrv is never null.
        this.rootLayout = rootView;
        this.hrv = hrv;
    }

    /**
     * Binds the view to the specified root view.
     *
     * @param rootView The root view to bind.
     * @return A new FragmentHomeDeviceBinding instance.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static FragmentHomeDeviceBinding bind(@NonNull View rootView) {
        // With only one required child, bind uses a single early-exit check instead of nested null
        // checks.
        int id = ViewIds.hrv;
        HomeRecyclerView hrv = ViewBindings.findChildViewById(rootView, id);
        // findChildViewById returns null when rootView is not a ViewGroup or has no descendant
        // with this id. Both cases end in the exception below.
        if (hrv == null) {
            // getResourceName turns the numeric id into its package:type/entry form, so the
            // message ends in id/hrv.
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // The cast requires the root to be a FrameLayout. Another root type throws
        // ClassCastException here.
        return new FragmentHomeDeviceBinding((FrameLayout) rootView, hrv);
    }

    /**
     * Inflates a new instance of FragmentHomeDeviceBinding.
     *
     * @param layoutInflater The layout inflater.
     * @return A new FragmentHomeDeviceBinding instance.
     */
    @NonNull
    public static FragmentHomeDeviceBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Passes a null parent and no attachment, so the FrameLayout root gets no layout params
        // from a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a new instance of FragmentHomeDeviceBinding with optional attachment.
     *
     * @param layoutInflater The layout inflater.
     * @param root The parent view to attach to.
     * @param attachToRoot Whether to attach to the root view.
     * @return A new FragmentHomeDeviceBinding instance.
     */
    @NonNull
    public static FragmentHomeDeviceBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                    @Nullable ViewGroup root,
                                                    boolean attachToRoot) {
        // Inflate without attaching; the view is added to root below when requested.
        View rootView = layoutInflater.inflate(
                LayoutIds.fragment_home_device,
                root,
                false);
        // When attachToRoot is true, root must be non-null, since addView is invoked on it
        // directly.
        if (attachToRoot) {
            root.addView(rootView);
        }
        // bind runs after attachment, so a missing hrv child throws with the view already inside
        // root.
        return bind(rootView);
    }

    /**
     * Returns the FrameLayout stored by the constructor, the same view passed to bind.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return rootLayout;
    }

}
