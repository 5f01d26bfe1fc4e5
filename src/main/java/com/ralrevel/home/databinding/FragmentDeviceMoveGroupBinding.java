/*
 * Gives typed access to the views of the fragment_device_move_group layout: a cancel text button,
 * a create-group text button, a RecyclerView for groups, a title and a divider line. bind resolves
 * the five children in a fixed order. It either returns a complete binding or throws with the name
 * of the first id it could not find. Both inflate overloads inflate the layout and then delegate
 * to bind.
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

import app.resources2.LayoutIds;
import app.ids.ViewIds;

/**
 * Binding class for `res/layout/fragment_device_move_group.xml`.
 */
public final class FragmentDeviceMoveGroupBinding implements ViewBinding {

    /**
     * The root layout of this binding.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Cancel button AppCompatTextView.
     * 取消按钮.
     * ID: btn_cancel
     */
    @NonNull
    public final AppCompatTextView cancelButton;

    /**
     * Create group button AppCompatTextView.
     * 创建设备分组按钮.
     * ID: btn_create_group
     */
    @NonNull
    public final AppCompatTextView createGroupButton;

    /**
     * Group RecyclerView.
     * 设备分组RecyclerView.
     * ID: rv_group
     */
    @NonNull
    public final RecyclerView groupList;

    /**
     * Title text AppCompatTextView.
     * 文本展示.
     * ID: tv_title
     */
    @NonNull
    public final AppCompatTextView title;

    /**
     * Divider line View.
     * ID: view_line
     */
    @NonNull
    public final View divider;

    /**
     * Private constructor for binding.
     *
     * @param rootView The root view.
     * @param cancelButton The cancel button.
     * @param createGroupButton The create group button.
     * @param groupList The group RecyclerView.
     * @param title The title text view.
     * @param divider The divider line view.
     */
    private FragmentDeviceMoveGroupBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView cancelButton,
            @NonNull AppCompatTextView createGroupButton,
            @NonNull RecyclerView groupList,
            @NonNull AppCompatTextView title,
            @NonNull View divider) {

        // Reached only from bind after all five lookups succeeded, so every field assigned here is
        // non-null.
        this.rootLayout = rootView;
        this.cancelButton = cancelButton;
        this.createGroupButton = createGroupButton;
        this.groupList = groupList;
        this.title = title;
        this.divider = divider;
    }

    /**
     * Binds the view to the specified root view.
     *
     * @param rootView The root view to bind.
     * @return A new FragmentDeviceMoveGroupBinding instance.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static FragmentDeviceMoveGroupBinding bind(@NonNull View rootView) {
        // id tracks the lookup in progress so the failure path below can name whichever view was
        // missing first.
        int id = ViewIds.btn_cancel;
        // Lookups search only the descendants of rootView. A view type that does not match the
        // declared class raises ClassCastException at the assignment instead of yielding null.
        AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, id);
        if (cancelButton != null) {
            id = ViewIds.btn_create_group;
            AppCompatTextView createGroupButton = ViewBindings.findChildViewById(rootView, id);
            if (createGroupButton != null) {
                id = ViewIds.rv_group;
                RecyclerView groupList = ViewBindings.findChildViewById(rootView, id);
                if (groupList != null) {
                    id = ViewIds.tv_title;
                    AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
                    if (title != null) {
                        id = ViewIds.view_line;
                        // divider is declared as a plain View, so any view class carrying the
                        // view_line id satisfies this lookup.
                        View divider = ViewBindings.findChildViewById(rootView, id);
                        if (divider != null) {
                            // Reached only when all five views exist. The root is cast to
                            // ConstraintLayout and throws ClassCastException if the layout root is
                            // another type.
                            return new FragmentDeviceMoveGroupBinding(
                                    (ConstraintLayout) rootView,
                                    cancelButton,
                                    createGroupButton,
                                    groupList,
                                    title,
                                    divider);
                        }
                    }
                }
            }
        }
        // Example: with btn_cancel and btn_create_group present but rv_group absent, id still
        // equals ResIds.rv_group here. The message then ends with id/rv_group, and tv_title and
        // view_line are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of FragmentDeviceMoveGroupBinding.
     *
     * @param layoutInflater The layout inflater.
     * @return A new FragmentDeviceMoveGroupBinding instance.
     */
    @NonNull
    public static FragmentDeviceMoveGroupBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Delegates with a null parent and no attachment, so the root view gets no layout params
        // from a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a new instance of FragmentDeviceMoveGroupBinding with optional attachment.
     *
     * @param layoutInflater The layout inflater.
     * @param root The parent view to attach to.
     * @param attachToRoot Whether to attach to the root view.
     * @return A new FragmentDeviceMoveGroupBinding instance.
     */
    @NonNull
    public static FragmentDeviceMoveGroupBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                         @Nullable ViewGroup root,
                                                         boolean attachToRoot) {
        // Inflate without attaching; the view is added to root below when requested.
        View rootView = layoutInflater.inflate(
                LayoutIds.fragment_device_move_group,
                root,
                false);
        // root must be non-null whenever attachToRoot is true, because addView is called on it
        // directly.
        if (attachToRoot) {
            root.addView(rootView);
        }
        // Binding happens after any attachment, so a missing child raises the exception with the
        // view already added to root.
        return bind(rootView);
    }

    /**
     * Returns the stored root, the same view that was given to bind.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
