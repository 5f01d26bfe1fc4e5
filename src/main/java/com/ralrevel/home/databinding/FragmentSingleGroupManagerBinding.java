/*
 * Binds the fragment_single_group_manager layout: a CommonTitle bar, an add-device text view and a
 * RecyclerView for the group's contents under a ConstraintLayout root. inflate inflates the
 * layout, optionally adds it to a parent, and passes it to bind. bind resolves the title,
 * add-device text and list in that order, and throws with the first missing id's name.
 */
package com.ralrevel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtedex.core.ui.title.CommonTitle;

import app.resources2.LayoutIds;
import app.ids.ViewIds;

/**
 * Binding class for `res/layout/fragment_single_group_manager.xml`.
 */
public final class FragmentSingleGroupManagerBinding implements ViewBinding {

    /**
     * The root layout of this binding.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Common title CommonTitle.
     * 通用标题栏.
     * ID: common_title
     */
    @NonNull
    public final CommonTitle title;

    /**
     * Add device text TextView.
     * 添加设备按钮.
     * ID: group_add_device
     */
    @NonNull
    public final TextView addDeviceText;

    /**
     * Group RecyclerView.
     * 设备分组RecyclerView.
     * ID: single_group_rv
     */
    @NonNull
    public final RecyclerView groupList;

    /**
     * Private constructor for binding.
     *
     * @param rootView The root view.
     * @param title The common title.
     * @param addDeviceText The add device text view.
     * @param groupList The group RecyclerView.
     */
    private FragmentSingleGroupManagerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CommonTitle title,
            @NonNull TextView addDeviceText,
            @NonNull RecyclerView groupList) {

        // Only bind calls this constructor, after all three views were found, so each field is
        // non-null.
        this.rootLayout = rootView;
        this.title = title;
        this.addDeviceText = addDeviceText;
        this.groupList = groupList;
    }

    /**
     * Binds the view to the specified root view.
     *
     * @param rootView The root view to bind.
     * @return A new FragmentSingleGroupManagerBinding instance.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static FragmentSingleGroupManagerBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup, so the failure path can name the view that was not
        // found.
        int id = ViewIds.common_title;
        CommonTitle title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = ViewIds.group_add_device;
            // addDeviceText is declared as a plain TextView, so any TextView or subclass with the
            // group_add_device id matches.
            TextView addDeviceText = ViewBindings.findChildViewById(rootView, id);
            if (addDeviceText != null) {
                id = ViewIds.single_group_rv;
                // The lookup is confined to this rootView, so the single_group_rv id shared with
                // the group transfer binding resolves only within this layout.
                RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
                if (groupList != null) {
                    // Reached only when all three children exist. The root is cast to
                    // ConstraintLayout.
                    return new FragmentSingleGroupManagerBinding(
                            (ConstraintLayout) rootView,
                            title,
                            addDeviceText,
                            groupList);
                }
            }
        }
        // Example: if common_title is present but group_add_device is absent, id equals
        // ResIds.group_add_device, and the message ends in id/group_add_device. single_group_rv is
        // never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of FragmentSingleGroupManagerBinding with optional attachment.
     *
     * @param layoutInflater The layout inflater.
     * @param root The parent view to attach to.
     * @param attachToRoot Whether to attach to the root view.
     * @return A new FragmentSingleGroupManagerBinding instance.
     */
    @NonNull
    public static FragmentSingleGroupManagerBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                            @Nullable ViewGroup root,
                                                            boolean attachToRoot) {
        // Inflate without attaching; the view is added to root below when requested.
        View rootView = layoutInflater.inflate(
                LayoutIds.fragment_single_group_manager,
                root,
                false);
        // root must be non-null when attachToRoot is true, since addView is called on it without a
        // check.
        if (attachToRoot) {
            root.addView(rootView);
        }
        // Binding follows attachment, so a missing child throws after the view is already in root.
        return bind(rootView);
    }

    /**
     * Returns the ConstraintLayout stored at construction.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
