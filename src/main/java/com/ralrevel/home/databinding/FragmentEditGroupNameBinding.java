/*
 * Binds the fragment_edit_group_name layout: a confirm text button, a CommonTitle bar and an
 * HDClearEditText input inside a ConstraintLayout root. Instances come from inflate, which may
 * attach the result to a parent before binding, or from bind on an existing root. bind fails fast
 * on the first absent id and names it in the exception.
 */
package com.ralrevel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talberel.huadesign.edittext.HDClearEditText;
import com.galtedex.core.ui.title.CommonTitle;

import app.resources2.LayoutIds;
import app.ids.ViewIds;

/**
 * Binding class for `res/layout/fragment_edit_group_name.xml`.
 */
public final class FragmentEditGroupNameBinding implements ViewBinding {

    /**
     * The root layout of this binding.
     */
    @NonNull
    private final ConstraintLayout rootLayout;

    /**
     * Confirm button AppCompatTextView.
     * 确认按钮.
     * ID: actv_confirm
     */
    @NonNull
    public final AppCompatTextView confirmButton;

    /**
     * Common title CommonTitle.
     * 通用标题栏.
     * ID: common_title
     */
    @NonNull
    public final CommonTitle title;

    /**
     * Input text HDClearEditText.
     * 通用输入框.
     * ID: hdcet
     */
    @NonNull
    public final HDClearEditText inputText;

    /**
     * Private constructor for binding.
     *
     * @param rootView The root view.
     * @param confirmButton The confirm button.
     * @param title The common title.
     * @param inputText The input text view.
     */
    private FragmentEditGroupNameBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView confirmButton,
            @NonNull CommonTitle title,
            @NonNull HDClearEditText inputText) {

        // Only bind reaches this constructor, after all three lookups returned non-null views.
        this.rootLayout = rootView;
        this.confirmButton = confirmButton;
        this.title = title;
        this.inputText = inputText;
    }

    /**
     * Binds the view to the specified root view.
     *
     * @param rootView The root view to bind.
     * @return A new FragmentEditGroupNameBinding instance.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static FragmentEditGroupNameBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup so the failure path knows which view was being
        // searched.
        int id = ViewIds.actv_confirm;
        AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            id = ViewIds.common_title;
            // The element with common_title must be a CommonTitle or a subclass. A different class
            // with that id raises ClassCastException at this assignment instead of reaching the
            // null check.
            CommonTitle title = ViewBindings.findChildViewById(rootView, id);
            if (title != null) {
                id = ViewIds.hdcet;
                // hdcet is searched only after both earlier views were found.
                HDClearEditText inputText = ViewBindings.findChildViewById(rootView, id);
                if (inputText != null) {
                    // The cast requires the layout root to be a ConstraintLayout.
                    return new FragmentEditGroupNameBinding(
                            (ConstraintLayout) rootView,
                            confirmButton,
                            title,
                            inputText);
                }
            }
        }
        // Example: with actv_confirm present but common_title absent, id equals
        // ResIds.common_title. The message then ends in id/common_title, and hdcet is never looked
        // up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of FragmentEditGroupNameBinding with optional attachment.
     *
     * @param layoutInflater The layout inflater.
     * @param root The parent view to attach to.
     * @param attachToRoot Whether to attach to the root view.
     * @return A new FragmentEditGroupNameBinding instance.
     */
    @NonNull
    public static FragmentEditGroupNameBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                      @Nullable ViewGroup root,
                                                      boolean attachToRoot) {
        // Inflate without attaching; the view is added to root below when requested.
        View rootView = layoutInflater.inflate(
                LayoutIds.fragment_edit_group_name,
                root,
                false);
        // root must be non-null when attachToRoot is true, because addView is called on it without
        // a check.
        if (attachToRoot) {
            root.addView(rootView);
        }
        // Binding follows attachment, so a missing child throws after the view has already been
        // added to root.
        return bind(rootView);
    }

    /**
     * Returns the ConstraintLayout stored by the constructor, identical to the bound root.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

}
