/*
 * Binds the fragment_group_transfer_device layout: a CommonTitle bar, a confirm text view and a
 * RecyclerView of groups under a ConstraintLayout root. The inflate method inflates the layout,
 * optionally adds it to a parent, and passes the result to bind. bind resolves the title first,
 * then confirm_tv, then single_group_rv, throwing with the first missing id's name.
 */
package com.ralrevel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.galtedex.core.ui.title.CommonTitle;

import app.resources2.LayoutIds;
import app.ids.ViewIds;

/**
 * Binding class for `res/layout/fragment_group_transfer_device.xml`.
 */
public final class FragmentGroupTransferDeviceBinding implements ViewBinding {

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
     * Confirm text AppCompatTextView.
     * 确认.
     * ID: confirm_tv
     */
    @NonNull
    public final AppCompatTextView confirmText;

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
     * @param confirmText The confirm text view.
     * @param groupList The group RecyclerView.
     */
    private FragmentGroupTransferDeviceBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull CommonTitle title,
            @NonNull AppCompatTextView confirmText,
            @NonNull RecyclerView groupList) {

        // Only bind calls this constructor, after all three views were found, so no field is null.
        this.rootLayout = rootView;
        this.title = title;
        this.confirmText = confirmText;
        this.groupList = groupList;
    }

    /**
     * Binds the view to the specified root view.
     *
     * @param rootView The root view to bind.
     * @return A new FragmentGroupTransferDeviceBinding instance.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static FragmentGroupTransferDeviceBinding bind(@NonNull View rootView) {
        // The lookup order here starts with the title bar. A failure therefore reports
        // common_title before any other id.
        int id = ViewIds.common_title;
        CommonTitle title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = ViewIds.confirm_tv;
            // confirm_tv is searched only after the title was found.
            AppCompatTextView confirmText = ViewBindings.findChildViewById(rootView, id);
            if (confirmText != null) {
                id = ViewIds.single_group_rv;
                // The same id name single_group_rv is also looked up by the single-group manager
                // binding. Each search is confined to the rootView passed in, so the two layouts
                // do not interfere.
                RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
                if (groupList != null) {
                    // The root is cast to ConstraintLayout. A root of another class throws
                    // ClassCastException here, after all three children were resolved.
                    return new FragmentGroupTransferDeviceBinding(
                            (ConstraintLayout) rootView,
                            title,
                            confirmText,
                            groupList);
                }
            }
        }
        // Example: with common_title and confirm_tv present but single_group_rv absent, id equals
        // ResIds.single_group_rv, and the message ends in id/single_group_rv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of FragmentGroupTransferDeviceBinding with optional attachment.
     *
     * @param layoutInflater The layout inflater.
     * @param root The parent view to attach to.
     * @param attachToRoot Whether to attach to the root view.
     * @return A new FragmentGroupTransferDeviceBinding instance.
     */
    @NonNull
    public static FragmentGroupTransferDeviceBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                              @Nullable ViewGroup root,
                                                              boolean attachToRoot) {
        // Inflate without attaching; the view is added to root below when requested.
        View rootView = layoutInflater.inflate(
                LayoutIds.fragment_group_transfer_device,
                root,
                false);
        // root must be non-null when attachToRoot is true, because addView is called on it
        // directly.
        if (attachToRoot) {
            root.addView(rootView);
        }
        // The view is bound after attachment, so if a child is missing, root already contains the
        // inflated view when the exception is thrown.
        return bind(rootView);
    }

    /**
     * Returns the ConstraintLayout kept from construction.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
