/*
 * Binds a message detail layout with a LinearLayout root that holds text views for channel,
 * device, serial number, message content and time, a RelativeLayout row, and an included title
 * layout wrapped in MessageModuleTitleBinding. inflate builds the tree and passes its root to
 * bind. bind checks the nine required children one by one in a fixed order and builds the binding
 * only when all exist. Otherwise it throws a NullPointerException naming the first missing id, so
 * any instance has every field non-null.
 */
package com.mm.android.messagemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.resources.LayoutResources;

public final class MessageModuleActivityDeviceWebJumpBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView channelNameTv;

    @NonNull
    public final TextView deviceNameTv;

    @NonNull
    public final TextView deviceSnTv;

    @NonNull
    public final TextView msgContentTv;

    @NonNull
    public final TextView msgTimeTv;

    @NonNull
    public final RelativeLayout rlChannelName;

    @NonNull
    public final MessageModuleTitleBinding titleLayoutBinding;

    @NonNull
    public final TextView tvChannelName;

    @NonNull
    public final TextView tvDeviceName;

    private MessageModuleActivityDeviceWebJumpBinding(@NonNull LinearLayout rootView,
            @NonNull TextView channelNameTv, @NonNull TextView deviceNameTv,
            @NonNull TextView deviceSnTv, @NonNull TextView msgContentTv,
            @NonNull TextView msgTimeTv, @NonNull RelativeLayout rlChannelName,
            @NonNull MessageModuleTitleBinding titleLayoutBinding, @NonNull TextView tvChannelName,
            @NonNull TextView tvDeviceName) {
        this.rootView = rootView;
        this.channelNameTv = channelNameTv;
        this.deviceNameTv = deviceNameTv;
        this.deviceSnTv = deviceSnTv;
        this.msgContentTv = msgContentTv;
        this.msgTimeTv = msgTimeTv;
        this.rlChannelName = rlChannelName;
        this.titleLayoutBinding = titleLayoutBinding;
        this.tvChannelName = tvChannelName;
        this.tvDeviceName = tvDeviceName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageModuleActivityDeviceWebJumpBinding inflate(
            @NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attaching, so the root carries no container layout params
        // until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageModuleActivityDeviceWebJumpBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false, so the inflater returns the layout root itself, which bind requires;
        // a given parent only shapes layout params.
        View root = inflater.inflate(LayoutResources.message_module_activity_device_web_jump, parent, false);
        // A true attachToParent with a null parent fails here, since parent is not checked.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageModuleActivityDeviceWebJumpBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        // Before each lookup, id is set to the id being searched, so when the block is left early,
        // id holds the first view that could not be found.
        missingId: {
            id = ViewIds.channel_name_tv;
            TextView channelNameTv = ViewBindings.findChildViewById(rootView, id);
            if (channelNameTv == null) {
                break missingId;
            }

            id = ViewIds.device_name_tv;
            TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceNameTv == null) {
                break missingId;
            }

            id = ViewIds.device_sn_tv;
            TextView deviceSnTv = ViewBindings.findChildViewById(rootView, id);
            if (deviceSnTv == null) {
                break missingId;
            }

            // The id here is msg_content, without the _tv suffix the field name carries; renaming
            // the id in the layout must be matched here.
            id = ViewIds.msg_content;
            TextView msgContentTv = ViewBindings.findChildViewById(rootView, id);
            if (msgContentTv == null) {
                break missingId;
            }

            id = ViewIds.msg_time_tv;
            TextView msgTimeTv = ViewBindings.findChildViewById(rootView, id);
            if (msgTimeTv == null) {
                break missingId;
            }

            id = ViewIds.rl_channel_name;
            RelativeLayout rlChannelName = ViewBindings.findChildViewById(rootView, id);
            if (rlChannelName == null) {
                break missingId;
            }

            id = ViewIds.title_layout;
            View titleLayout = ViewBindings.findChildViewById(rootView, id);
            if (titleLayout == null) {
                break missingId;
            }
            // The title include is wrapped by MessageModuleTitleBinding, which resolves the
            // title's inner views; this block only checks that the include's root exists.
            MessageModuleTitleBinding titleLayoutBinding = MessageModuleTitleBinding.bind(titleLayout);

            id = ViewIds.tv_channel_name;
            TextView tvChannelName = ViewBindings.findChildViewById(rootView, id);
            if (tvChannelName == null) {
                break missingId;
            }

            id = ViewIds.tv_device_name;
            TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (tvDeviceName == null) {
                break missingId;
            }

            // Reached only when all nine lookups succeeded; the cast throws ClassCastException if
            // the layout root is not a LinearLayout.
            return new MessageModuleActivityDeviceWebJumpBinding((LinearLayout) rootView,
                    channelNameTv, deviceNameTv, deviceSnTv, msgContentTv, msgTimeTv,
                    rlChannelName, titleLayoutBinding, tvChannelName, tvDeviceName);
        }
        // Runs only after a break; it turns the failing id into its resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
