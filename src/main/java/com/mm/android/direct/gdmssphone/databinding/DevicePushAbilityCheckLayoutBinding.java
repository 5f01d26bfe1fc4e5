/*
 * Binds the views of device_push_ability_check_layout. inflate builds the view tree and hands it
 * to bind, which finds three TextViews and the title view and wraps them in a new instance.
 * Callers then reach those views through the public fields and reach the root through getRoot.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class DevicePushAbilityCheckLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView selectDevice;

    @NonNull
    public final TextView staticTips;

    @NonNull
    public final TextView tips;

    @NonNull
    public final TitleBinding titleBinding;

    /**
     * Private, so bind is the only way to build an instance, and each field is set from a view
     * that was found non-null.
     */
    private DevicePushAbilityCheckLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView selectDevice, @NonNull TextView staticTips, @NonNull TextView tips,
            @NonNull TitleBinding titleBinding) {
        this.rootView = rootView;
        this.selectDevice = selectDevice;
        this.staticTips = staticTips;
        this.tips = tips;
        this.titleBinding = titleBinding;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DevicePushAbilityCheckLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root's XML layout parameters are not turned into LayoutParams,
        // and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DevicePushAbilityCheckLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build layout params. Attachment is done by
        // hand below, and parent must be non-null when attachToParent is true or addView throws.
        View root = inflater.inflate(LayoutIds.device_push_ability_check_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DevicePushAbilityCheckLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // id keeps the last ID tried, so a break leaves it naming the missing view; e.g. if
        // select_device and static_tips are found but tips is not, the message names ViewIds.tips.
        missingId: {
            id = ViewIds.select_device;
            TextView selectDevice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (selectDevice == null) {
                break missingId;
            }

            id = ViewIds.static_tips;
            TextView staticTips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (staticTips == null) {
                break missingId;
            }

            id = ViewIds.tips;
            TextView tips = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = ViewIds.title;
            View titleBinding = ViewBindings.findChildViewById(rootView, id);
            if (titleBinding == null) {
                break missingId;
            }
            // The view found by ViewIds.title is wrapped in its own TitleBinding rather than
            // stored as a plain view.
            TitleBinding binding_titleBinding = TitleBinding.bind(titleBinding);

            // The cast throws ClassCastException if the root is not a RelativeLayout, even after
            // every child was found.
            return new DevicePushAbilityCheckLayoutBinding((RelativeLayout) rootView, selectDevice,
                    staticTips, tips, binding_titleBinding);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
