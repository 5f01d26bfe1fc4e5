/*
 * Binds the activity_check_device_select layout: a LinearLayout root with dev tree title,
 * device list and empty layout, reached as typed fields (dev tree title wrapped in its own
 * binding). inflate creates the tree from the layout resource and hands the root to bind; bind
 * looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.direct.gdmssphone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityCheckDeviceSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleBinding devTreeTitle;

  @NonNull
  public final ListView deviceList;

  @NonNull
  public final LinearLayout emptyLayout;

  private ActivityCheckDeviceSelectBinding(@NonNull LinearLayout rootView,
      @NonNull TitleBinding devTreeTitle,
      @NonNull ListView deviceList,
      @NonNull LinearLayout emptyLayout) {
    this.rootView = rootView;
    this.devTreeTitle = devTreeTitle;
    this.deviceList = deviceList;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCheckDeviceSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCheckDeviceSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(LayoutIds.activity_check_device_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCheckDeviceSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = ViewIds.dev_tree_title;
      View devTreeTitle = ViewBindings.findChildViewById(rootView, id);
      if (devTreeTitle == null) {
        break missingId;
      }
      TitleBinding binding_devTreeTitle = TitleBinding.bind(devTreeTitle);

      id = ViewIds.device_list;
      ListView deviceList = ViewBindings.findChildViewById(rootView, id);
      if (deviceList == null) {
        break missingId;
      }

      id = ViewIds.empty_layout;
      LinearLayout emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }

      return new ActivityCheckDeviceSelectBinding((LinearLayout) rootView, binding_devTreeTitle,
          deviceList, emptyLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
