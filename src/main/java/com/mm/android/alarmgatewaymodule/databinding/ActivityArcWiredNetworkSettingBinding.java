/*
 * Binds the activity_arc_wired_network_setting layout: a LinearLayout root with dhcp item,
 * dns1 edit, dns1 layout, dns2 edit, dns2 layout and 9 more views, reached as typed fields.
 * inflate creates the tree from the layout resource and hands the root to bind; bind looks
 * each view up by id and throws naming the first one that is absent.
 */
package com.mm.android.alarmgatewaymodule.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mm.android.mobilecommon.widget.CommonTitle;
import com.mm.android.mobilecommon.widget.dhbasic.DHBasicTextView;

import app.ids.ViewIds;
import app.res5.LayoutIds;

public final class ActivityArcWiredNetworkSettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. The cast in bind requires the bound root to be a LinearLayout and throws
   * a ClassCastException otherwise.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The only DHBasicTextView here. The remaining fields, apart from the title, come as six
   * EditText and LinearLayout pairs.
   */
  @NonNull
  public final DHBasicTextView dhcpItem;

  /**
   * Each EditText field has a LinearLayout partner with the matching prefix. Both are required: a
   * layout present without its edit, or the reverse, still fails bind.
   */
  @NonNull
  public final EditText dns1Edit;

  @NonNull
  public final LinearLayout dns1Layout;

  @NonNull
  public final EditText dns2Edit;

  @NonNull
  public final LinearLayout dns2Layout;

  @NonNull
  public final EditText gatewayEdit;

  @NonNull
  public final LinearLayout gatewayLayout;

  @NonNull
  public final EditText ipEdit;

  @NonNull
  public final LinearLayout ipLayout;

  @NonNull
  public final EditText macEdit;

  @NonNull
  public final LinearLayout macLayout;

  @NonNull
  public final EditText subnetEdit;

  @NonNull
  public final LinearLayout subnetLayout;

  /**
   * Bound directly as the CommonTitle widget rather than through a nested title binding, so only
   * the title view itself is checked, not its contents.
   */
  @NonNull
  public final CommonTitle title;

  /**
   * Takes the root plus 14 views. Private, so only bind, after 14 successful lookups, can create
   * an instance.
   */
  private ActivityArcWiredNetworkSettingBinding(@NonNull LinearLayout rootView,
      @NonNull DHBasicTextView dhcpItem,
      @NonNull EditText dns1Edit,
      @NonNull LinearLayout dns1Layout,
      @NonNull EditText dns2Edit,
      @NonNull LinearLayout dns2Layout,
      @NonNull EditText gatewayEdit,
      @NonNull LinearLayout gatewayLayout,
      @NonNull EditText ipEdit,
      @NonNull LinearLayout ipLayout,
      @NonNull EditText macEdit,
      @NonNull LinearLayout macLayout,
      @NonNull EditText subnetEdit,
      @NonNull LinearLayout subnetLayout,
      @NonNull CommonTitle title) {
    this.rootView = rootView;
    this.dhcpItem = dhcpItem;
    this.dns1Edit = dns1Edit;
    this.dns1Layout = dns1Layout;
    this.dns2Edit = dns2Edit;
    this.dns2Layout = dns2Layout;
    this.gatewayEdit = gatewayEdit;
    this.gatewayLayout = gatewayLayout;
    this.ipEdit = ipEdit;
    this.ipLayout = ipLayout;
    this.macEdit = macEdit;
    this.macLayout = macLayout;
    this.subnetEdit = subnetEdit;
    this.subnetLayout = subnetLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityArcWiredNetworkSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach. The root is returned detached, without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityArcWiredNetworkSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent is used only to create layout params for the root. Attaching is done
    // manually, so bind always receives the layout's root, never the parent.
    View root = inflater.inflate(LayoutIds.activity_arc_wired_network_setting, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException before
    // bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityArcWiredNetworkSettingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so breaking out of this labelled block leaves id
    // holding the id that was not found.
    missingId: {
      id = ViewIds.dhcp_item;
      // The generic lookup returns null for no match. A match of another class throws a
      // ClassCastException here rather than reaching the missing-id path.
      DHBasicTextView dhcpItem = ViewBindings.findChildViewById(rootView, id);
      if (dhcpItem == null) {
        break missingId;
      }

      id = ViewIds.dns1_edit;
      // EditText lookups accept the class or any subclass of it. The paired layout is looked up
      // right after, so a missing edit is reported before its layout.
      EditText dns1Edit = ViewBindings.findChildViewById(rootView, id);
      if (dns1Edit == null) {
        break missingId;
      }

      id = ViewIds.dns1_layout;
      LinearLayout dns1Layout = ViewBindings.findChildViewById(rootView, id);
      if (dns1Layout == null) {
        break missingId;
      }

      id = ViewIds.dns2_edit;
      EditText dns2Edit = ViewBindings.findChildViewById(rootView, id);
      if (dns2Edit == null) {
        break missingId;
      }

      id = ViewIds.dns2_layout;
      LinearLayout dns2Layout = ViewBindings.findChildViewById(rootView, id);
      if (dns2Layout == null) {
        break missingId;
      }

      id = ViewIds.gateway_edit;
      EditText gatewayEdit = ViewBindings.findChildViewById(rootView, id);
      if (gatewayEdit == null) {
        break missingId;
      }

      id = ViewIds.gateway_layout;
      LinearLayout gatewayLayout = ViewBindings.findChildViewById(rootView, id);
      if (gatewayLayout == null) {
        break missingId;
      }

      // The lookup order is fixed: the first absent id in it is the only one reported, even if
      // later ids are missing too. For example, with ip_edit and mac_edit both absent, only
      // ip_edit is named.
      id = ViewIds.ip_edit;
      EditText ipEdit = ViewBindings.findChildViewById(rootView, id);
      if (ipEdit == null) {
        break missingId;
      }

      id = ViewIds.ip_layout;
      LinearLayout ipLayout = ViewBindings.findChildViewById(rootView, id);
      if (ipLayout == null) {
        break missingId;
      }

      id = ViewIds.mac_edit;
      EditText macEdit = ViewBindings.findChildViewById(rootView, id);
      if (macEdit == null) {
        break missingId;
      }

      id = ViewIds.mac_layout;
      LinearLayout macLayout = ViewBindings.findChildViewById(rootView, id);
      if (macLayout == null) {
        break missingId;
      }

      id = ViewIds.subnet_edit;
      EditText subnetEdit = ViewBindings.findChildViewById(rootView, id);
      if (subnetEdit == null) {
        break missingId;
      }

      id = ViewIds.subnet_layout;
      LinearLayout subnetLayout = ViewBindings.findChildViewById(rootView, id);
      if (subnetLayout == null) {
        break missingId;
      }

      // Looked up and cast straight to CommonTitle; no nested bind runs for it.
      id = ViewIds.title;
      CommonTitle title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Arguments follow the constructor's alternating edit and layout order. A swap between two
      // edits or two layouts would compile and silently bind fields to the wrong views.
      return new ActivityArcWiredNetworkSettingBinding((LinearLayout) rootView, dhcpItem, dns1Edit,
          dns1Layout, dns2Edit, dns2Layout, gatewayEdit, gatewayLayout, ipEdit, ipLayout, macEdit,
          macLayout, subnetEdit, subnetLayout, title);
    }
    // Reached only through a break. The message uses the qualified resource name, for example
    // package:id/dns2_layout, and getResourceName throws Resources.NotFoundException for an id
    // with no entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
