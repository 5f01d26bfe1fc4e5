/*
 * Binds favorite_new_name_layout. inflate builds the tree and passes it to bind, which looks up a
 * DHLine, a RecyclerView, a ClearPasswordEditText, the save Button and its RelativeLayout, plus
 * the title view, and stores them in a new instance. The lookups run in field order, and the first
 * one that fails ends bind with an exception naming that ID.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.ClearPasswordEditText;
import com.mm.android.mobilecommon.widget.DHLine;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class FavoriteNewNameLayoutBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final DHLine btnLine;

    @NonNull
    public final RecyclerView favoriteFileRv;

    @NonNull
    public final ClearPasswordEditText nameText;

    @NonNull
    public final Button saveBtn;

    @NonNull
    public final RelativeLayout saveBtnLayout;

    /**
     * Binding for the view with ID ViewIds.title, built by TitleBinding.bind, not the raw view.
     */
    @NonNull
    public final TitleBinding titleBinding;

    private FavoriteNewNameLayoutBinding(@NonNull RelativeLayout rootView,
            @NonNull DHLine btnLine, @NonNull RecyclerView favoriteFileRv,
            @NonNull ClearPasswordEditText nameText, @NonNull Button saveBtn,
            @NonNull RelativeLayout saveBtnLayout, @NonNull TitleBinding titleBinding) {
        this.rootView = rootView;
        this.btnLine = btnLine;
        this.favoriteFileRv = favoriteFileRv;
        this.nameText = nameText;
        this.saveBtn = saveBtn;
        this.saveBtnLayout = saveBtnLayout;
        this.titleBinding = titleBinding;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FavoriteNewNameLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment, so the root gets no
        // LayoutParams from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FavoriteNewNameLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. When attachToParent is true, the root is added with
        // addView afterwards, which needs parent to be non-null.
        View root = inflater.inflate(LayoutIds.favorite_new_name_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FavoriteNewNameLayoutBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // A lookup that fails breaks out with id still set to that view's ID; e.g. if btn_line is
        // found but favorite_file_rv is absent, the message names ViewIds.favorite_file_rv.
        missingId: {
            id = ViewIds.btn_line;
            DHLine btnLine = (DHLine) ViewBindings.findChildViewById(rootView, id);
            if (btnLine == null) {
                break missingId;
            }

            id = ViewIds.favorite_file_rv;
            RecyclerView favoriteFileRv = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (favoriteFileRv == null) {
                break missingId;
            }

            id = ViewIds.name_text;
            // Each cast assumes the layout declares that widget type; a different type throws
            // ClassCastException, not the missing-view exception.
            ClearPasswordEditText nameText = (ClearPasswordEditText) ViewBindings.findChildViewById(rootView, id);
            if (nameText == null) {
                break missingId;
            }

            id = ViewIds.save_btn;
            Button saveBtn = (Button) ViewBindings.findChildViewById(rootView, id);
            if (saveBtn == null) {
                break missingId;
            }

            id = ViewIds.save_btn_layout;
            RelativeLayout saveBtnLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
            if (saveBtnLayout == null) {
                break missingId;
            }

            id = ViewIds.title;
            View titleBinding = ViewBindings.findChildViewById(rootView, id);
            if (titleBinding == null) {
                break missingId;
            }
            TitleBinding binding_titleBinding = TitleBinding.bind(titleBinding);

            return new FavoriteNewNameLayoutBinding((RelativeLayout) rootView, btnLine,
                    favoriteFileRv, nameText, saveBtn, saveBtnLayout, binding_titleBinding);
        }
        // Reached only through a break; getResourceName turns the int ID into its resource name
        // for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
