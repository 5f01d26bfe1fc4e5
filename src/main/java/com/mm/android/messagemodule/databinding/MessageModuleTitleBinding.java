/*
 * Gives typed access to a title bar whose root is a RelativeLayout. The root holds centre, left
 * and right text and image widgets, plus a centre RelativeLayout and a LinearLayout. The
 * constructor is private, so bind is the single entry point. bind walks ten child ids in a fixed
 * order beneath the root, casts the root to RelativeLayout once for titleLayout and again for
 * rootView, and hands all eleven references to the constructor. A missing child stops the walk and
 * produces an exception naming that child's resource.
 */
package com.mm.android.messagemodule.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;

public final class MessageModuleTitleBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView centerTitle;

    @NonNull
    public final ImageView centerTitleImage;

    @NonNull
    public final RelativeLayout centerLayout;

    @NonNull
    public final LinearLayout centerParent;

    @NonNull
    public final ImageView leftImage;

    @NonNull
    public final ImageView leftImage2;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final ImageView rightImage;

    @NonNull
    public final ImageView rightImage2;

    @NonNull
    public final TextView rightText;

    /**
     * Same object as the root returned by getRoot, since bind casts the root view itself instead
     * of looking up a child.
     */
    @NonNull
    public final RelativeLayout titleLayout;

    private MessageModuleTitleBinding(@NonNull RelativeLayout rootView,
            @NonNull TextView centerTitle, @NonNull ImageView centerTitleImage,
            @NonNull RelativeLayout centerLayout, @NonNull LinearLayout centerParent,
            @NonNull ImageView leftImage, @NonNull ImageView leftImage2, @NonNull TextView leftText,
            @NonNull ImageView rightImage, @NonNull ImageView rightImage2,
            @NonNull TextView rightText, @NonNull RelativeLayout titleLayout)
    {
        this.rootView = rootView;
        this.centerTitle = centerTitle;
        this.centerTitleImage = centerTitleImage;
        this.centerLayout = centerLayout;
        this.centerParent = centerParent;
        this.leftImage = leftImage;
        this.leftImage2 = leftImage2;
        this.leftText = leftText;
        this.rightImage = rightImage;
        this.rightImage2 = rightImage2;
        this.rightText = rightText;
        this.titleLayout = titleLayout;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageModuleTitleBinding bind(@NonNull View rootView) {
        // Looks up each required child in turn; the first missing one is reported by its resource name.
        int id;
        // Any break jumps past the return to the error path, with id still set to the lookup that
        // came back null. For example, if title_center_image is absent, centerTitle is found
        // first, then id becomes IdRes2.title_center_image and that lookup fails. The message then
        // names that resource, and the remaining eight lookups never run.
        missingId:
        {
            id = ViewIds.title_center;
            TextView centerTitle = ViewBindings.findChildViewById(rootView, id);
            if (centerTitle == null) {
                break missingId;
            }

            id = ViewIds.title_center_image;
            ImageView centerTitleImage = ViewBindings.findChildViewById(rootView, id);
            if (centerTitleImage == null) {
                break missingId;
            }

            id = ViewIds.title_center_layout;
            RelativeLayout centerLayout = ViewBindings.findChildViewById(rootView, id);
            if (centerLayout == null) {
                break missingId;
            }

            id = ViewIds.title_center_parent;
            LinearLayout centerParent = ViewBindings.findChildViewById(rootView, id);
            if (centerParent == null) {
                break missingId;
            }

            id = ViewIds.title_left_image;
            ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
            if (leftImage == null) {
                break missingId;
            }

            id = ViewIds.title_left_image2;
            ImageView leftImage2 = ViewBindings.findChildViewById(rootView, id);
            if (leftImage2 == null) {
                break missingId;
            }

            id = ViewIds.title_left_text;
            TextView leftText = ViewBindings.findChildViewById(rootView, id);
            if (leftText == null) {
                break missingId;
            }

            // The cast sits between the left and right lookups, so a root that is not a
            // RelativeLayout throws ClassCastException only after all left-side children were
            // found.
            RelativeLayout titleLayout = (RelativeLayout) rootView;

            id = ViewIds.title_right_image;
            ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
            if (rightImage == null) {
                break missingId;
            }

            id = ViewIds.title_right_image2;
            ImageView rightImage2 = ViewBindings.findChildViewById(rootView, id);
            if (rightImage2 == null) {
                break missingId;
            }

            id = ViewIds.title_right_text;
            TextView rightText = ViewBindings.findChildViewById(rootView, id);
            if (rightText == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order, which puts titleLayout last
            // even though it was obtained before the right-side views.
            return new MessageModuleTitleBinding((RelativeLayout) rootView, centerTitle,
                    centerTitleImage, centerLayout, centerParent, leftImage, leftImage2, leftText,
                    rightImage, rightImage2, rightText, titleLayout);
        }
        // getResourceName turns the numeric id into its package:type/name form for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
