/*
 * Binds the activity_upnp_config layout: a LinearLayout root with title, upnp item and upnp
 * recycler view, reached as typed fields (title wrapped in its own binding). inflate creates
 * the tree from the layout resource and hands the root to bind; bind looks each view up by id
 * and throws naming the first one that is absent.
 */
package com.mm.android.devicemodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityUpnpConfigBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final DeviceModuleTitleBinding title;

  @NonNull
  public final CommonItemView upnpItem;

  @NonNull
  public final RecyclerView upnpRecyclerView;

  private ActivityUpnpConfigBinding(@NonNull LinearLayout rootView,
      @NonNull DeviceModuleTitleBinding title,
      @NonNull CommonItemView upnpItem,
      @NonNull RecyclerView upnpRecyclerView) {
    this.rootView = rootView;
    this.title = title;
    this.upnpItem = upnpItem;
    this.upnpRecyclerView = upnpRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpnpConfigBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpnpConfigBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_upnp_config, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpnpConfigBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      DeviceModuleTitleBinding binding_title = DeviceModuleTitleBinding.bind(title);

      id = ViewIds.upnp_item;
      CommonItemView upnpItem = ViewBindings.findChildViewById(rootView, id);
      if (upnpItem == null) {
        break missingId;
      }

      id = ViewIds.upnp_recycler_view;
      RecyclerView upnpRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (upnpRecyclerView == null) {
        break missingId;
      }

      return new ActivityUpnpConfigBinding((LinearLayout) rootView, binding_title, upnpItem,
          upnpRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
