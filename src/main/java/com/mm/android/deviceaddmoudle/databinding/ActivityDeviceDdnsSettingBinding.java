/*
 * Binds the activity_device_ddns_setting layout: a LinearLayout root with iv ddns help, title
 * bar, tv ddns, tv done, tv go home and upnp item, reached as typed fields (title bar wrapped
 * in its own binding). inflate creates the tree from the layout resource and hands the root to
 * bind; bind looks each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.deviceaddmoudle.databinding;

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

import com.mm.android.devicemodule.databinding.DeviceModuleTitleBinding;
import com.mm.android.mobilecommon.widget.CommonItemView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityDeviceDdnsSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivDdnsHelp;

  @NonNull
  public final DeviceModuleTitleBinding titleBar;

  @NonNull
  public final TextView tvDdns;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvGoHome;

  @NonNull
  public final CommonItemView upnpItem;

  private ActivityDeviceDdnsSettingBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivDdnsHelp,
      @NonNull DeviceModuleTitleBinding titleBar,
      @NonNull TextView tvDdns,
      @NonNull TextView tvDone,
      @NonNull TextView tvGoHome,
      @NonNull CommonItemView upnpItem) {
    this.rootView = rootView;
    this.ivDdnsHelp = ivDdnsHelp;
    this.titleBar = titleBar;
    this.tvDdns = tvDdns;
    this.tvDone = tvDone;
    this.tvGoHome = tvGoHome;
    this.upnpItem = upnpItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the root that bind received, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static ActivityDeviceDdnsSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceDdnsSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so parent only supplies layout params. When
    // attachToParent is true it is added by hand, and parent must then be non-null.
    View root = inflater.inflate(LayoutIds.activity_device_ddns_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceDdnsSettingBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up. When any lookup fails, the break leaves the labelled
    // block, and id names the missing view in the exception.
    int id;
    missingId: {
      id = ViewIds.iv_ddns_help;
      // Searches the descendants of rootView. Each of the six views must be present, or bind
      // throws.
      ImageView ivDdnsHelp = ViewBindings.findChildViewById(rootView, id);
      if (ivDdnsHelp == null) {
        break missingId;
      }

      id = ViewIds.title_bar;
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // The title bar is an included layout, so it is wrapped in its own binding. That binding's
      // bind may throw in turn for its own missing views.
      DeviceModuleTitleBinding binding_titleBar = DeviceModuleTitleBinding.bind(titleBar);

      id = ViewIds.tv_ddns;
      TextView tvDdns = ViewBindings.findChildViewById(rootView, id);
      if (tvDdns == null) {
        break missingId;
      }

      id = ViewIds.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      id = ViewIds.tv_go_home;
      TextView tvGoHome = ViewBindings.findChildViewById(rootView, id);
      if (tvGoHome == null) {
        break missingId;
      }

      id = ViewIds.upnp_item;
      CommonItemView upnpItem = ViewBindings.findChildViewById(rootView, id);
      if (upnpItem == null) {
        break missingId;
      }

      // Assumes the layout's root is a LinearLayout. A root of another type fails here with a
      // ClassCastException instead of the missing-view message.
      return new ActivityDeviceDdnsSettingBinding((LinearLayout) rootView, ivDdnsHelp,
          binding_titleBar, tvDdns, tvDone, tvGoHome, upnpItem);
    }
    // getResourceName gives the full "package:type/name" form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
