/*
 * Binds the activity_network_setting layout: a LinearLayout root with common title, http
 * layout, layout dns config, layout mtu config and layout wifi config, reached as typed
 * fields. inflate creates the tree from the layout resource and hands the root to bind; bind
 * looks each view up by id and throws naming the first one that is absent.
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

import com.mm.android.mobilecommon.widget.CommonTitle;

import app.ids.ViewIds;
import app.res5.LayoutIds;

/**
 * Gives typed access to a CommonTitle and four LinearLayout sections of the
 * activity_network_setting layout, whose root is a LinearLayout. A caller inflates the layout,
 * which passes the new root to bind, or calls bind on a tree it already holds. bind finds all five
 * children once, in a fixed order, and stores them in final fields. The first missing child ends
 * binding with an exception that names its id, so a caller gets either a complete binding or none.
 */
public final class ActivityNetworkSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by its own id, so it can be any CommonTitle under the root, not necessarily a direct
   * child.
   */
  @NonNull
  public final CommonTitle commonTitle;

  @NonNull
  public final LinearLayout httpLayout;

  @NonNull
  public final LinearLayout layoutDnsConfig;

  @NonNull
  public final LinearLayout layoutMtuConfig;

  @NonNull
  public final LinearLayout layoutWifiConfig;

  /**
   * Private; bind is the only caller and passes in only views it has already checked for null.
   */
  private ActivityNetworkSettingBinding(@NonNull LinearLayout rootView,
      @NonNull CommonTitle commonTitle,
      @NonNull LinearLayout httpLayout,
      @NonNull LinearLayout layoutDnsConfig,
      @NonNull LinearLayout layoutMtuConfig,
      @NonNull LinearLayout layoutWifiConfig) {
    this.rootView = rootView;
    this.commonTitle = commonTitle;
    this.httpLayout = httpLayout;
    this.layoutDnsConfig = layoutDnsConfig;
    this.layoutMtuConfig = layoutMtuConfig;
    this.layoutWifiConfig = layoutWifiConfig;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNetworkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout attributes have no parent to produce LayoutParams
    // from; the view has no parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNetworkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root, not the parent.
    // A non-null parent is still used to build LayoutParams for that root.
    View root = inflater.inflate(LayoutIds.activity_network_setting, parent, false);
    // Reached only when attachToParent is true; a null parent then throws a NullPointerException
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNetworkSettingBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id that failed.
    // The order common_title, http_layout, dns, mtu, wifi decides which one is reported when
    // several are missing.
    missingId: {
      id = ViewIds.common_title;
      CommonTitle commonTitle = ViewBindings.findChildViewById(rootView, id);
      if (commonTitle == null) {
        break missingId;
      }

      id = ViewIds.http_layout;
      // Declared as LinearLayout, so a view with this id of a different type fails with
      // ClassCastException during the lookup, not as a missing id.
      LinearLayout httpLayout = ViewBindings.findChildViewById(rootView, id);
      if (httpLayout == null) {
        break missingId;
      }

      id = ViewIds.layout_dns_config;
      LinearLayout layoutDnsConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutDnsConfig == null) {
        break missingId;
      }

      id = ViewIds.layout_mtu_config;
      LinearLayout layoutMtuConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutMtuConfig == null) {
        break missingId;
      }

      id = ViewIds.layout_wifi_config;
      LinearLayout layoutWifiConfig = ViewBindings.findChildViewById(rootView, id);
      if (layoutWifiConfig == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the root cast throws ClassCastException if
      // the root is not a LinearLayout.
      return new ActivityNetworkSettingBinding((LinearLayout) rootView, commonTitle, httpLayout,
          layoutDnsConfig, layoutMtuConfig, layoutWifiConfig);
    }
    // Example: if layout_mtu_config and layout_wifi_config are both absent, the loop breaks at mtu
    // with id equal to ViewIds.layout_mtu_config, so only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
