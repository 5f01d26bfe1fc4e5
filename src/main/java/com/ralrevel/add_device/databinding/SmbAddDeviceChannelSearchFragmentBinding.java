/*
 * Gives typed, non-null access to the views of the channel-search layout. Its LinearLayout root
 * holds two ConstraintLayouts under btn_ ids, several tip and state layouts, an empty-state
 * layout, two device lists, and count, countdown, retry and selection text views. inflate builds
 * the tree from Layout2.smb_add_device_channel_search_fragment and passes its root to bind, which
 * can also wrap an existing tree. All twenty-one children must be found before the private
 * constructor runs. Ids such as iv_searching and rv_devices are also read by
 * SmbAddDeviceChannelBindFragmentBinding, but each binding checks only its own layout.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.Layout2;

public final class SmbAddDeviceChannelSearchFragmentBinding implements ViewBinding {
    /**
     * Exposed through getRoot. bind casts whatever root it receives, so the layout root must be a
     * LinearLayout or a subclass.
     */
    @NonNull
    private final LinearLayout root;

    /**
     * Typed as ConstraintLayout although its id starts with btn_, so the view under btn_ip_error
     * must be a ConstraintLayout. The same holds for normalBtn.
     */
    @NonNull
    public final ConstraintLayout ipErrorBtn;

    @NonNull
    public final ConstraintLayout normalBtn;

    /**
     * Bound to btn_retry but typed TextView. Any TextView subclass, Button included, satisfies the
     * lookup.
     */
    @NonNull
    public final TextView retryText;

    /**
     * A plain ImageView here, while SmbAddDeviceChannelWifiSearchFragmentBinding reads
     * iv_main_searching as a LottieAnimationView. Changing this view's class in this layout means
     * changing this field's type too.
     */
    @NonNull
    public final ImageView mainSearchingImage;

    @NonNull
    public final LottieAnimationView searchingAnim;

    @NonNull
    public final ImageView selectImage;

    @NonNull
    public final LinearLayout channelErrorCountLayout;

    /**
     * The only layout_ view typed as ConstraintLayout; every other layout_ view here is a
     * LinearLayout.
     */
    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final LinearLayout ipErrorLayout;

    @NonNull
    public final LinearLayout ipTipsLayout;

    @NonNull
    public final LinearLayout normalLayout;

    @NonNull
    public final LinearLayout searchingTipsLayout;

    @NonNull
    public final LinearLayout selectTipsLayout;

    @NonNull
    public final RecyclerView devicesList;

    @NonNull
    public final RecyclerView errorDevicesList;

    @NonNull
    public final TextView bindCountText;

    @NonNull
    public final TextView countdownTipsText;

    @NonNull
    public final TextView goText;

    @NonNull
    public final TextView retrySearchText;

    @NonNull
    public final TextView selectTipsText;

    @NonNull
    public final TextView unbindCountText;

    /**
     * Takes twenty-two positional parameters, many of the same type. bind must pass them in
     * exactly this order, because swapping two TextViews still compiles and silently wires views
     * to the wrong fields.
     */
    private SmbAddDeviceChannelSearchFragmentBinding(
            @NonNull LinearLayout root,
            @NonNull ConstraintLayout ipErrorBtn,
            @NonNull ConstraintLayout normalBtn,
            @NonNull TextView retryText,
            @NonNull ImageView mainSearchingImage,
            @NonNull LottieAnimationView searchingAnim,
            @NonNull ImageView selectImage,
            @NonNull LinearLayout channelErrorCountLayout,
            @NonNull ConstraintLayout emptyLayout,
            @NonNull LinearLayout ipErrorLayout,
            @NonNull LinearLayout ipTipsLayout,
            @NonNull LinearLayout normalLayout,
            @NonNull LinearLayout searchingTipsLayout,
            @NonNull LinearLayout selectTipsLayout,
            @NonNull RecyclerView devicesList,
            @NonNull RecyclerView errorDevicesList,
            @NonNull TextView bindCountText,
            @NonNull TextView countdownTipsText,
            @NonNull TextView goText,
            @NonNull TextView retrySearchText,
            @NonNull TextView selectTipsText,
            @NonNull TextView unbindCountText) {
        this.root = root;
        this.ipErrorBtn = ipErrorBtn;
        this.normalBtn = normalBtn;
        this.retryText = retryText;
        this.mainSearchingImage = mainSearchingImage;
        this.searchingAnim = searchingAnim;
        this.selectImage = selectImage;
        this.channelErrorCountLayout = channelErrorCountLayout;
        this.emptyLayout = emptyLayout;
        this.ipErrorLayout = ipErrorLayout;
        this.ipTipsLayout = ipTipsLayout;
        this.normalLayout = normalLayout;
        this.searchingTipsLayout = searchingTipsLayout;
        this.selectTipsLayout = selectTipsLayout;
        this.devicesList = devicesList;
        this.errorDevicesList = errorDevicesList;
        this.bindCountText = bindCountText;
        this.countdownTipsText = countdownTipsText;
        this.goText = goText;
        this.retrySearchText = retrySearchText;
        this.selectTipsText = selectTipsText;
        this.unbindCountText = unbindCountText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SmbAddDeviceChannelSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, nothing is attached, and the root's layout parameters are not derived
        // from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmbAddDeviceChannelSearchFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflates without attaching, so the returned view is the layout root that bind expects.
        // Passing parent still lets the inflater build layout parameters for that root.
        View root = inflater.inflate(Layout2.smb_add_device_channel_search_fragment, parent, false);
        // Requires a non-null parent when true, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmbAddDeviceChannelSearchFragmentBinding bind(@NonNull View rootView) {
        // Tracks the id being looked up, so the throw after the block can name the view that was
        // absent.
        int id;
        // Lookups run in this order, and the first null breaks out and skips the rest. For
        // example, with both tv_go and tv_unbind_count missing, only tv_go appears in the message.
        missingId: {
            id = AddDeviceViewIds.btn_ip_error;
            // The view type comes from the local variable. A view under btn_ip_error of another
            // class throws ClassCastException here instead of being reported as missing.
            @Nullable ConstraintLayout ipErrorBtn = ViewBindings.findChildViewById(rootView, id);
            if (ipErrorBtn == null) {
                break missingId;
            }
            id = AddDeviceViewIds.btn_normal;
            @Nullable ConstraintLayout normalBtn = ViewBindings.findChildViewById(rootView, id);
            if (normalBtn == null) {
                break missingId;
            }
            id = AddDeviceViewIds.btn_retry;
            @Nullable TextView retryText = ViewBindings.findChildViewById(rootView, id);
            if (retryText == null) {
                break missingId;
            }
            id = AddDeviceViewIds.iv_main_searching;
            @Nullable ImageView mainSearchingImage = ViewBindings.findChildViewById(rootView, id);
            if (mainSearchingImage == null) {
                break missingId;
            }
            id = AddDeviceViewIds.iv_searching;
            @Nullable LottieAnimationView searchingAnim = ViewBindings.findChildViewById(rootView, id);
            if (searchingAnim == null) {
                break missingId;
            }
            id = AddDeviceViewIds.iv_select;
            @Nullable ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
            if (selectImage == null) {
                break missingId;
            }
            id = AddDeviceViewIds.layout_channel_error_count;
            @Nullable LinearLayout channelErrorCountLayout = ViewBindings.findChildViewById(rootView, id);
            if (channelErrorCountLayout == null) {
                break missingId;
            }
            id = AddDeviceViewIds.layout_empty;
            @Nullable ConstraintLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
            if (emptyLayout == null) {
                break missingId;
            }
            id = AddDeviceViewIds.layout_ip_error;
            @Nullable LinearLayout ipErrorLayout = ViewBindings.findChildViewById(rootView, id);
            if (ipErrorLayout == null) {
                break missingId;
            }
            id = AddDeviceViewIds.layout_ip_tips;
            @Nullable LinearLayout ipTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (ipTipsLayout == null) {
                break missingId;
            }
            id = AddDeviceViewIds.layout_normal;
            @Nullable LinearLayout normalLayout = ViewBindings.findChildViewById(rootView, id);
            if (normalLayout == null) {
                break missingId;
            }
            id = AddDeviceViewIds.layout_searching_tips;
            @Nullable LinearLayout searchingTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (searchingTipsLayout == null) {
                break missingId;
            }
            id = AddDeviceViewIds.layout_select_tips;
            @Nullable LinearLayout selectTipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectTipsLayout == null) {
                break missingId;
            }
            id = AddDeviceViewIds.rv_devices;
            @Nullable RecyclerView devicesList = ViewBindings.findChildViewById(rootView, id);
            if (devicesList == null) {
                break missingId;
            }
            id = AddDeviceViewIds.rv_error_devices;
            @Nullable RecyclerView errorDevicesList = ViewBindings.findChildViewById(rootView, id);
            if (errorDevicesList == null) {
                break missingId;
            }
            id = AddDeviceViewIds.tv_bind_count;
            @Nullable TextView bindCountText = ViewBindings.findChildViewById(rootView, id);
            if (bindCountText == null) {
                break missingId;
            }
            id = AddDeviceViewIds.tv_countdown_tips;
            @Nullable TextView countdownTipsText = ViewBindings.findChildViewById(rootView, id);
            if (countdownTipsText == null) {
                break missingId;
            }
            id = AddDeviceViewIds.tv_go;
            @Nullable TextView goText = ViewBindings.findChildViewById(rootView, id);
            if (goText == null) {
                break missingId;
            }
            id = AddDeviceViewIds.tv_retry_search;
            @Nullable TextView retrySearchText = ViewBindings.findChildViewById(rootView, id);
            if (retrySearchText == null) {
                break missingId;
            }
            id = AddDeviceViewIds.tv_select_tips;
            @Nullable TextView selectTipsText = ViewBindings.findChildViewById(rootView, id);
            if (selectTipsText == null) {
                break missingId;
            }
            id = AddDeviceViewIds.tv_unbind_count;
            @Nullable TextView unbindCountText = ViewBindings.findChildViewById(rootView, id);
            if (unbindCountText == null) {
                break missingId;
            }

            // Reached only when all twenty-one lookups returned views. The rootView cast is the
            // last check and throws ClassCastException for a root that is not a LinearLayout.
            return new SmbAddDeviceChannelSearchFragmentBinding((LinearLayout) rootView,
                    ipErrorBtn,
                    normalBtn,
                    retryText,
                    mainSearchingImage,
                    searchingAnim,
                    selectImage,
                    channelErrorCountLayout,
                    emptyLayout,
                    ipErrorLayout,
                    ipTipsLayout,
                    normalLayout,
                    searchingTipsLayout,
                    selectTipsLayout,
                    devicesList,
                    errorDevicesList,
                    bindCountText,
                    countdownTipsText,
                    goText,
                    retrySearchText,
                    selectTipsText,
                    unbindCountText);
        }
        // Reached only through a break. getResourceName turns the int id into its resource name so
        // the message is readable.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
