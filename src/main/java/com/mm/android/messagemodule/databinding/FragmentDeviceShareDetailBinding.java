/*
 * Binds the device share detail fragment layout: a NestedScrollView root, a ConstraintLayout
 * child, and three included sub-layouts, each wrapped in its own binding class. inflate builds the
 * tree and passes the root to bind. bind finds each required view by id and, for an include, calls
 * that layout's bind on the found view. A missing id ends the search and is reported in a
 * NullPointerException, so only a full set of views yields an instance. No single-argument inflate
 * is offered, so callers always pass a parent and an attach flag.
 */
package com.mm.android.messagemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.databinding.LayoutShareDetailCommonHeaderBinding;
import com.mm.android.mobilecommon.databinding.LayoutShareDetailDeviceChannelListBinding;
import com.mm.android.mobilecommon.databinding.LayoutShareDetailPermissionListBinding;

import app.ids.ViewIds;
import app.resources.LayoutResources;

public final class FragmentDeviceShareDetailBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout layoutParent;

    @NonNull
    public final LayoutShareDetailDeviceChannelListBinding deviceChannelListBinding;

    @NonNull
    public final LayoutShareDetailCommonHeaderBinding commonHeaderBinding;

    @NonNull
    public final LayoutShareDetailPermissionListBinding permissionListBinding;

    private FragmentDeviceShareDetailBinding(@NonNull NestedScrollView rootView,
            @NonNull ConstraintLayout layoutParent,
            @NonNull LayoutShareDetailDeviceChannelListBinding deviceChannelListBinding,
            @NonNull LayoutShareDetailCommonHeaderBinding commonHeaderBinding,
            @NonNull LayoutShareDetailPermissionListBinding permissionListBinding) {
        this.rootView = rootView;
        this.layoutParent = layoutParent;
        this.deviceChannelListBinding = deviceChannelListBinding;
        this.commonHeaderBinding = commonHeaderBinding;
        this.permissionListBinding = permissionListBinding;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceShareDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root that bind expects;
        // the parent, if any, only supplies layout params.
        View root = inflater.inflate(LayoutResources.fragment_device_share_detail, parent, false);
        // A true attachToParent needs a non-null parent, which is dereferenced here with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceShareDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId: {
            // id is set before every lookup, so after a break it identifies the first view that
            // was not found.
            id = ViewIds.layout_parent;
            ConstraintLayout layoutParent = ViewBindings.findChildViewById(rootView, id);
            if (layoutParent == null) {
                break missingId;
            }

            id = ViewIds.layout_share_device_channel_list;
            View view_share_device_channel_list = ViewBindings.findChildViewById(rootView, id);
            if (view_share_device_channel_list == null) {
                break missingId;
            }
            // Views inside the included layout are resolved by that layout's own bind, not checked
            // in this block; this block only confirms the include's root exists.
            LayoutShareDetailDeviceChannelListBinding deviceChannelListBinding = LayoutShareDetailDeviceChannelListBinding.bind(view_share_device_channel_list);

            id = ViewIds.layout_share_device_header;
            View layout_share_device_header = ViewBindings.findChildViewById(rootView, id);
            if (layout_share_device_header == null) {
                break missingId;
            }
            LayoutShareDetailCommonHeaderBinding commonHeaderBinding = LayoutShareDetailCommonHeaderBinding.bind(layout_share_device_header);

            id = ViewIds.layout_share_device_permission_list;
            View view_share_permission_list_binding = ViewBindings.findChildViewById(rootView, id);
            if (view_share_permission_list_binding == null) {
                break missingId;
            }
            LayoutShareDetailPermissionListBinding permissionListBinding = LayoutShareDetailPermissionListBinding.bind(view_share_permission_list_binding);


            // Reached only after all four lookups succeed; the cast fails with ClassCastException
            // if the layout root is not a NestedScrollView.
            return new FragmentDeviceShareDetailBinding((NestedScrollView) rootView, layoutParent,
                    deviceChannelListBinding, commonHeaderBinding, permissionListBinding);
        }
        // Runs only after a break; it converts the stored id into its resource name for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
