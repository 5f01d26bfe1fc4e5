/*
 * Gives typed access to the views of the channel-bind layout: a LinearLayout root with a searching
 * animation, tips and bottom-button layouts, two device lists and four text views. inflate builds
 * the tree from Layout2.smb_add_device_channel_bind_fragment and hands its root to bind. bind can
 * also wrap a tree that already exists. bind finds every required child by id before the private
 * constructor runs, so an instance it returns never holds a null field.
 */
package com.ralrevel.add_device.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.ralrevel.add_device.AddDeviceViewIds;
import com.ralrevel.add_device.Layout2;

public final class SmbAddDeviceChannelBindFragmentBinding implements ViewBinding {
    /**
     * Kept private and reached through getRoot, which ViewBinding requires.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final LottieAnimationView searchingAnim;

    @NonNull
    public final LinearLayout bottomBtnLayout;

    @NonNull
    public final LinearLayout tipsLayout;

    @NonNull
    public final RecyclerView devicesList;

    @NonNull
    public final RecyclerView errorDevicesList;

    @NonNull
    public final TextView addText;

    @NonNull
    public final TextView errorTipsText;

    @NonNull
    public final TextView finishText;

    @NonNull
    public final TextView tipsText;

    private SmbAddDeviceChannelBindFragmentBinding(
            @NonNull LinearLayout root,
            @NonNull LottieAnimationView searchingAnim,
            @NonNull LinearLayout bottomBtnLayout,
            @NonNull LinearLayout tipsLayout,
            @NonNull RecyclerView devicesList,
            @NonNull RecyclerView errorDevicesList,
            @NonNull TextView addText,
            @NonNull TextView errorTipsText,
            @NonNull TextView finishText,
            @NonNull TextView tipsText) {
        this.root = root;
        this.searchingAnim = searchingAnim;
        this.bottomBtnLayout = bottomBtnLayout;
        this.tipsLayout = tipsLayout;
        this.devicesList = devicesList;
        this.errorDevicesList = errorDevicesList;
        this.addText = addText;
        this.errorTipsText = errorTipsText;
        this.finishText = finishText;
        this.tipsText = tipsText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SmbAddDeviceChannelBindFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater has nothing to take the root's layout parameters from, and
        // nothing is attached. The caller must place getRoot() in a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmbAddDeviceChannelBindFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passes false even when attaching and then adds the view by hand, because with true the
        // inflater would return the parent while bind needs the layout's own root. The parent is
        // still passed so the root gets layout parameters from it.
        View root = inflater.inflate(Layout2.smb_add_device_channel_bind_fragment, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is then called on
        // it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmbAddDeviceChannelBindFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a break it still names the missing
        // view.
        int id;
        // Each lookup breaks out of this labelled block on null, and the block otherwise ends in a
        // return, so the throw below runs only for a missing view. Lookups go in a fixed order, so
        // only the first missing view is reported.
        missingId: {
            id = AddDeviceViewIds.iv_searching;
            // The result type is inferred from the local variable. A view with this id but of
            // another class therefore throws ClassCastException here instead of reaching the
            // break.
            @Nullable LottieAnimationView searchingAnim = ViewBindings.findChildViewById(rootView, id);
            if (searchingAnim == null) {
                break missingId;
            }
            id = AddDeviceViewIds.layoutBottomBtn;
            @Nullable LinearLayout bottomBtnLayout = ViewBindings.findChildViewById(rootView, id);
            if (bottomBtnLayout == null) {
                break missingId;
            }
            id = AddDeviceViewIds.layout_tips;
            @Nullable LinearLayout tipsLayout = ViewBindings.findChildViewById(rootView, id);
            if (tipsLayout == null) {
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
            id = AddDeviceViewIds.tv_add;
            @Nullable TextView addText = ViewBindings.findChildViewById(rootView, id);
            if (addText == null) {
                break missingId;
            }
            id = AddDeviceViewIds.tv_error_tips;
            @Nullable TextView errorTipsText = ViewBindings.findChildViewById(rootView, id);
            if (errorTipsText == null) {
                break missingId;
            }
            id = AddDeviceViewIds.tv_finish;
            @Nullable TextView finishText = ViewBindings.findChildViewById(rootView, id);
            if (finishText == null) {
                break missingId;
            }
            id = AddDeviceViewIds.tv_tips;
            @Nullable TextView tipsText = ViewBindings.findChildViewById(rootView, id);
            if (tipsText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a LinearLayout.
            return new SmbAddDeviceChannelBindFragmentBinding(
                    (LinearLayout) rootView,
                    searchingAnim,
                    bottomBtnLayout,
                    tipsLayout,
                    devicesList,
                    errorDevicesList,
                    addText,
                    errorTipsText,
                    finishText,
                    tipsText);
        }
        // Example: if tv_finish is absent, the first seven lookups succeed and id is left at
        // AddDeviceViewIds.tv_finish. The message then ends with that id's resource name from
        // getResourceName.
        throw new NullPointerException(
                "Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
