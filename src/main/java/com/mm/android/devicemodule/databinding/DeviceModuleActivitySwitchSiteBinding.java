/*
 * Binds the device_module_activity_switch_site layout: a LinearLayout root with common title
 * and rv sites, reached as typed fields. inflate creates the tree from the layout resource and
 * hands the root to bind; bind looks each view up by id and throws naming the first one that
 * is absent.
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

import com.galtedex.core.ui.title.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Built only through bind, as the constructor is private, so all fields are final and already
 * checked non-null.
 */
public final class DeviceModuleActivitySwitchSiteBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the view it receives; any other root type fails that
   * cast with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final RecyclerView rvSites;

  private DeviceModuleActivitySwitchSiteBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitle commonTitle,
      @NonNull RecyclerView rvSites) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.rvSites = rvSites;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceModuleActivitySwitchSiteBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the root is left detached with no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceModuleActivitySwitchSiteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params; attachment, if
    // asked for, happens next and needs a non-null parent.
    View root = inflater.inflate(LayoutIds.device_module_activity_switch_site, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceModuleActivitySwitchSiteBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the throw below with id still holding the id that was not found.
    missingId: {
      id = ViewIds.common_title;
      CommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      // Example: if common_title is found but rv_sites is not, id is ViewIds.rv_sites when the
      // block breaks, so the message names that resource.
      id = ViewIds.rv_sites;
      RecyclerView rvSites = ViewBindings.findChildViewById(rootView, id);
      if (rvSites == null) {
        break missingId;
      }

      return new DeviceModuleActivitySwitchSiteBinding((LinearLayout) rootView, commonTitle,
          rvSites);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
