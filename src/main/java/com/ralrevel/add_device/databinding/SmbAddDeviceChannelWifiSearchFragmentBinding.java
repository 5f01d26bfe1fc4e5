/*
 * Gives typed, non-null access to the views of the layout inflated from
 * Layout2.smb_add_device_channel_wifi_search_fragment. Its fields follow
 * SmbAddDeviceChannelSearchFragmentBinding and add a select-all text, a second countdown tip and
 * two extra count texts. It also reads iv_main_searching as a LottieAnimationView and
 * layout_searching_tips as a ConstraintLayout. inflate builds the tree and passes its root to
 * bind, which may also be called alone on an existing tree. bind finds all twenty-five children in
 * a fixed order before the private constructor runs.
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

public final class SmbAddDeviceChannelWifiSearchFragmentBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the root it receives, so the layout root must be a
     * LinearLayout or a subclass.
     */
    @NonNull
    private final LinearLayout root;

    @NonNull
    public final ConstraintLayout ipErrorBtn;

    @NonNull
    public final ConstraintLayout normalBtn;

    /**
     * Bound to btn_retry but typed TextView, so any TextView subclass under that id passes the
     * lookup.
     */
    @NonNull
    public final TextView retryText;

    /**
     * Same iv_main_searching id as in SmbAddDeviceChannelSearchFragmentBinding, but read here as a
     * LottieAnimationView. A plain ImageView under that id in this layout would fail the lookup
     * with ClassCastException.
     */
    @NonNull
    public final LottieAnimationView mainSearchingAnim;

    @NonNull
    public final LottieAnimationView searchingAnim;

    @NonNull
    public final ImageView selectImage;

    @NonNull
    public final LinearLayout channelErrorCountLayout;

    @NonNull
    public final ConstraintLayout emptyLayout;

    @NonNull
    public final LinearLayout ipErrorLayout;

    @NonNull
    public final LinearLayout ipTipsLayout;

    @NonNull
    public final LinearLayout normalLayout;

    /**
     * A ConstraintLayout here, unlike the LinearLayout that
     * SmbAddDeviceChannelSearchFragmentBinding expects under the same id.
     */
    @NonNull
    public final ConstraintLayout searchingTipsLayout;

    @NonNull
    public final LinearLayout selectTipsLayout;

    @NonNull
    public final RecyclerView devicesList;

    @NonNull
    public final RecyclerView errorDevicesList;

    /**
     * bindCountText and bindCountTxt come from two distinct ids, tv_bind_count and
     * tv_bind_count_txt, and both must exist in the layout. unbindCountText and unbindCountTxt
     * pair up the same way.
     */
    @NonNull
    public final TextView bindCountText;

    @NonNull
    public final TextView bindCountTxt;

    @NonNull
    public final TextView countdownTipsText;

    /**
     * Read from tv_countdown_tips2, which is a separate view from tv_countdown_tips.
     */
    @NonNull
    public final TextView countdownTips2Text;

    @NonNull
    public final TextView goText;

    @NonNull
    public final TextView retrySearchText;

    /**
     * Bound to tvSelectAll, the one camel-case id this binding reads. The name must match the
     * AddDeviceViewIds constant exactly.
     */
    @NonNull
    public final TextView selectAllText;

    @NonNull
    public final TextView selectTipsText;

    @NonNull
    public final TextView unbindCountText;

    @NonNull
    public final TextView unbindCountTxt;

    /**
     * Takes twenty-six positional parameters in the order bind passes them. bindCountText and
     * bindCountTxt are adjacent TextViews, so swapping them in the call compiles yet crosses the
     * two fields.
     */
    private SmbAddDeviceChannelWifiSearchFragmentBinding(
            @NonNull LinearLayout root,
            @NonNull ConstraintLayout ipErrorBtn,
            @NonNull ConstraintLayout normalBtn,
            @NonNull TextView retryText,
            @NonNull LottieAnimationView mainSearchingAnim,
            @NonNull LottieAnimationView searchingAnim,
            @NonNull ImageView selectImage,
            @NonNull LinearLayout channelErrorCountLayout,
            @NonNull ConstraintLayout emptyLayout,
            @NonNull LinearLayout ipErrorLayout,
            @NonNull LinearLayout ipTipsLayout,
            @NonNull LinearLayout normalLayout,
            @NonNull ConstraintLayout searchingTipsLayout,
            @NonNull LinearLayout selectTipsLayout,
            @NonNull RecyclerView devicesList,
            @NonNull RecyclerView errorDevicesList,
            @NonNull TextView bindCountText,
            @NonNull TextView bindCountTxt,
            @NonNull TextView countdownTipsText,
            @NonNull TextView countdownTips2Text,
            @NonNull TextView goText,
            @NonNull TextView retrySearchText,
            @NonNull TextView selectAllText,
            @NonNull TextView selectTipsText,
            @NonNull TextView unbindCountText,
            @NonNull TextView unbindCountTxt) {
        this.root = root;
        this.ipErrorBtn = ipErrorBtn;
        this.normalBtn = normalBtn;
        this.retryText = retryText;
        this.mainSearchingAnim = mainSearchingAnim;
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
        this.bindCountTxt = bindCountTxt;
        this.countdownTipsText = countdownTipsText;
        this.countdownTips2Text = countdownTips2Text;
        this.goText = goText;
        this.retrySearchText = retrySearchText;
        this.selectAllText = selectAllText;
        this.selectTipsText = selectTipsText;
        this.unbindCountText = unbindCountText;
        this.unbindCountTxt = unbindCountTxt;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SmbAddDeviceChannelWifiSearchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is left detached and gets no layout parameters from
        // a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SmbAddDeviceChannelWifiSearchFragmentBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always asks the inflater not to attach, so the returned view is the layout's own root
        // rather than parent. Attachment, if requested, happens by hand below.
        View root = inflater.inflate(Layout2.smb_add_device_channel_wifi_search_fragment, parent, false);
        // A true attachToParent with a null parent fails here, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SmbAddDeviceChannelWifiSearchFragmentBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress and still holds it after a break, so the
        // exception names the missing view.
        int id;
        // Every lookup leaves the labelled block on null. Because the block ends in a return,
        // control reaches the throw only through one of those breaks.
        missingId: {
            id = AddDeviceViewIds.btn_ip_error;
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
            // Returns the type of the local variable. A view with this id of the wrong class
            // throws ClassCastException on assignment rather than breaking out.
            @Nullable LottieAnimationView mainSearchingAnim = ViewBindings.findChildViewById(rootView, id);
            if (mainSearchingAnim == null) {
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
            @Nullable ConstraintLayout searchingTipsLayout = ViewBindings.findChildViewById(rootView, id);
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
            // Looked up right after tv_bind_count, so when both are missing the message names
            // tv_bind_count.
            id = AddDeviceViewIds.tv_bind_count_txt;
            @Nullable TextView bindCountTxt = ViewBindings.findChildViewById(rootView, id);
            if (bindCountTxt == null) {
                break missingId;
            }
            id = AddDeviceViewIds.tv_countdown_tips;
            @Nullable TextView countdownTipsText = ViewBindings.findChildViewById(rootView, id);
            if (countdownTipsText == null) {
                break missingId;
            }
            id = AddDeviceViewIds.tv_countdown_tips2;
            @Nullable TextView countdownTips2Text = ViewBindings.findChildViewById(rootView, id);
            if (countdownTips2Text == null) {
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
            id = AddDeviceViewIds.tvSelectAll;
            @Nullable TextView selectAllText = ViewBindings.findChildViewById(rootView, id);
            if (selectAllText == null) {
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
            id = AddDeviceViewIds.tv_unbind_count_txt;
            @Nullable TextView unbindCountTxt = ViewBindings.findChildViewById(rootView, id);
            if (unbindCountTxt == null) {
                break missingId;
            }

            // Reached only after all twenty-five lookups succeed. The rootView cast throws
            // ClassCastException when the layout root is not a LinearLayout.
            return new SmbAddDeviceChannelWifiSearchFragmentBinding(
                    (LinearLayout) rootView,
                    ipErrorBtn,
                    normalBtn,
                    retryText,
                    mainSearchingAnim,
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
                    bindCountTxt,
                    countdownTipsText,
                    countdownTips2Text,
                    goText,
                    retrySearchText,
                    selectAllText,
                    selectTipsText,
                    unbindCountText,
                    unbindCountTxt);
        }
        // Example: with only tvSelectAll missing, the first twenty-one lookups succeed and id
        // holds AddDeviceViewIds.tvSelectAll. getResourceName then supplies its resource name for
        // the message, and the views already found are dropped.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}
