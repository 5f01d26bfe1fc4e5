/*
 * Binds the fragment_device_offline_helper layout, whose LinearLayout root holds a title text view
 * and a help text view. bind looks up the title first and then the help text, throwing with the
 * missing id's name if either is absent. The inflate overloads inflate the layout and then call
 * bind.
 */
package com.ralrevel.home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.resources2.LayoutIds;
import app.ids.ViewIds;

/**
 * Binding class for `res/layout/fragment_device_offline_helper.xml`.
 */
public final class FragmentDeviceOfflineHelperBinding implements ViewBinding {

    /**
     * The root layout of this binding.
     */
    @NonNull
    private final LinearLayout rootLayout;

    /**
     * Title text AppCompatTextView.
     * 设备离线引导标题.
     * ID: actv_offline_helper_title
     */
    @NonNull
    public final AppCompatTextView titleText;

    /**
     * Help content TextView.
     * 设备离线引导内容.
     * ID: tv_help
     */
    @NonNull
    public final TextView helpText;

    /**
     * Private constructor for binding.
     *
     * @param rootView The root view.
     * @param titleText The title text view.
     * @param helpText The help content text view.
     */
    private FragmentDeviceOfflineHelperBinding(
            @NonNull LinearLayout rootView,
            @NonNull AppCompatTextView titleText,
            @NonNull TextView helpText) {

        // Assigned only after bind found both children, so neither text field is ever null.
        this.rootLayout = rootView;
        this.titleText = titleText;
        this.helpText = helpText;
    }

    /**
     * Binds the view to the specified root view.
     *
     * @param rootView The root view to bind.
     * @return A new FragmentDeviceOfflineHelperBinding instance.
     * @throws NullPointerException if any required view is missing.
     */
    @NonNull
    public static FragmentDeviceOfflineHelperBinding bind(@NonNull View rootView) {
        // id is updated before each lookup so the error message can name the view that failed.
        int id = ViewIds.actv_offline_helper_title;
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, id);
        if (titleText != null) {
            id = ViewIds.tv_help;
            // helpText is declared as a plain TextView, so any TextView or subclass with the
            // tv_help id is accepted.
            TextView helpText = ViewBindings.findChildViewById(rootView, id);
            if (helpText != null) {
                // The root is cast to LinearLayout, unlike the ConstraintLayout roots of most
                // bindings in this package. A differently typed root passed to bind throws
                // ClassCastException here.
                return new FragmentDeviceOfflineHelperBinding(
                        (LinearLayout) rootView,
                        titleText,
                        helpText);
            }
        }
        // Example: when actv_offline_helper_title is absent, id was never reassigned. The message
        // therefore names actv_offline_helper_title, and tv_help is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates a new instance of FragmentDeviceOfflineHelperBinding.
     *
     * @param layoutInflater The layout inflater.
     * @return A new FragmentDeviceOfflineHelperBinding instance.
     */
    @NonNull
    public static FragmentDeviceOfflineHelperBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Uses no parent and no attachment, so the LinearLayout root receives no layout params
        // from a container.
        return inflate(layoutInflater, null, false);
    }

    /**
     * Inflates a new instance of FragmentDeviceOfflineHelperBinding with optional attachment.
     *
     * @param layoutInflater The layout inflater.
     * @param root The parent view to attach to.
     * @param attachToRoot Whether to attach to the root view.
     * @return A new FragmentDeviceOfflineHelperBinding instance.
     */
    @NonNull
    public static FragmentDeviceOfflineHelperBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                             @Nullable ViewGroup root,
                                                             boolean attachToRoot) {
        // Inflate without attaching; the view is added to root below when requested.
        View rootView = layoutInflater.inflate(
                LayoutIds.fragment_device_offline_helper,
                root,
                false);
        // When attachToRoot is true, root must be non-null, since addView is invoked on it
        // directly.
        if (attachToRoot) {
            root.addView(rootView);
        }
        // Binding runs after attachment, so a failed lookup leaves the inflated view already
        // inside root.
        return bind(rootView);
    }

    /**
     * Returns the LinearLayout stored at construction, the same object that was passed to bind.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootLayout;
    }

}
