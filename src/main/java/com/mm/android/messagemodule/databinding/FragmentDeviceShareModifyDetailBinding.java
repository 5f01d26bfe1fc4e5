/*
 * Binds the layout for modifying a device share. The root is a ScrollView holding two RecyclerView
 * and AppCompatTextView pairs, one labelled add and one labelled delete, plus two included
 * sub-layouts wrapped in their own binding classes. inflate creates the view tree and delegates to
 * bind. bind resolves six required views by id in a fixed order, wrapping each include with its
 * binding class. The first absent id aborts with a NullPointerException naming that resource, so a
 * constructed instance always has every field set.
 */
package com.mm.android.messagemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.databinding.LayoutShareDetailCommonHeaderBinding;
import com.mm.android.mobilecommon.databinding.LayoutShareDetailDeviceChannelListBinding;

import app.ids.ViewIds;
import app.resources.LayoutResources;

public final class FragmentDeviceShareModifyDetailBinding implements ViewBinding {
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final RecyclerView addChannelRv;

    @NonNull
    public final AppCompatTextView addChannelTv;

    @NonNull
    public final RecyclerView deleteChannelRv;

    @NonNull
    public final AppCompatTextView deleteChannelTv;

    @NonNull
    public final LayoutShareDetailDeviceChannelListBinding shareDetailDeviceChannelListBinding;

    @NonNull
    public final LayoutShareDetailCommonHeaderBinding shareDeviceHeaderBinding;

    private FragmentDeviceShareModifyDetailBinding(@NonNull ScrollView rootView,
            @NonNull RecyclerView addChannelRv, @NonNull AppCompatTextView addChannelTv,
            @NonNull RecyclerView deleteChannelRv, @NonNull AppCompatTextView deleteChannelTv,
            @NonNull LayoutShareDetailDeviceChannelListBinding shareDetailDeviceChannelListBinding,
            @NonNull LayoutShareDetailCommonHeaderBinding shareDeviceHeaderBinding) {
        this.rootView = rootView;
        this.addChannelRv = addChannelRv;
        this.addChannelTv = addChannelTv;
        this.deleteChannelRv = deleteChannelRv;
        this.deleteChannelTv = deleteChannelTv;
        this.shareDetailDeviceChannelListBinding = shareDetailDeviceChannelListBinding;
        this.shareDeviceHeaderBinding = shareDeviceHeaderBinding;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentDeviceShareModifyDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form with no parent and no attaching; the caller must place getRoot() into
        // the hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentDeviceShareModifyDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here, so the inflater returns the layout root rather than the
        // parent; attaching, if requested, happens just below.
        View root = inflater.inflate(LayoutResources.fragment_device_share_modify_detail, parent, false);
        // attachToParent true requires a non-null parent, as it is used without a null check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentDeviceShareModifyDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out of the block with its id, which is then reported.
        int id;
        missingId: {
            // Lookups run in this fixed order, and id is overwritten before each one, so a break
            // reports the first view in the order that is missing. For example, with both delete
            // views absent, only delete_channel_rv is named.
            id = ViewIds.add_channel_rv;
            RecyclerView addChannelRv = ViewBindings.findChildViewById(rootView, id);
            if (addChannelRv == null) {
                break missingId;
            }

            id = ViewIds.add_channel_tv;
            AppCompatTextView addChannelTv = ViewBindings.findChildViewById(rootView, id);
            if (addChannelTv == null) {
                break missingId;
            }

            id = ViewIds.delete_channel_rv;
            RecyclerView deleteChannelRv = ViewBindings.findChildViewById(rootView, id);
            if (deleteChannelRv == null) {
                break missingId;
            }

            id = ViewIds.delete_channel_tv;
            AppCompatTextView deleteChannelTv = ViewBindings.findChildViewById(rootView, id);
            if (deleteChannelTv == null) {
                break missingId;
            }

            id = ViewIds.layout_share_detail_device;
            View layoutShareDetailDevice = ViewBindings.findChildViewById(rootView, id);
            if (layoutShareDetailDevice == null) {
                break missingId;
            }
            // The included device-channel layout is wrapped by its own binding class, which
            // resolves the views inside it; here only the include's root is checked.
            LayoutShareDetailDeviceChannelListBinding shareDetailDeviceChannelListBinding = LayoutShareDetailDeviceChannelListBinding.bind(layoutShareDetailDevice);

            id = ViewIds.layout_share_device_header;
            View layout_share_device_header = ViewBindings.findChildViewById(rootView, id);
            if (layout_share_device_header == null) {
                break missingId;
            }
            LayoutShareDetailCommonHeaderBinding shareDeviceHeaderBinding = LayoutShareDetailCommonHeaderBinding.bind(layout_share_device_header);

            // Only reached when all six views were found; the cast throws ClassCastException if
            // the inflated root is not a ScrollView.
            return new FragmentDeviceShareModifyDetailBinding((ScrollView) rootView, addChannelRv,
                    addChannelTv, deleteChannelRv, deleteChannelTv, shareDetailDeviceChannelListBinding, shareDeviceHeaderBinding);
        }
        // Runs only after a break; the stored id becomes a readable resource name in the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
