/*
 * Binds fragment_settings_mine. inflate builds the tree, and bind finds twelve child views by ID:
 * seven MultiItemView rows, two ImageViews, a user-info LinearLayout, a MultiItemContainer and a
 * name TextView. The root itself is cast to LinearLayout and stored twice, as rootView and
 * rootLayout. The lookups run in a fixed order inside a labeled block, and the first one that
 * returns null ends bind with a NullPointerException that names the missing ID.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.itemview.MultiItemContainer;
import com.mm.android.mobilecommon.widget.itemview.MultiItemView;

import app.res5.LayoutIds;
import app.ids.ViewIds;

public final class FragmentSettingsMineBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The first of seven MultiItemView rows. All of them are required, and bind checks them in
     * declaration order.
     */
    @NonNull
    public final MultiItemView aboutAndLegal;

    @NonNull
    public final ImageView ivMinePhoto;

    @NonNull
    public final ImageView ivMineQrcode;

    @NonNull
    public final LinearLayout llUserInfo;

    @NonNull
    public final MultiItemView mivHelpFeedback;

    @NonNull
    public final MultiItemView mivMyFiles;

    @NonNull
    public final MultiItemView mivSettings;

    @NonNull
    public final MultiItemView mivToolManager;

    @NonNull
    public final MultiItemView mivUserService;

    @NonNull
    public final MultiItemView mivValueAddedService;

    /**
     * Same object as rootView. bind passes the cast root for both, so this field is not found by
     * ID and cannot be reported missing.
     */
    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final MultiItemContainer topMultiItemContainer;

    @NonNull
    public final TextView tvMineName;

    /**
     * Private; bind is the only caller, and it passes each view only after its lookup returned
     * non-null.
     */
    private FragmentSettingsMineBinding(@NonNull LinearLayout rootView,
            @NonNull MultiItemView aboutAndLegal, @NonNull ImageView ivMinePhoto,
            @NonNull ImageView ivMineQrcode, @NonNull LinearLayout llUserInfo,
            @NonNull MultiItemView mivHelpFeedback, @NonNull MultiItemView mivMyFiles,
            @NonNull MultiItemView mivSettings, @NonNull MultiItemView mivToolManager,
            @NonNull MultiItemView mivUserService,
            @NonNull MultiItemView mivValueAddedService, @NonNull LinearLayout rootLayout,
            @NonNull MultiItemContainer topMultiItemContainer, @NonNull TextView tvMineName) {
        this.rootView = rootView;
        this.aboutAndLegal = aboutAndLegal;
        this.ivMinePhoto = ivMinePhoto;
        this.ivMineQrcode = ivMineQrcode;
        this.llUserInfo = llUserInfo;
        this.mivHelpFeedback = mivHelpFeedback;
        this.mivMyFiles = mivMyFiles;
        this.mivSettings = mivSettings;
        this.mivToolManager = mivToolManager;
        this.mivUserService = mivUserService;
        this.mivValueAddedService = mivValueAddedService;
        this.rootLayout = rootLayout;
        this.topMultiItemContainer = topMultiItemContainer;
        this.tvMineName = tvMineName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentSettingsMineBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false; parent only supplies layout params. The manual addView
        // below requires parent to be non-null when attachToParent is true.
        View root = inflater.inflate(LayoutIds.fragment_settings_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentSettingsMineBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing one is reported by name.
        int id;
        // id is reassigned before each lookup, so on a break it still holds the ID that failed;
        // e.g. if the first eight lookups succeed and miv_user_service is absent, the message
        // names ViewIds.miv_user_service.
        missingId: {
            id = ViewIds.about_and_legal;
            MultiItemView aboutAndLegal = (MultiItemView) ViewBindings.findChildViewById(rootView, id);
            if (aboutAndLegal == null) {
                break missingId;
            }

            id = ViewIds.iv_mine_photo;
            ImageView ivMinePhoto = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMinePhoto == null) {
                break missingId;
            }

            id = ViewIds.iv_mine_qrcode;
            ImageView ivMineQrcode = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMineQrcode == null) {
                break missingId;
            }

            id = ViewIds.ll_user_info;
            LinearLayout llUserInfo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llUserInfo == null) {
                break missingId;
            }

            id = ViewIds.miv_help_feedback;
            MultiItemView mivHelpFeedback = (MultiItemView) ViewBindings.findChildViewById(rootView, id);
            if (mivHelpFeedback == null) {
                break missingId;
            }

            id = ViewIds.miv_my_files;
            MultiItemView mivMyFiles = (MultiItemView) ViewBindings.findChildViewById(rootView, id);
            if (mivMyFiles == null) {
                break missingId;
            }

            id = ViewIds.miv_settings;
            MultiItemView mivSettings = (MultiItemView) ViewBindings.findChildViewById(rootView, id);
            if (mivSettings == null) {
                break missingId;
            }

            id = ViewIds.miv_tool_manager;
            MultiItemView mivToolManager = (MultiItemView) ViewBindings.findChildViewById(rootView, id);
            if (mivToolManager == null) {
                break missingId;
            }

            id = ViewIds.miv_user_service;
            MultiItemView mivUserService = (MultiItemView) ViewBindings.findChildViewById(rootView, id);
            if (mivUserService == null) {
                break missingId;
            }

            id = ViewIds.miv_value_added_service;
            MultiItemView mivValueAddedService = (MultiItemView) ViewBindings.findChildViewById(rootView, id);
            if (mivValueAddedService == null) {
                break missingId;
            }

            // The root is cast here, between lookups, and id is not changed. If the root is not a
            // LinearLayout this throws ClassCastException, only after the first ten lookups have
            // passed.
            LinearLayout rootLayout = (LinearLayout) rootView;

            id = ViewIds.top_multiItemContainer;
            // The container is looked up like any other child, so its ID must sit under the root;
            // its own children are not bound here.
            MultiItemContainer topMultiItemContainer = (MultiItemContainer) ViewBindings.findChildViewById(rootView, id);
            if (topMultiItemContainer == null) {
                break missingId;
            }

            id = ViewIds.tv_mine_name;
            TextView tvMineName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvMineName == null) {
                break missingId;
            }

            // rootLayout is passed twice, as rootView and as the rootLayout field, so getRoot and
            // rootLayout return the same LinearLayout.
            return new FragmentSettingsMineBinding(rootLayout, aboutAndLegal,
                    ivMinePhoto, ivMineQrcode, llUserInfo, mivHelpFeedback, mivMyFiles, mivSettings,
                    mivToolManager, mivUserService, mivValueAddedService, rootLayout,
                    topMultiItemContainer, tvMineName);
        }
        // Reached only through a break; getResourceName turns the int ID into a readable resource
        // name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
