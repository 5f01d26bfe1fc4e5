/*
 * Gives typed access to the remote network settings layout. It holds the two item rows and the
 * title bar. inflate turns the layout resource into views and delegates to bind. bind checks each
 * required ID and throws on the first one it cannot find, so no partial holder is ever returned.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.LayoutIds;
import app.ids.ViewIds;

public final class ActivityRemoteNetSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CommonItemView ddns;

  @NonNull
  public final CommonItemView upnp;

  @NonNull
  public final DeviceModuleTitleBinding titleBinding;

  private ActivityRemoteNetSettingBinding(@NonNull LinearLayout root,
      @NonNull CommonItemView ddns, @NonNull CommonItemView upnp,
      @NonNull DeviceModuleTitleBinding titleBinding) {
    this.root = root;
    this.ddns = ddns;
    this.upnp = upnp;
    this.titleBinding = titleBinding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityRemoteNetSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRemoteNetSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. It is added to the parent only when asked, which
    // requires a non-null parent in that case.
    View root = inflater.inflate(LayoutIds.activity_remote_net_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRemoteNetSettingBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order ddns, upnp, title. id tracks the current one, so a failure reports
    // the earliest missing view.
    missingId: {
      id = ViewIds.item_view_ddns;
      CommonItemView ddns = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (ddns == null) {
        break missingId;
      }

      id = ViewIds.item_view_upnp;
      CommonItemView upnp = (CommonItemView) ViewBindings.findChildViewById(rootView, id);
      if (upnp == null) {
        break missingId;
      }

      id = ViewIds.title;
      View titleBinding = ViewBindings.findChildViewById(rootView, id);
      if (titleBinding == null) {
        break missingId;
      }
      // The title view is wrapped in the title binding so its inner widgets get typed fields of
      // their own.
      DeviceModuleTitleBinding binding_titleBinding = DeviceModuleTitleBinding.bind(titleBinding);

      return new ActivityRemoteNetSettingBinding((LinearLayout) rootView, ddns, upnp,
          binding_titleBinding);
    }
    // getResourceName turns the stored ID into the resource's full name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
