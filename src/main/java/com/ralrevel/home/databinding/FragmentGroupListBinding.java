/*
 * Binds the fragment_group_list layout, which holds a create-group text button, a CommonTitle bar
 * and a RecyclerView listing groups under a ConstraintLayout root. inflate builds the view tree,
 * optionally adds it to a parent, and hands it to bind. bind resolves the three children in order
 * and throws with the first missing id's name, so a returned binding always has every field set.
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
 * Binding class for `res/layout/fragment_group_list.xml`.
 */
public final class FragmentGroupListBinding implements ViewBinding {

    /**
     * The root layout of this binding.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Create group button AppCompatTextView.
     * 创建分组按钮.
     * ID: actv_create_group
     */
    @NonNull
    public final AppCompatTextView createGroupButton;

    /**
     * Common title CommonTitle.
     * 通用标题栏.
     * ID: common_title
     */
    @NonNull
    public final CommonTitle title;

    /**
     * Group list RecyclerView.
     * ID: rv_group_list
     */
    @NonNull
    public final RecyclerView groupList;

    /**
     * Private constructor for binding.
     *
     * @param rootView The root view.
     * @param createGroupButton The create group button.
     * @param title The common title.
     * @param groupList The group list RecyclerView.
     */
    private FragmentGroupListBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView createGroupButton,
            @NonNull CommonTitle title,
            @NonNull RecyclerView groupList) {

        // Assigned only from bind, after every lookup has succeeded, so all three view fields are
        // non-null.
        this.rootLayout = rootView;
        this.createGroupButton = createGroupButton;
        this.title = title;
        this.groupList = groupList;
    }

    /**
     * Binds the view to the specified root view.
     *
     * @param rootView The root view to bind.
     * @return A new FragmentGroupListBinding instance.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static FragmentGroupListBinding bind(@NonNull View rootView) {
        // id always holds the id of the lookup in progress, which the failure path reads to build
        // its message.
        int id = ViewIds.actv_create_group;
        AppCompatTextView createGroupButton = ViewBindings.findChildViewById(rootView, id);
        if (createGroupButton != null) {
            id = ViewIds.common_title;
            // The view with common_title must be a CommonTitle or subclass. Otherwise the implicit
            // cast at this assignment throws ClassCastException.
            CommonTitle title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = ViewIds.rv_group_list;
                // rv_group_list is searched only if both earlier views were found.
                RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
                if (groupList != null) {
                    // Reached only when all three lookups succeeded. The root is cast to
                    // ConstraintLayout.
                    return new FragmentGroupListBinding(
                            (ConstraintLayout) rootView,
                            createGroupButton,
                            title,
                            groupList);
                }
            }
        }
        // Example: if actv_create_group is missing, id was never changed. The message names
        // actv_create_group, and the other two ids are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of FragmentGroupListBinding with optional attachment.
     *
     * @param layoutInflater The layout inflater.
     * @param root The parent view to attach to.
     * @param attachToRoot Whether to attach to the root view.
     * @return A new FragmentGroupListBinding instance.
     */
    @NonNull
    public static FragmentGroupListBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                   @Nullable ViewGroup root,
                                                   boolean attachToRoot) {
        // Inflate without attaching; the view is added to root below when requested.
        View rootView = layoutInflater.inflate(
                LayoutIds.fragment_group_list,
                root,
                false);
        // A non-null root is required when attachToRoot is true, since addView is called on it
        // directly.
        if (attachToRoot) {
            root.addView(rootView);
        }
        // bind runs after any attachment, so a failed lookup leaves the inflated view inside root.
        return bind(rootView);
    }

    /**
     * Returns the root stored by the constructor, the same view passed to bind.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
